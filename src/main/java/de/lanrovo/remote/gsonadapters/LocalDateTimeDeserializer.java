/*
 * Turns a JSON value holding milliseconds since the epoch into a LocalDateTime in the device's
 * default time zone.
 */
package de.lanrovo.remote.gsonadapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

import java.lang.reflect.Type;

public final class LocalDateTimeDeserializer implements JsonDeserializer<LocalDateTime> {
  @Override
  public LocalDateTime deserialize( JsonElement json,  Type typeOfT, JsonDeserializationContext context) {
    JsonPrimitive asJsonPrimitive = json!=null ? json.getAsJsonPrimitive() : null;
    if (asJsonPrimitive != null) {
      // The zone is read on each call, so 1500 (1.5 s past the epoch) gives different wall-clock
      // times on devices set to different zones; getAsLong throws on a non-numeric string.
      return LocalDateTime.ofInstant(Instant.ofEpochMilli(asJsonPrimitive.getAsLong()),
          ZoneId.systemDefault());
    } else {
      return null;
    }
  }
}
