/*
 * Enumerates fourteen tracking events, each mapped to a wire string equal to its constant name.
 * Gson uses the nested Adapter wherever the type appears: write emits getValue(), and read passes
 * the token to fromValue, which returns the matching constant or throws IllegalArgumentException.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(UserActionTrackingEvent.Adapter.class)
public enum UserActionTrackingEvent {
    CALL_INITIATED("CALL_INITIATED"),
    CALL_INTERRUPTED("CALL_INTERRUPTED"),
    CALL_HANG_UP_BY_USER("CALL_HANG_UP_BY_USER"),
    SHOW_SUCCESS_SCREEN("SHOW_SUCCESS_SCREEN"),
    SHOW_SUCCESS_SCREEN_WITH_REDIRECT("SHOW_SUCCESS_SCREEN_WITH_REDIRECT"),
    SHOW_CONTRACT_DOC_AVAILABLE_SCREEN("SHOW_CONTRACT_DOC_AVAILABLE_SCREEN"),
    SHOW_CONTRACT_DOC_MISSING_SCREEN("SHOW_CONTRACT_DOC_MISSING_SCREEN"),
    SHOW_REJECTED_SCREEN("SHOW_REJECTED_SCREEN"),
    SHOW_REJECTED_SCREEN_WITH_REDIRECT("SHOW_REJECTED_SCREEN_WITH_REDIRECT"),
    SUCCESS_REDIRECT_EXECUTED("SUCCESS_REDIRECT_EXECUTED"),
    SHOW_CERT_SCREEN_WITH_REDIRECT("SHOW_CERT_SCREEN_WITH_REDIRECT"),
    SHOW_PRECHECK_SCREEN("SHOW_PRECHECK_SCREEN"),
    PRECHECK_SCAN_STARTED("PRECHECK_SCAN_STARTED"),
    PRECHECK_PORTRAIT_STARTED("PRECHECK_PORTRAIT_STARTED");

    /**
     * Set once per constant from a non-null literal, so getValue and toString never return null.
     */
    private String value;

    UserActionTrackingEvent(String value) {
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
     * Compares against each constant's value in declaration order: "CALL_INITIATED" yields
     * CALL_INITIATED, while a lowercase spelling, an unlisted event or null throws, with the value
     * in the message.
     */
    public static UserActionTrackingEvent fromValue(String value) {
        for (UserActionTrackingEvent b : UserActionTrackingEvent.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<UserActionTrackingEvent> {
        @Override
        public void write(final JsonWriter jsonWriter, final UserActionTrackingEvent enumeration) throws IOException {
            // Writes the same string that fromValue accepts, so writing a constant and reading it
            // back returns the same constant.
            jsonWriter.value(enumeration.getValue());
        }

        @Override
        public UserActionTrackingEvent read(final JsonReader jsonReader) throws IOException {
            String value = jsonReader.nextString();
            return UserActionTrackingEvent.fromValue(value);
        }
    }
}
