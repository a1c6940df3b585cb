/*
 * Turns a JSON primitive holding an ISO-8601 date string (yyyy-MM-dd) into a LocalDate, and
 * returns null when no element is given.
 */
package de.lanrovo.remote.gsonadapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;

import java.lang.reflect.Type;

public final class LocalDateDeserializer implements JsonDeserializer<LocalDate> {
  @Override
  public LocalDate deserialize( JsonElement json,  Type typeOfT,  JsonDeserializationContext context) {
    JsonPrimitive asJsonPrimitive = json!=null ? json.getAsJsonPrimitive() : null;
    String asString = asJsonPrimitive!=null ? asJsonPrimitive.getAsString() : null;
    if (asString != null) {
      // An unparseable string throws DateTimeParseException, which is not caught and propagates
      // out of this method.
      return LocalDate.parse(asString);
    } else {
      return null;
    }
  }
}
