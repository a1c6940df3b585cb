package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * One image of a self-ident step, Base64-encoded, with its MIME type and kind.
 */
public class SelfIdentImage {
    /**
     * The annotation makes Gson use Adapter for every ImageTypeEnum value, so fromValue decides
     * reading and an unknown string aborts the whole parse instead of leaving the field null.
     */
    @JsonAdapter(ImageTypeEnum.Adapter.class)
    public enum ImageTypeEnum {
        /**
         * Each wire string equals its constant name, so the JSON would not change if only a
         * constant were renamed but its string kept.
         */
        PASS_FRONT("PASS_FRONT"),
        PASS_BACK("PASS_BACK"),
        PASS_PORTRAIT("PASS_PORTRAIT"),
        PASS_SIGNATURE("PASS_SIGNATURE"),
        PORTRAIT("PORTRAIT"),
        LIVENESS("LIVENESS"),
        LIVENESS_ANGLE("LIVENESS_ANGLE");

        private final String value;

        ImageTypeEnum(String value) {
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
        public static ImageTypeEnum fromValue(String value) {
            // Linear, case-sensitive scan of the seven constants: "pass_front" or null matches
            // none and throws.
            for (ImageTypeEnum b : values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }

        public static class Adapter extends TypeAdapter<ImageTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final ImageTypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public ImageTypeEnum read(final JsonReader jsonReader) throws IOException {
                return fromValue(jsonReader.nextString());
            }
        }
    }

    @SerializedName("mimeType")
    private String mimeType;
    @SerializedName("imageType")
    private ImageTypeEnum imageType;
    /**
     * Holds the image already as Base64 text; nothing here encodes or checks it, and mimeType is
     * sent alongside as given.
     */
    @SerializedName("contentAsBase64")
    private String contentAsBase64;

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setImageType(ImageTypeEnum imageType) {
        this.imageType = imageType;
    }

    public void setContentAsBase64(String contentAsBase64) {
        this.contentAsBase64 = contentAsBase64;
    }
}
