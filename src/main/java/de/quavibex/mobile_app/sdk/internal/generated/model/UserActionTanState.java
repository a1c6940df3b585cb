/*
 * Lists the four states a TAN can have for a user action; the class-level Gson adapter maps each
 * state to and from its JSON string.
 */
package de.quavibex.mobile_app.sdk.internal.generated.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(UserActionTanState.Adapter.class)
public enum UserActionTanState {

  UNSET("UNSET"),

  SET_AND_UNVERIFIED("SET_AND_UNVERIFIED"),

  SET_AND_VERIFIED("SET_AND_VERIFIED"),

  EXPIRED("EXPIRED");

  private String value;

  UserActionTanState(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Matching is exact and case-sensitive. Example: "EXPIRED" yields EXPIRED, while any other text
   * or null throws IllegalArgumentException, which ends the Gson read in progress.
   */
  public static UserActionTanState fromValue(String value) {
    for (UserActionTanState b : UserActionTanState.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<UserActionTanState> {
    @Override
    public void write(final JsonWriter jsonWriter, final UserActionTanState enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public UserActionTanState read(final JsonReader jsonReader) throws IOException {
      String value =  jsonReader.nextString();
      return UserActionTanState.fromValue(value);
    }
  }
}
