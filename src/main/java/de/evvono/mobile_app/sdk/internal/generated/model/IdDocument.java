/*
 * Request model filled by fluent setters that return this so calls chain; it has no getters. The
 * document type goes through its own @JsonAdapter, which maps constants to and from their wire
 * strings. The remaining fields, dates included, are plain strings that the client's date adapters
 * never touch.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The identity document: its type, number, issuing authority and dates.
 */
public class IdDocument {
    /**
     * The annotation makes Gson use Adapter below for this type everywhere, instead of its default
     * enum handling.
     */
    @JsonAdapter(DocTypeEnum.Adapter.class)
    public enum DocTypeEnum {
        UNDEFINED("UNDEFINED"),
        PASSPORT("PASSPORT"),
        IDENTITY_CARD("IDENTITY_CARD"),
        DRIVING_LICENSE("DRIVING_LICENSE"),
        RESIDENCE_PERMIT("RESIDENCE_PERMIT");

        private final String value;

        DocTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns the wire string, so concatenation and logs show the same text the JSON carries.
         */
        @Override
        public String toString() {
            return value;
        }

        /** Exact match on the wire string; an unknown one throws IllegalArgumentException. */
        public static DocTypeEnum fromValue(String value) {
            // Scans all five constants with a case-sensitive match, so "passport" finds nothing
            // and throws.
            for (DocTypeEnum b : values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }

        public static class Adapter extends TypeAdapter<DocTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final DocTypeEnum enumeration) throws IOException {
                // Writes the constant's wire string, for example IDENTITY_CARD as "IDENTITY_CARD".
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public DocTypeEnum read(final JsonReader jsonReader) throws IOException {
                // Reads the token as a string and resolves it through fromValue, so an unknown
                // value aborts the whole parse.
                return fromValue(jsonReader.nextString());
            }
        }
    }

    @SerializedName("authority")
    private String authority;
    /**
     * Kept as a String, not a date type, so the value is sent exactly as given, with no
     * formatting.
     */
    @SerializedName("dateOfExpiry")
    private String dateOfExpiry;
    @SerializedName("dateOfIssue")
    private String dateOfIssue;
    @SerializedName("docType")
    private DocTypeEnum docType;
    @SerializedName("idNumber")
    private String idNumber;

    /**
     * Each setter assigns and returns this; nothing is validated or trimmed.
     */
    public IdDocument authority(String authority) {
        this.authority = authority;
        return this;
    }

    public IdDocument dateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
        return this;
    }

    public IdDocument dateOfIssue(String dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
        return this;
    }

    public IdDocument docType(DocTypeEnum docType) {
        this.docType = docType;
        return this;
    }

    public IdDocument idNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }
}
