/*
 * Reads a JWT from a JSON string by handing the raw token to the auth0 JWT class, which decodes it
 * on construction. It writes a JWT back as its string form.
 */
package de.lanrovo.remote.gsonadapters;

import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import timber.log.Timber;

public final class JwtAdapter extends TypeAdapter<JWT> {

  @Override
  public void write(JsonWriter writer, JWT val) throws IOException {
    if (writer == null) {
      return;
    }
    writer.value(String.valueOf(val));
  }

  @Override
  public JWT read(JsonReader reader) throws IOException {
    if ((reader==null?null:reader.peek()) == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    try {
      // nextString throws IllegalStateException when the value is neither a string nor a number,
      // e.g. an object; that case is caught below.
      String stringValue = reader==null?null:reader.nextString();
      if (stringValue != null) {
        // The JWT constructor throws DecodeException for a token it cannot decode.
        return new JWT(stringValue);
      }
      throw new JsonSyntaxException("JWT token is null");
    } catch (JsonSyntaxException e) {
      Timber.e(e, "JWT token is null");
      throw e;
    } catch (DecodeException e) {
      Timber.e(e, "Could not read json");
      throw new JsonSyntaxException(e);
    } catch (IllegalStateException e) {
      Timber.e(e, "Could not read json");
      throw new JsonSyntaxException(e);
    }
  }
}
