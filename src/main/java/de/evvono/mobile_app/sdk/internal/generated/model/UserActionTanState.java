/*
 * Enumerates four TAN states and converts each to and from its identical wire string. Gson uses
 * the nested Adapter wherever this type appears, and fromValue rejects any other string with
 * IllegalArgumentException.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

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
     * Does an exact, case-sensitive scan: "SET_AND_VERIFIED" yields SET_AND_VERIFIED, while
     * "set_and_verified" or null throws.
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
            // Reads a string token and resolves it through fromValue, so an unknown state
            // propagates out of read.
            String value = jsonReader.nextString();
            return UserActionTanState.fromValue(value);
        }
    }
}
