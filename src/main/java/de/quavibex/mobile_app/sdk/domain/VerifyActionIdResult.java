package de.quavibex.mobile_app.sdk.domain;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;

/**
 * Holds result of verification of user-action IDs
 */
public class VerifyActionIdResult implements Serializable {
	
	/**
	 * Changing this value makes previously serialized results fail to deserialize.
	 */
	private static final long serialVersionUID = -614655695923745084L;
	
	private final UserActionInfo userAction;
	
	private final UserActionConfiguration userActionConfiguration;

	/**
	 * Constructor
	 * @param userAction basic information about the user-action
	 * @param userActionConfiguration global and user-action-related configuration data
	 */
	public VerifyActionIdResult(UserActionInfo userAction, UserActionConfiguration userActionConfiguration) {
		super();
		// Both arguments are required, but the configuration's testMode may still be null. This
		// class is not final, so subclasses share these checks through super.
		if (userAction == null) {
			throw new AssertNotNullArgumentException("userAction");
		}
		if (userActionConfiguration == null) {
			throw new AssertNotNullArgumentException("userActionConfiguration");
		}
		this.userAction = userAction;
		this.userActionConfiguration = userActionConfiguration;
	}

	/**
	 * @return basic information about the user-action
	 */
	public UserActionInfo getUserAction() {
		return userAction;
	}

	/**
	 * @return global and user-action-related configuration data
	 */
	public UserActionConfiguration getUserActionConfiguration() {
		return userActionConfiguration;
	}
	
	
}
