package de.quavibex.mobile_app.sdk.domain;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;

/**
 * Holds data of polling for user-actions
 *
 */
public final class GetUserActionStatusResult implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -1893953588000127817L;
	
	private final UserActionStatus userActionStatus;

	/**
	 * Constructor
	 * @param userActionStatus user-action status data
	 */
	public GetUserActionStatusResult(UserActionStatus userActionStatus) {
		super();
		// Null is rejected here, so getUserActionStatus never returns null.
		if (userActionStatus == null) {
			throw new AssertNotNullArgumentException("userActionStatus");
		}
		this.userActionStatus = userActionStatus;
	}

	/**
	 * @return user-action status data
	 */
	public UserActionStatus getUserActionStatus() {
		return userActionStatus;
	}
	
}
