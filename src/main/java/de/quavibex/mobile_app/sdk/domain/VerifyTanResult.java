package de.quavibex.mobile_app.sdk.domain;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;

/**
 * Holds data of TAN verification
 */
public final class VerifyTanResult implements Serializable {

	private static final long serialVersionUID = -2452443868218956984L;

	private final UserActionStatus userActionStatus;

	/**
	 * Constructor
	 * @param userActionStatus status of the user-action
	 */
	public VerifyTanResult(UserActionStatus userActionStatus) {
		super();
		// Null is rejected here, so getUserActionStatus never returns null for instances created
		// by this constructor.
		if (userActionStatus == null) {
			throw new AssertNotNullArgumentException("userActionStatus");
		}
		this.userActionStatus = userActionStatus;
	}

	/**
	 * @return status of the user-action
	 */
	public UserActionStatus getUserActionStatus() {
		return userActionStatus;
	}
}
