/*
 * Holds one user action status as a Gson-mapped object: continue links, the ident, precheck, QES
 * and TAN states, the tries left, video call details, a list of UserActionState entries and a
 * contract download flag. Gson reads and writes the private fields directly under the keys held in
 * the SERIALIZED_NAME constants. Each of the three nested enums carries its own TypeAdapter that
 * maps it to and from its exact string value. Callers can build instances by chaining the fluent
 * setters, which return this, or use the void setters; the getters return the stored references as
 * they are. equals, hashCode and toString all cover the same thirteen fields.
 */
package de.quavibex.mobile_app.sdk.internal.generated.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * UserActionStatus
 */
public class UserActionStatus {
  public static final String SERIALIZED_NAME_WEBID_ENTRY_LINK = "webidEntryLink";
  @SerializedName(SERIALIZED_NAME_WEBID_ENTRY_LINK)
  private String webidEntryLink;

  public static final String SERIALIZED_NAME_IDENT_POST_PROCESS_CONTINUE_LINK = "identPostProcessContinueLink";
  @SerializedName(SERIALIZED_NAME_IDENT_POST_PROCESS_CONTINUE_LINK)
  private String identPostProcessContinueLink;

  /**
   * Gets or Sets identState
   */
  @JsonAdapter(IdentStateEnum.Adapter.class)
  public enum IdentStateEnum {
    /**
     * Every constant's wire string equals its name, so name() and getValue() agree. The adapter
     * uses only getValue(), so editing a string here would change the JSON while name() stays the
     * same.
     */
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

    private String value;

    IdentStateEnum(String value) {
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
     * Scans every constant and compares with equals, so matching is exact and case-sensitive.
     * Example: "SUCCESSFUL" returns SUCCESSFUL, while "successful", an unlisted state or null
     * falls through the loop and throws IllegalArgumentException.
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
        // Writes the string value, not the constant name; for every constant here the two are
        // identical.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public IdentStateEnum read(final JsonReader jsonReader) throws IOException {
        // The token is read as text and passed to fromValue, so any value this enum does not list
        // makes the whole Gson read fail with IllegalArgumentException.
        String value =  jsonReader.nextString();
        return IdentStateEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_IDENT_STATE = "identState";
  @SerializedName(SERIALIZED_NAME_IDENT_STATE)
  private IdentStateEnum identState;

  public static final String SERIALIZED_NAME_IDENT_TAN_STATE = "identTanState";
  @SerializedName(SERIALIZED_NAME_IDENT_TAN_STATE)
  private UserActionTanState identTanState;

  public static final String SERIALIZED_NAME_IDENT_TRIES_LEFT = "identTriesLeft";
  /**
   * This is a wrapper type, so it is null when no value was received; unboxing getIdentTriesLeft()
   * into an int then throws NullPointerException.
   */
  @SerializedName(SERIALIZED_NAME_IDENT_TRIES_LEFT)
  private Integer identTriesLeft;

  /**
   * Gets or Sets identPrecheckState
   */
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
     * Uses the same exact match as IdentStateEnum.fromValue. Example: "IMAGES_PENDING" yields
     * IMAGES_PENDING, and anything else throws.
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
        String value =  jsonReader.nextString();
        return IdentPrecheckStateEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_IDENT_PRECHECK_STATE = "identPrecheckState";
  @SerializedName(SERIALIZED_NAME_IDENT_PRECHECK_STATE)
  private IdentPrecheckStateEnum identPrecheckState;

  public static final String SERIALIZED_NAME_MISMATCH = "mismatch";
  /**
   * Has three states: true, false, or null when no value was received. Code that tests
   * getMismatch() directly in a condition unboxes it and throws NullPointerException on null.
   */
  @SerializedName(SERIALIZED_NAME_MISMATCH)
  private Boolean mismatch;

  /**
   * Gets or Sets qesState
   */
  @JsonAdapter(QesStateEnum.Adapter.class)
  public enum QesStateEnum {
    /**
     * QesStateEnum shares the names SUCCESSFUL, CANCELED and EXPIRED with IdentStateEnum, but they
     * are separate types: IdentStateEnum.SUCCESSFUL never equals QesStateEnum.SUCCESSFUL.
     */
    NOT_APPLICABLE("NOT_APPLICABLE"),
    
    DOCUMENT_MISSING("DOCUMENT_MISSING"),
    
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
     * Example: "DOCUMENT_MISSING" maps to DOCUMENT_MISSING, while "MISSING" reaches the throw with
     * the message Unexpected value 'MISSING'.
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
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public QesStateEnum read(final JsonReader jsonReader) throws IOException {
        String value =  jsonReader.nextString();
        return QesStateEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_QES_STATE = "qesState";
  @SerializedName(SERIALIZED_NAME_QES_STATE)
  private QesStateEnum qesState;

  public static final String SERIALIZED_NAME_QES_POST_PROCESS_CONTINUE_LINK = "qesPostProcessContinueLink";
  @SerializedName(SERIALIZED_NAME_QES_POST_PROCESS_CONTINUE_LINK)
  private String qesPostProcessContinueLink;

  public static final String SERIALIZED_NAME_QES_SIGNING_TAN_STATE = "qesSigningTanState";
  /**
   * Has the same type as identTanState; UserActionTanState has its own class-level adapter, so its
   * JSON handling lives in that enum.
   */
  @SerializedName(SERIALIZED_NAME_QES_SIGNING_TAN_STATE)
  private UserActionTanState qesSigningTanState;

  public static final String SERIALIZED_NAME_VIDEO_CALL_INFO = "videoCallInfo";
  /**
   * Nested object that Gson maps through VideoCallInfo's own serialized names; it stays null when
   * the JSON has no videoCallInfo.
   */
  @SerializedName(SERIALIZED_NAME_VIDEO_CALL_INFO)
  private VideoCallInfo videoCallInfo;

  /**
   * The list starts as an empty ArrayList, and Gson uses the public no-arg constructor, so a
   * response without a state key leaves an empty list rather than null.
   */
  public static final String SERIALIZED_NAME_STATE = "state";
  @SerializedName(SERIALIZED_NAME_STATE)
  private List<UserActionState> state = new ArrayList<>();

  public static final String SERIALIZED_NAME_CONTRACT_DOWNLOAD_POSSIBLE = "contractDownloadPossible";
  @SerializedName(SERIALIZED_NAME_CONTRACT_DOWNLOAD_POSSIBLE)
  private Boolean contractDownloadPossible;

  public UserActionStatus() {
  }

  /**
   * Appends in place and returns this. It needs state to be a non-null, modifiable list; that
   * holds for the initial ArrayList, but not necessarily for a list passed to setState or state.
   */
  public UserActionStatus addStateItem(UserActionState stateItem) {
    this.state.add(stateItem);
    return this;
  }

  public UserActionStatus contractDownloadPossible(Boolean contractDownloadPossible) {
    this.contractDownloadPossible = contractDownloadPossible;
    return this;
  }

  public Boolean getContractDownloadPossible() {
    return contractDownloadPossible;
  }

  public String getIdentPostProcessContinueLink() {
    return identPostProcessContinueLink;
  }

  public IdentPrecheckStateEnum getIdentPrecheckState() {
    return identPrecheckState;
  }

  public IdentStateEnum getIdentState() {
    return identState;
  }

  public UserActionTanState getIdentTanState() {
    return identTanState;
  }

  public Integer getIdentTriesLeft() {
    return identTriesLeft;
  }

   /**
   * Get mismatch
   * @return mismatch
  **/
  public Boolean getMismatch() {
    return mismatch;
  }

  public String getQesPostProcessContinueLink() {
    return qesPostProcessContinueLink;
  }

  public UserActionTanState getQesSigningTanState() {
    return qesSigningTanState;
  }

  public QesStateEnum getQesState() {
    return qesState;
  }

   /**
   * Get state
   * @return state
  **/
  public List<UserActionState> getState() {
    // Returns the live list, not a copy, so changes made through it alter this object and its
    // equals and hashCode results.
    return state;
  }

  public VideoCallInfo getVideoCallInfo() {
    return videoCallInfo;
  }

  public String getWebidEntryLink() {
    return webidEntryLink;
  }

  public UserActionStatus identPostProcessContinueLink(String identPostProcessContinueLink) {
    this.identPostProcessContinueLink = identPostProcessContinueLink;
    return this;
  }

  public UserActionStatus identPrecheckState(IdentPrecheckStateEnum identPrecheckState) {
    this.identPrecheckState = identPrecheckState;
    return this;
  }

  public UserActionStatus identState(IdentStateEnum identState) {
    this.identState = identState;
    return this;
  }

  public UserActionStatus identTanState(UserActionTanState identTanState) {
    this.identTanState = identTanState;
    return this;
  }

  public UserActionStatus identTriesLeft(Integer identTriesLeft) {
    this.identTriesLeft = identTriesLeft;
    return this;
  }

  public UserActionStatus mismatch(Boolean mismatch) {
    this.mismatch = mismatch;
    return this;
  }

  public UserActionStatus qesPostProcessContinueLink(String qesPostProcessContinueLink) {
    this.qesPostProcessContinueLink = qesPostProcessContinueLink;
    return this;
  }

  public UserActionStatus qesSigningTanState(UserActionTanState qesSigningTanState) {
    this.qesSigningTanState = qesSigningTanState;
    return this;
  }

  public UserActionStatus qesState(QesStateEnum qesState) {
    this.qesState = qesState;
    return this;
  }

  public void setContractDownloadPossible(Boolean contractDownloadPossible) {
    this.contractDownloadPossible = contractDownloadPossible;
  }

  public void setIdentPostProcessContinueLink(String identPostProcessContinueLink) {
    this.identPostProcessContinueLink = identPostProcessContinueLink;
  }

  public void setIdentPrecheckState(IdentPrecheckStateEnum identPrecheckState) {
    this.identPrecheckState = identPrecheckState;
  }

  public void setIdentState(IdentStateEnum identState) {
    this.identState = identState;
  }

  public void setIdentTanState(UserActionTanState identTanState) {
    this.identTanState = identTanState;
  }

  public void setIdentTriesLeft(Integer identTriesLeft) {
    this.identTriesLeft = identTriesLeft;
  }

  public void setMismatch(Boolean mismatch) {
    this.mismatch = mismatch;
  }

  public void setQesPostProcessContinueLink(String qesPostProcessContinueLink) {
    this.qesPostProcessContinueLink = qesPostProcessContinueLink;
  }

  public void setQesSigningTanState(UserActionTanState qesSigningTanState) {
    this.qesSigningTanState = qesSigningTanState;
  }

  public void setQesState(QesStateEnum qesState) {
    this.qesState = qesState;
  }

  /**
   * Stores the given reference without copying, so the caller's later changes to that list appear
   * here.
   */
  public void setState(List<UserActionState> state) {
    this.state = state;
  }

  public void setVideoCallInfo(VideoCallInfo videoCallInfo) {
    this.videoCallInfo = videoCallInfo;
  }

  public void setWebidEntryLink(String webidEntryLink) {
    this.webidEntryLink = webidEntryLink;
  }

  /**
   * Stores the reference as given, like setState, but returns this for chaining.
   */
  public UserActionStatus state(List<UserActionState> state) {
    this.state = state;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because the check compares getClass, an instance of a subclass never equals a plain
    // UserActionStatus, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserActionStatus userActionStatus = (UserActionStatus) o;
    // Objects.equals treats two nulls as equal, so unset fields match each other. The state lists
    // compare element by element in order, and videoCallInfo compares through
    // VideoCallInfo.equals.
    return Objects.equals(this.webidEntryLink, userActionStatus.webidEntryLink) &&
        Objects.equals(this.identPostProcessContinueLink, userActionStatus.identPostProcessContinueLink) &&
        Objects.equals(this.identState, userActionStatus.identState) &&
        Objects.equals(this.identTanState, userActionStatus.identTanState) &&
        Objects.equals(this.identTriesLeft, userActionStatus.identTriesLeft) &&
        Objects.equals(this.identPrecheckState, userActionStatus.identPrecheckState) &&
        Objects.equals(this.mismatch, userActionStatus.mismatch) &&
        Objects.equals(this.qesState, userActionStatus.qesState) &&
        Objects.equals(this.qesPostProcessContinueLink, userActionStatus.qesPostProcessContinueLink) &&
        Objects.equals(this.qesSigningTanState, userActionStatus.qesSigningTanState) &&
        Objects.equals(this.videoCallInfo, userActionStatus.videoCallInfo) &&
        Objects.equals(this.state, userActionStatus.state) &&
        Objects.equals(this.contractDownloadPossible, userActionStatus.contractDownloadPossible);
  }

  @Override
  public int hashCode() {
    // Hashes the same thirteen fields that equals compares, so equal objects get equal hashes.
    // Since all fields are mutable, changing one after the object is put in a hash-based
    // collection leaves it stored under the old hash.
    return Objects.hash(webidEntryLink, identPostProcessContinueLink, identState, identTanState, identTriesLeft, identPrecheckState, mismatch, qesState, qesPostProcessContinueLink, qesSigningTanState, videoCallInfo, state, contractDownloadPossible);
  }

  @Override
  public String toString() {
    // Prints one field per line, indented by four spaces; each value goes through toIndentedString
    // so that nested multi-line values line up beneath their label.
    StringBuilder sb = new StringBuilder();
    sb.append("class UserActionStatus {\n");
    sb.append("    webidEntryLink: ").append(toIndentedString(webidEntryLink)).append("\n");
    sb.append("    identPostProcessContinueLink: ").append(toIndentedString(identPostProcessContinueLink)).append("\n");
    sb.append("    identState: ").append(toIndentedString(identState)).append("\n");
    sb.append("    identTanState: ").append(toIndentedString(identTanState)).append("\n");
    sb.append("    identTriesLeft: ").append(toIndentedString(identTriesLeft)).append("\n");
    sb.append("    identPrecheckState: ").append(toIndentedString(identPrecheckState)).append("\n");
    sb.append("    mismatch: ").append(toIndentedString(mismatch)).append("\n");
    sb.append("    qesState: ").append(toIndentedString(qesState)).append("\n");
    sb.append("    qesPostProcessContinueLink: ").append(toIndentedString(qesPostProcessContinueLink)).append("\n");
    sb.append("    qesSigningTanState: ").append(toIndentedString(qesSigningTanState)).append("\n");
    sb.append("    videoCallInfo: ").append(toIndentedString(videoCallInfo)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    contractDownloadPossible: ").append(toIndentedString(contractDownloadPossible)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public UserActionStatus videoCallInfo(VideoCallInfo videoCallInfo) {
    this.videoCallInfo = videoCallInfo;
    return this;
  }

  public UserActionStatus webidEntryLink(String webidEntryLink) {
    this.webidEntryLink = webidEntryLink;
    return this;
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Absent fields print as the text null instead of having toString called on them.
    if (o == null) {
      return "null";
    }
    // Example: a nested VideoCallInfo prints as a header line, a callAddress line at four spaces
    // and a closing brace. After the replace, its inner lines start at eight spaces and its brace
    // at four, so the block sits under the videoCallInfo label.
    return o.toString().replace("\n", "\n    ");
  }
}
