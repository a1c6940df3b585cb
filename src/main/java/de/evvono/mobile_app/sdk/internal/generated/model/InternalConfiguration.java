/*
 * Read-only response model. Gson fills the fields from JSON, and callers read them through
 * getters; there are no setters. The TAN mode enum is mapped by its own adapter from exact wire
 * strings, so any value outside the two constants fails the parse instead of yielding null.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * How the ident runs for this user action: the e-check, the first TAN, the waiting-time
 * thresholds and a hint for the end user. Fields the server leaves out stay null.
 */
public class InternalConfiguration {
    /**
     * Gson uses Adapter below for this type wherever it appears, in place of its default enum
     * mapping.
     */
    @JsonAdapter(FirstIdentTanModeEnum.Adapter.class)
    public enum FirstIdentTanModeEnum {
        TAN_VIA_2ND_FACTOR("TAN_VIA_2ND_FACTOR"),
        TAN_SKIPPED("TAN_SKIPPED");

        private final String value;

        FirstIdentTanModeEnum(String value) {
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
        public static FirstIdentTanModeEnum fromValue(String value) {
            // Compares case-sensitively against both constants in declaration order.
            for (FirstIdentTanModeEnum b : values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            // Reached for any other string, which aborts the surrounding deserialization.
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }

        public static class Adapter extends TypeAdapter<FirstIdentTanModeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final FirstIdentTanModeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public FirstIdentTanModeEnum read(final JsonReader jsonReader) throws IOException {
                // Reads the token as a string and resolves it through fromValue.
                return fromValue(jsonReader.nextString());
            }
        }
    }

    @SerializedName("echeck")
    private ECheck echeck;
    @SerializedName("firstIdentTanMode")
    private FirstIdentTanModeEnum firstIdentTanMode;
    /**
     * A boxed Boolean: it stays null when the server omits the field, which is distinct from
     * false. Unboxing a null throws NullPointerException.
     */
    @SerializedName("waitUntilConfirmedByAgent")
    private Boolean waitUntilConfirmedByAgent;
    @SerializedName("identScanInfo")
    private IdentScanInfo identScanInfo;
    @SerializedName("appointmentInfo")
    private AppointmentInfo appointmentInfo;
    @SerializedName("hint")
    private Hint hint;

    public ECheck getEcheck() {
        return echeck;
    }

    public FirstIdentTanModeEnum getFirstIdentTanMode() {
        return firstIdentTanMode;
    }

    /**
     * Returns the stored boxed value, which may be null.
     */
    public Boolean getWaitUntilConfirmedByAgent() {
        return waitUntilConfirmedByAgent;
    }

    public IdentScanInfo getIdentScanInfo() {
        return identScanInfo;
    }

    public AppointmentInfo getAppointmentInfo() {
        return appointmentInfo;
    }

    public Hint getHint() {
        return hint;
    }
}
