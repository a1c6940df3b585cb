/*
 * Top-level enum annotated with its own TypeAdapter, so wherever Gson meets a TanSendOption it
 * writes getValue() and reads through fromValue.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A way to send the TAN to the end user; written as its wire string.
 */
@JsonAdapter(TanSendOption.Adapter.class)
public enum TanSendOption {
    /**
     * Wire strings equal the constant names; changing a string changes the JSON, while renaming
     * only the constant does not.
     */
    SMS("SMS"),
    EMAIL("EMAIL");

    private final String value;

    TanSendOption(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    /** Exact match on the wire string; an unknown one throws IllegalArgumentException. */
    public static TanSendOption fromValue(String value) {
        // Exact, case-sensitive scan of the two constants: "sms", "EMAIL " or null all throw
        // IllegalArgumentException, which aborts reading through the adapter.
        for (TanSendOption b : values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<TanSendOption> {
        @Override
        public void write(final JsonWriter jsonWriter, final TanSendOption enumeration) throws IOException {
            jsonWriter.value(enumeration.getValue());
        }

        @Override
        public TanSendOption read(final JsonReader jsonReader) throws IOException {
            return fromValue(jsonReader.nextString());
        }
    }
}
