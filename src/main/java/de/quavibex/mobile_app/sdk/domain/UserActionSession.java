package de.quavibex.mobile_app.sdk.domain;

import de.quavibex.mobile_app.sdk.AssertNotEmptyArgumentException;
import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;

import org.threeten.bp.OffsetDateTime;

/**
 * Holds data of Identpool-Session bound to a user-action
 */
public final class UserActionSession implements Serializable {
	
	/**
	 * Changing this value makes previously serialized sessions fail to deserialize.
	 */
	private static final long serialVersionUID = 8362496151444906379L;

	private final String token;
	
	private final OffsetDateTime expirationDate;
	
	/**
	 * Constructor
	 * @param token session-token to be used for subsequent requests
	 * @param expirationDate expiration date of the session 
	 */
	public UserActionSession(String token, OffsetDateTime expirationDate) {
		super();
		if (token == null) {
			throw new AssertNotNullArgumentException("token");
		}
		// A blank token is rejected, but a valid token is stored untrimmed. Surrounding whitespace
		// is therefore sent as given.
		if (token.trim().isEmpty()) {
			throw new AssertNotEmptyArgumentException("token");
		}
		if (expirationDate == null) {
			throw new AssertNotNullArgumentException("expirationDate");
		}
		// Both fields are final and checked, so getToken and getExpirationDate never return null.
		this.token = token;
		this.expirationDate = expirationDate;
	}

	/**
	 * @return expiration date of the session 
	 */
	public OffsetDateTime getExpirationDate() {
		return expirationDate;
	}

	/**
	 * @return session-token to be used for subsequent requests
	 */
	public String getToken() {
		return token;
	}
	
	
	

}
