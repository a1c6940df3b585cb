package de.quavibex.mobile_app.sdk.domain;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;

/**
 * Holds image upload result
 */
public class PostUserActionAddImageResult implements Serializable {

	/**
	 * This class is not final, unlike most sibling holders, so subclasses inherit this
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = -2111793760327281510L;

	private final UserActionStatus userActionStatus;

	/**
	 * Constructor
	 * @param userActionStatus status of the user action after image upload
	 */
	public PostUserActionAddImageResult(UserActionStatus userActionStatus) {
		super();
		// Null is rejected here, so getUserActionStatus never returns null.
		if (userActionStatus == null) {
			throw new AssertNotNullArgumentException("userActionStatus");
		}
		this.userActionStatus = userActionStatus;
	}

	/**
	 * @return status of the user action after image upload
	 */
	public UserActionStatus getUserActionStatus() {
		return userActionStatus;
	}
	
}
