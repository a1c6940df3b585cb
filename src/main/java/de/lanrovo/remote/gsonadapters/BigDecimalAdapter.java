/*
 * Converts BigDecimal values to and from JSON for Gson, and brings each parsed value to six
 * decimal places.
 */
package de.lanrovo.remote.gsonadapters;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

import timber.log.Timber;

public final class BigDecimalAdapter extends TypeAdapter<BigDecimal> {
  @Override
  public void write(JsonWriter writer, BigDecimal val) throws IOException {
    if (writer == null) {
      return;
    }
    writer.value(val);
  }

  @Override
  public BigDecimal read(JsonReader reader) throws IOException {
    if ((reader==null?null:reader.peek()) == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    try {
      // nextString also accepts a JSON number, so both 1.5 and "1.5" parse; setScale rounds half
      // up, e.g. 1.2345675 becomes 1.234568 and 2 becomes 2.000000.
      return new BigDecimal(reader==null?null:reader.nextString()).setScale(6, RoundingMode.HALF_UP);
    } catch (NumberFormatException e) {
      Timber.e(e, "Could not read json");
      // Malformed text is logged and reported to Gson as a syntax error instead of a raw
      // NumberFormatException.
      throw new JsonSyntaxException(e);
    }
  }
}
