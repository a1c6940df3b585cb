package de.quavibex.mobile_app.sdk.domain;

import java.io.Serializable;

/**
 * Provides various global and environment-specific configurations (i.e. values across all 
 * user-actions which are constant in user-action-related environments) 
 */
public final class UserActionConfiguration implements Serializable {

	private static final long serialVersionUID = 9164178450919911372L;
	
	private final TestMode testMode;

	/**
	 * Constructor
	 * @param testMode configurations for testing
	 */
	public UserActionConfiguration(TestMode testMode) {
		super();
		// testMode is not checked and may be null, so callers of getTestMode must handle null.
		this.testMode = testMode;
	}

	/**
	 * @return configurations for testing
	 */
	public TestMode getTestMode() {
		return testMode;
	}
	

}
