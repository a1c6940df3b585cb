/*
 * Carries the progress of one user action across its steps: entry and continue links, an ident
 * state with tries left and a precheck state, a mismatch flag, a QES state, two TAN states and
 * video call data. Gson maps each private field by its @SerializedName key. The three nested enums
 * and the top-level UserActionTanState use their own adapters, so JSON holds their value strings,
 * and any string they do not list makes reading fail with IllegalArgumentException. Boxed Integer
 * and Boolean fields keep null apart from zero and false. equals, hashCode and toString cover all
 * eleven fields in the same order.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class UserActionStatus {
    public static final String SERIALIZED_NAME_IDENT_POST_PROCESS_CONTINUE_LINK = "identPostProcessContinueLink";
    public static final String SERIALIZED_NAME_IDENT_PRECHECK_STATE = "identPrecheckState";
    public static final String SERIALIZED_NAME_IDENT_STATE = "identState";
    public static final String SERIALIZED_NAME_IDENT_TAN_STATE = "identTanState";
    public static final String SERIALIZED_NAME_IDENT_TRIES_LEFT = "identTriesLeft";
    public static final String SERIALIZED_NAME_MISMATCH = "mismatch";
    public static final String SERIALIZED_NAME_QES_POST_PROCESS_CONTINUE_LINK = "qesPostProcessContinueLink";
    public static final String SERIALIZED_NAME_QES_SIGNING_TAN_STATE = "qesSigningTanState";
    public static final String SERIALIZED_NAME_QES_STATE = "qesState";
    public static final String SERIALIZED_NAME_VIDEO_CALL_INFO = "videoCallInfo";
    public static final String SERIALIZED_NAME_WEBID_ENTRY_LINK = "webidEntryLink";

    /**
     * Plain strings: nothing here checks their form, so whatever text the JSON holds is stored as
     * it is.
     */
    @SerializedName("webidEntryLink")
    private String webidEntryLink;

    @SerializedName("identPostProcessContinueLink")
    private String identPostProcessContinueLink;

    /**
     * The constant names equal their value strings, so name() and getValue() agree for every ident
     * state.
     */
    @JsonAdapter(IdentStateEnum.Adapter.class)
    public enum IdentStateEnum {
        LEGAL_TERMS_CONFIRMATION_REQUIRED("LEGAL_TERMS_CONFIRMATION_REQUIRED"),
        PRECHECK_PENDING("PRECHECK_PENDING"),
        VIDEOCALL_PENDING("VIDEOCALL_PENDING"),
        ECHECK_PENDING("ECHECK_PENDING"),
        AGENT_EDITING("AGENT_EDITING"),
        AUTO_IDENT_PENDING("AUTO_IDENT_PENDING"),
        EID_PENDING_AUTHADA("EID_PENDING_AUTHADA"),
        TAN_PENDING("TAN_PENDING"),
        SUCCESSFUL("SUCCESSFUL"),
        UNSUCCESSFUL("UNSUCCESSFUL"),
        CANCELED("CANCELED"),
        EXPIRED("EXPIRED"),
        NOT_SUPPORTED("NOT_SUPPORTED");

        /**
         * Only the constructor assigns this field, and it is always given a non-null literal.
         */
        private String value;

        IdentStateEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Every constant passes a literal to the constructor, so String.valueOf never sees
            // null here and returns the value itself.
            return String.valueOf(value);
        }

        /**
         * Looks for an exact match among the thirteen constants: "TAN_PENDING" yields TAN_PENDING,
         * while a state missing here, or null, throws IllegalArgumentException naming the value.
         */
        public static IdentStateEnum fromValue(String value) {
            for (IdentStateEnum b : IdentStateEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }

        public static class Adapter extends TypeAdapter<IdentStateEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final IdentStateEnum enumeration) throws IOException {
                // Writes getValue(), which is the same string fromValue accepts, so a write
                // followed by a read returns the same constant.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public IdentStateEnum read(final JsonReader jsonReader) throws IOException {
                // Reads one string token and resolves it through fromValue, so an unlisted ident
                // state propagates IllegalArgumentException out of read.
                String value = jsonReader.nextString();
                return IdentStateEnum.fromValue(value);
            }
        }
    }

    @SerializedName("identState")
    private IdentStateEnum identState;

    /**
     * identTanState and qesSigningTanState share the UserActionTanState type, so both accept the
     * same four strings.
     */
    @SerializedName("identTanState")
    private UserActionTanState identTanState;

    /**
     * This is an Integer rather than an int, so a response without this key leaves it null, which
     * stays distinct from zero tries left.
     */
    @SerializedName("identTriesLeft")
    private Integer identTriesLeft;

    @JsonAdapter(IdentPrecheckStateEnum.Adapter.class)
    public enum IdentPrecheckStateEnum {
        SUCCESS("SUCCESS"),
        FAILED("FAILED"),
        IMAGES_PENDING("IMAGES_PENDING"),
        NO_LICENSE("NO_LICENSE");

        private String value;

        IdentPrecheckStateEnum(String value) {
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
         * Accepts only the four precheck strings, case-sensitively: "SUCCESS" yields SUCCESS,
         * while "success" throws.
         */
        public static IdentPrecheckStateEnum fromValue(String value) {
            for (IdentPrecheckStateEnum b : IdentPrecheckStateEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }

        public static class Adapter extends TypeAdapter<IdentPrecheckStateEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final IdentPrecheckStateEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public IdentPrecheckStateEnum read(final JsonReader jsonReader) throws IOException {
                // The token is resolved via fromValue, so an unknown precheck state propagates
                // IllegalArgumentException out of read.
                String value = jsonReader.nextString();
                return IdentPrecheckStateEnum.fromValue(value);
            }
        }
    }

    @SerializedName("identPrecheckState")
    private IdentPrecheckStateEnum identPrecheckState;

    /**
     * A Boolean, not a boolean, so the field has three possible values: true, false, or null when
     * the key is absent.
     */
    @SerializedName("mismatch")
    private Boolean mismatch;

    /**
     * QesStateEnum reuses names found in IdentStateEnum (SUCCESSFUL, CANCELED, EXPIRED,
     * LEGAL_TERMS_CONFIRMATION_REQUIRED), but the two are distinct types, so an identState never
     * equals a qesState even when both print SUCCESSFUL.
     */
    @JsonAdapter(QesStateEnum.Adapter.class)
    public enum QesStateEnum {
        NOT_APPLICABLE("NOT_APPLICABLE"),
        DOCUMENT_MISSING("DOCUMENT_MISSING"),
        LEGAL_TERMS_CONFIRMATION_REQUIRED("LEGAL_TERMS_CONFIRMATION_REQUIRED"),
        PENDING("PENDING"),
        SUCCESSFUL("SUCCESSFUL"),
        CANCELED("CANCELED"),
        EXPIRED("EXPIRED");

        private String value;

        QesStateEnum(String value) {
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
         * Scans the seven QES constants for an exact match, and anything else, null included,
         * throws IllegalArgumentException.
         */
        public static QesStateEnum fromValue(String value) {
            for (QesStateEnum b : QesStateEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }

        public static class Adapter extends TypeAdapter<QesStateEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final QesStateEnum enumeration) throws IOException {
                // Writes the value string, so DOCUMENT_MISSING goes out as "DOCUMENT_MISSING".
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public QesStateEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return QesStateEnum.fromValue(value);
            }
        }
    }

    @SerializedName("qesState")
    private QesStateEnum qesState;

    @SerializedName("qesPostProcessContinueLink")
    private String qesPostProcessContinueLink;

    @SerializedName("qesSigningTanState")
    private UserActionTanState qesSigningTanState;

    /**
     * A nested model whose own equals, hashCode and toString feed into this class's versions of
     * them.
     */
    @SerializedName("videoCallInfo")
    private VideoCallInfo videoCallInfo;

    public UserActionStatus() {
    }

    /**
     * Fluent setter: it assigns the field and returns this for chaining, and the matching void
     * setter does the same assignment without returning anything.
     */
    public UserActionStatus webidEntryLink(String webidEntryLink) {
        this.webidEntryLink = webidEntryLink;
        return this;
    }

    public String getWebidEntryLink() {
        return webidEntryLink;
    }

    public void setWebidEntryLink(String webidEntryLink) {
        this.webidEntryLink = webidEntryLink;
    }

    public UserActionStatus identPostProcessContinueLink(String identPostProcessContinueLink) {
        this.identPostProcessContinueLink = identPostProcessContinueLink;
        return this;
    }

    public String getIdentPostProcessContinueLink() {
        return identPostProcessContinueLink;
    }

    public void setIdentPostProcessContinueLink(String identPostProcessContinueLink) {
        this.identPostProcessContinueLink = identPostProcessContinueLink;
    }

    /**
     * The enum parameter limits callers to the listed states, and passing null clears the field.
     */
    public UserActionStatus identState(IdentStateEnum identState) {
        this.identState = identState;
        return this;
    }

    public IdentStateEnum getIdentState() {
        return identState;
    }

    public void setIdentState(IdentStateEnum identState) {
        this.identState = identState;
    }

    public UserActionStatus identTanState(UserActionTanState identTanState) {
        this.identTanState = identTanState;
        return this;
    }

    public UserActionTanState getIdentTanState() {
        return identTanState;
    }

    public void setIdentTanState(UserActionTanState identTanState) {
        this.identTanState = identTanState;
    }

    /**
     * Takes any Integer, negative or null included, because no range is enforced here.
     */
    public UserActionStatus identTriesLeft(Integer identTriesLeft) {
        this.identTriesLeft = identTriesLeft;
        return this;
    }

    public Integer getIdentTriesLeft() {
        return identTriesLeft;
    }

    public void setIdentTriesLeft(Integer identTriesLeft) {
        this.identTriesLeft = identTriesLeft;
    }

    public UserActionStatus identPrecheckState(IdentPrecheckStateEnum identPrecheckState) {
        this.identPrecheckState = identPrecheckState;
        return this;
    }

    public IdentPrecheckStateEnum getIdentPrecheckState() {
        return identPrecheckState;
    }

    public void setIdentPrecheckState(IdentPrecheckStateEnum identPrecheckState) {
        this.identPrecheckState = identPrecheckState;
    }

    public UserActionStatus mismatch(Boolean mismatch) {
        this.mismatch = mismatch;
        return this;
    }

    public Boolean getMismatch() {
        return mismatch;
    }

    public void setMismatch(Boolean mismatch) {
        this.mismatch = mismatch;
    }

    public UserActionStatus qesState(QesStateEnum qesState) {
        this.qesState = qesState;
        return this;
    }

    public QesStateEnum getQesState() {
        return qesState;
    }

    public void setQesState(QesStateEnum qesState) {
        this.qesState = qesState;
    }

    public UserActionStatus qesPostProcessContinueLink(String qesPostProcessContinueLink) {
        this.qesPostProcessContinueLink = qesPostProcessContinueLink;
        return this;
    }

    public String getQesPostProcessContinueLink() {
        return qesPostProcessContinueLink;
    }

    public void setQesPostProcessContinueLink(String qesPostProcessContinueLink) {
        this.qesPostProcessContinueLink = qesPostProcessContinueLink;
    }

    public UserActionStatus qesSigningTanState(UserActionTanState qesSigningTanState) {
        this.qesSigningTanState = qesSigningTanState;
        return this;
    }

    public UserActionTanState getQesSigningTanState() {
        return qesSigningTanState;
    }

    public void setQesSigningTanState(UserActionTanState qesSigningTanState) {
        this.qesSigningTanState = qesSigningTanState;
    }

    public UserActionStatus videoCallInfo(VideoCallInfo videoCallInfo) {
        this.videoCallInfo = videoCallInfo;
        return this;
    }

    public VideoCallInfo getVideoCallInfo() {
        return videoCallInfo;
    }

    public void setVideoCallInfo(VideoCallInfo videoCallInfo) {
        this.videoCallInfo = videoCallInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The getClass comparison means that only exact UserActionStatus instances can be equal.
        if (o == null || getClass() != o.getClass())
            return false;
        UserActionStatus userActionStatus = (UserActionStatus) o;
        // Checks each field in turn with the null-tolerant Objects.equals and returns false at the
        // first difference.
        if (!Objects.equals(this.webidEntryLink, userActionStatus.webidEntryLink)) return false;
        if (!Objects.equals(this.identPostProcessContinueLink, userActionStatus.identPostProcessContinueLink)) return false;
        if (!Objects.equals(this.identState, userActionStatus.identState)) return false;
        if (!Objects.equals(this.identTanState, userActionStatus.identTanState)) return false;
        if (!Objects.equals(this.identTriesLeft, userActionStatus.identTriesLeft)) return false;
        if (!Objects.equals(this.identPrecheckState, userActionStatus.identPrecheckState)) return false;
        if (!Objects.equals(this.mismatch, userActionStatus.mismatch)) return false;
        if (!Objects.equals(this.qesState, userActionStatus.qesState)) return false;
        if (!Objects.equals(this.qesPostProcessContinueLink, userActionStatus.qesPostProcessContinueLink)) return false;
        if (!Objects.equals(this.qesSigningTanState, userActionStatus.qesSigningTanState)) return false;
        if (!Objects.equals(this.videoCallInfo, userActionStatus.videoCallInfo)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Objects.hash runs over the same eleven fields that equals compares, so equal objects get
        // equal hashes. Enum fields hash by identity, so the values are stable only within one
        // run.
        return Objects.hash(webidEntryLink, identPostProcessContinueLink, identState, identTanState, identTriesLeft, identPrecheckState, mismatch, qesState, qesPostProcessContinueLink, qesSigningTanState, videoCallInfo);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserActionStatus {\n");
        sb.append("    webidEntryLink: ").append(toIndentedString(webidEntryLink)).append("\n");
        sb.append("    identPostProcessContinueLink: ").append(toIndentedString(identPostProcessContinueLink)).append("\n");
        // Enum fields print their value strings through their toString.
        sb.append("    identState: ").append(toIndentedString(identState)).append("\n");
        sb.append("    identTanState: ").append(toIndentedString(identTanState)).append("\n");
        sb.append("    identTriesLeft: ").append(toIndentedString(identTriesLeft)).append("\n");
        sb.append("    identPrecheckState: ").append(toIndentedString(identPrecheckState)).append("\n");
        sb.append("    mismatch: ").append(toIndentedString(mismatch)).append("\n");
        sb.append("    qesState: ").append(toIndentedString(qesState)).append("\n");
        sb.append("    qesPostProcessContinueLink: ").append(toIndentedString(qesPostProcessContinueLink)).append("\n");
        sb.append("    qesSigningTanState: ").append(toIndentedString(qesSigningTanState)).append("\n");
        // videoCallInfo may print several lines, and toIndentedString indents them to nest under
        // this key.
        sb.append("    videoCallInfo: ").append(toIndentedString(videoCallInfo)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the text null.
        if (o == null) {
            return "null";
        }
        // Adds four spaces after each newline so nested output lines up: "x\ny" becomes "x\n
        // y".
        return o.toString().replace("\n", "\n    ");
    }

}
