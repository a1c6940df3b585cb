/*
 * Maps java.util.Currency to its ISO 4217 code string in JSON and back; a null currency is written
 * as JSON null, and a JSON null reads back as null.
 */
package de.lanrovo.remote.gsonadapters;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Currency;

import timber.log.Timber;

public final class CurrencyAdapter extends TypeAdapter<Currency> {
  @Override
  public void write(JsonWriter writer, Currency val) throws IOException {
    if (writer == null) {
      return;
    }
    writer.value(val!=null ? val.getCurrencyCode() : null);
  }

  @Override
  public Currency read(JsonReader reader) throws IOException {
    if ((reader==null?null:reader.peek()) == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    try {
      // Currency.getInstance throws IllegalArgumentException for a code it does not know. Both
      // failure kinds caught below are logged and rethrown as JsonSyntaxException, so Gson reports
      // them the same way.
      return Currency.getInstance(reader==null?null:reader.nextString());
    } catch (NullPointerException e) {
      Timber.e(e, "Could not read json");
      throw new JsonSyntaxException(e);
    } catch (IllegalArgumentException e) {
      Timber.e(e, "Could not read json");
      throw new JsonSyntaxException(e);
    }
  }
}
