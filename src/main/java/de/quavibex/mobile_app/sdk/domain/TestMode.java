package de.quavibex.mobile_app.sdk.domain;

import de.quavibex.mobile_app.sdk.AssertNotEmptyArgumentException;
import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;

/**
 * Provides various configurations concerning testing TAN-IDENT
 */
public final class TestMode implements Serializable {

	private static final long serialVersionUID = -7865412159077153109L;
	
	private final String tanToSkipSuccessfulCall;
	
	private final String tanToSkipUnsuccessfulCall;

	/**
	 * Constructor
	 * @param tanToSkipSuccessfulCall TAN which can be used to skip the video call and set the ident to "successful"
	 * @param tanToSkipUnsuccessfulCall TAN which can be used to skip the video call and set the ident to "unsuccessful"
	 */
	public TestMode(String tanToSkipSuccessfulCall, String tanToSkipUnsuccessfulCall) {
		super();
		// The null check must come before trim(), otherwise a null argument would throw
		// NullPointerException instead of the named assertion.
		if (tanToSkipSuccessfulCall == null) {
			throw new AssertNotNullArgumentException("tanToSkipSuccessfulCall");
		}
		// Whitespace-only TANs count as empty and are rejected.
		if (tanToSkipSuccessfulCall.trim().isEmpty()) {
			throw new AssertNotEmptyArgumentException("tanToSkipSuccessfulCall");
		}
		if (tanToSkipUnsuccessfulCall == null) {
			throw new AssertNotNullArgumentException("tanToSkipUnsuccessfulCall");
		}
		if (tanToSkipUnsuccessfulCall.trim().isEmpty()) {
			throw new AssertNotEmptyArgumentException("tanToSkipUnsuccessfulCall");
		}
		// The stored values are trimmed, so " 1234 " is kept as "1234". Compare user input against
		// the trimmed value.
		this.tanToSkipSuccessfulCall = tanToSkipSuccessfulCall.trim();
		this.tanToSkipUnsuccessfulCall = tanToSkipUnsuccessfulCall.trim();
	}

	/**
	 * @return TAN which can be used to skip the video call and set the ident to "successful"
	 */
	public String getTanToSkipSuccessfulCall() {
		return tanToSkipSuccessfulCall;
	}

	/**
	 * @return TAN which can be used to skip the video call and set the ident to "unsuccessful"
	 */
	public String getTanToSkipUnsuccessfulCall() {
		return tanToSkipUnsuccessfulCall;
	}
	
	
	
	
}
