/*
 * Serializes ResponseErrorType by its constant name and parses it back. Names the enum lacks fall
 * back to UNKNOWN_ERROR, so an unexpected server value does not fail the whole response parse.
 */
package de.lanrovo.remote.gsonadapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import de.lanrovo.common.feature.domain.error.ResponseErrorType;

import java.io.IOException;

import timber.log.Timber;

public final class ResponseErrorTypeAdapter extends TypeAdapter<ResponseErrorType> {
  @Override
  public void write(JsonWriter writer, ResponseErrorType val)
      throws IOException {
    if (writer == null) {
      return;
    }
    writer.value(val != null ? val.name() : null);
  }

  @Override
  public ResponseErrorType read(JsonReader reader) throws IOException {
    // A JSON null yields null, not UNKNOWN_ERROR, so callers still have to handle a missing error
    // type.
    if ((reader==null?null:reader.peek()) == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    String stringValue = reader!=null ? reader.nextString() : null;
    if ((stringValue != null)) {
      try {
        // valueOf matches the constant name exactly, including case; any other string is logged
        // and mapped to UNKNOWN_ERROR.
        return ResponseErrorType.valueOf(stringValue);
      } catch (IllegalArgumentException exception) {
        Timber.e("Unknown response error type " + stringValue);
        return ResponseErrorType.UNKNOWN_ERROR;
      }
    } else {
      Timber.e("ResponseErrorType type is null but should not");
      return ResponseErrorType.UNKNOWN_ERROR;
    }
  }
}
