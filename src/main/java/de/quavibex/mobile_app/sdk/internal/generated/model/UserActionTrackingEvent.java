/*
 * Enumerates the tracking events a user action can report; the constant names cover call steps,
 * screens shown, redirects, performed actions and the PAY_FTS callbacks and error. Each constant
 * carries the string it uses in JSON. The class-level Gson adapter writes that string and reads it
 * back through fromValue, which checks the 27 constants one at a time in declaration order until
 * one matches.
 */
package de.quavibex.mobile_app.sdk.internal.generated.model;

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

  SHOW_AUTOIDENT_SCREEN("SHOW_AUTOIDENT_SCREEN"),

  SHOW_DOCUMENT_LIST_SCREEN("SHOW_DOCUMENT_LIST_SCREEN"),

  SHOW_DOCUMENT_SIGNING_SUCCESS_SCREEN("SHOW_DOCUMENT_SIGNING_SUCCESS_SCREEN"),

  SHOW_DOCUMENT_SIGNING_SUCCESS_SCREEN_WITH_REDIRECT("SHOW_DOCUMENT_SIGNING_SUCCESS_SCREEN_WITH_REDIRECT"),

  SHOW_SIGNED_DOCUMENT_DOWNLOAD_SCREEN("SHOW_SIGNED_DOCUMENT_DOWNLOAD_SCREEN"),

  PERFORM_CONFIRM_LEGAL_TERMS_ACTION("PERFORM_CONFIRM_LEGAL_TERMS_ACTION"),

  PERFORM_DOWNLOAD_UNSIGNED_DOCUMENT_ACTION("PERFORM_DOWNLOAD_UNSIGNED_DOCUMENT_ACTION"),

  SHOW_PAY_VIEW_PAGE("SHOW_PAY_VIEW_PAGE"),

  SHOW_PAY_FTS_CALLBACK_BANK("SHOW_PAY_FTS_CALLBACK_BANK"),

  SHOW_PAY_FTS_CALLBACK_LOGIN("SHOW_PAY_FTS_CALLBACK_LOGIN"),

  SHOW_PAY_FTS_CALLBACK_ACCOUNT("SHOW_PAY_FTS_CALLBACK_ACCOUNT"),

  SHOW_PAY_FTS_CALLBACK_TAN("SHOW_PAY_FTS_CALLBACK_TAN"),

  SHOW_PAY_FTS_CALLBACK_FINISH("SHOW_PAY_FTS_CALLBACK_FINISH"),

  SHOW_PAY_FTS_CALLBACK_ABORT("SHOW_PAY_FTS_CALLBACK_ABORT"),

  PAY_FTS_ERROR("PAY_FTS_ERROR");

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
   * Example: "PAY_FTS_ERROR" is the last constant, so it matches only after all 26 earlier
   * constants have been compared. "pay_fts_error" matches none of them, because equals is
   * case-sensitive, and throws IllegalArgumentException.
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
      // Writes getValue(), which equals name() for every constant here, so the JSON text is the
      // constant name.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public UserActionTrackingEvent read(final JsonReader jsonReader) throws IOException {
      String value =  jsonReader.nextString();
      return UserActionTrackingEvent.fromValue(value);
    }
  }
}
