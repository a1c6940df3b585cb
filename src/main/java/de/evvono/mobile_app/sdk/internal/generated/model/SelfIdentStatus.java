/*
 * Gson response model with no setters, so Gson fills the private fields by reflection and callers
 * only read them through the getters. Both nested enums map their wire strings through their own
 * TypeAdapter, and SelfIdentStepResult reuses them, so a constant added or changed here changes
 * how both responses parse. The Boolean fields are boxed and stay null when the response omits
 * them, so callers must not unbox them without a null check.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The state of a self-ident: its status, the current step, and the session token that the
 * following requests carry.
 */
public class SelfIdentStatus {
    /**
     * Read through fromValue, so a status string outside these nine constants makes parsing of the
     * whole object fail rather than yielding null.
     */
    @JsonAdapter(StatusEnum.Adapter.class)
    public enum StatusEnum {
        VALID("VALID"),
        INVALID_RECOGNITION("INVALID_RECOGNITION"),
        INVALID_SELF_IDENT("INVALID_SELF_IDENT"),
        DOCUMENT_EXPIRED("DOCUMENT_EXPIRED"),
        PAGE_MISSING("PAGE_MISSING"),
        PORTRAIT_MISSING("PORTRAIT_MISSING"),
        ERROR("ERROR"),
        FATAL_ERROR("FATAL_ERROR"),
        USER_ACTION_EXPIRED("USER_ACTION_EXPIRED");

        private final String value;

        StatusEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * toString returns the wire string, so concatenation and logging show the same text the
         * JSON uses.
         */
        @Override
        public String toString() {
            return value;
        }

        /** Exact match on the wire string; an unknown one throws IllegalArgumentException. */
        public static StatusEnum fromValue(String value) {
            // Case-sensitive match: only "VALID" maps to VALID, while "valid" or null throws
            // IllegalArgumentException.
            for (StatusEnum b : values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }

        public static class Adapter extends TypeAdapter<StatusEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final StatusEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public StatusEnum read(final JsonReader jsonReader) throws IOException {
                // nextString also accepts a JSON number and returns its text, which then fails in
                // fromValue like any other unknown string.
                return fromValue(jsonReader.nextString());
            }
        }
    }

    /**
     * The four steps are matched the same strict way, so a step string the server adds breaks
     * parsing until a constant with that string is added here.
     */
    @JsonAdapter(CurrentStepEnum.Adapter.class)
    public enum CurrentStepEnum {
        PASS("PASS"),
        PORTRAIT("PORTRAIT"),
        FINISHED("FINISHED"),
        VIDEO_IDENT("VIDEO_IDENT");

        private final String value;

        CurrentStepEnum(String value) {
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
        public static CurrentStepEnum fromValue(String value) {
            for (CurrentStepEnum b : values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }

        public static class Adapter extends TypeAdapter<CurrentStepEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final CurrentStepEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public CurrentStepEnum read(final JsonReader jsonReader) throws IOException {
                return fromValue(jsonReader.nextString());
            }
        }
    }

    @SerializedName("status")
    private StatusEnum status;
    @SerializedName("currentStep")
    private CurrentStepEnum currentStep;
    /**
     * Boxed, so an absent success reads as null, not false.
     */
    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("livenessDetectionEnabled")
    private Boolean livenessDetectionEnabled;
    @SerializedName("extractPortraitFromPass")
    private Boolean extractPortraitFromPass;
    /**
     * Null when the response carries no token; nothing here checks it before callers read it.
     */
    @SerializedName("sessionToken")
    private String sessionToken;

    public StatusEnum getStatus() {
        return status;
    }

    public CurrentStepEnum getCurrentStep() {
        return currentStep;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getLivenessDetectionEnabled() {
        return livenessDetectionEnabled;
    }

    public Boolean getExtractPortraitFromPass() {
        return extractPortraitFromPass;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
