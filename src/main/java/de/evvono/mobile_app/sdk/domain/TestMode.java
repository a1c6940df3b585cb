package de.evvono.mobile_app.sdk.domain;

import de.evvono.mobile_app.sdk.AssertNotEmptyArgumentException;
import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

/** The test mode configuration parameters. */
public final class TestMode {

  private final String tanToSkipSuccessfulCall;
  private final String tanToSkipUnsuccessfulCall;

  /**
   * The test mode configuration parameters.
   * 
   * @param tanToSkipSuccessfulCall
   *          The TAN to use to skip a successful video call.
   * @param tanToSkipUnsuccessfulCall
   *          The TAN to use to skip an unsuccessful video call.
   */
  public TestMode(final String tanToSkipSuccessfulCall,
      final String tanToSkipUnsuccessfulCall) {
    // Each TAN is checked for null before it is checked for blank, so trim is never called on
    // null.
    if (tanToSkipSuccessfulCall == null) {
      throw new AssertNotNullArgumentException("tanToSkipSuccessfulCall");
    }
    if (tanToSkipSuccessfulCall.trim().isEmpty()) {
      throw new AssertNotEmptyArgumentException("tanToSkipSuccessfulCall");
    }
    if (tanToSkipUnsuccessfulCall == null) {
      throw new AssertNotNullArgumentException("tanToSkipUnsuccessfulCall");
    }
    if (tanToSkipUnsuccessfulCall.trim().isEmpty()) {
      throw new AssertNotEmptyArgumentException("tanToSkipUnsuccessfulCall");
    }
    // Values are stored trimmed. For example, " 1234 " passes the blank check and is kept as
    // "1234", so the getters never return surrounding spaces.
    this.tanToSkipSuccessfulCall = tanToSkipSuccessfulCall.trim();
    this.tanToSkipUnsuccessfulCall = tanToSkipUnsuccessfulCall.trim();
  }

  /** The TAN to use to skip a successful video call. */
  @SuppressWarnings("null")
  public String getTanToSkipSuccessfulCall() {
    return tanToSkipSuccessfulCall;
  }

  /** The TAN to use to skip an unsuccessful video call. */
  @SuppressWarnings("null")
  public String getTanToSkipUnsuccessfulCall() {
    return tanToSkipUnsuccessfulCall;
  }

}
