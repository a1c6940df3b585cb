package de.quavibex.mobile_app.sdk.domain;

import de.quavibex.mobile_app.sdk.AssertNotEmptyArgumentException;
import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;
import java.net.URI;

import org.threeten.bp.OffsetDateTime;

/**
 * Provides basic information concerning a certain user-action
 */
public final class UserActionInfo implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -7254512698164622109L;
	
	/**
	 * identifier by which an action can be unambiguously identified
	 */
	private final String actionId;
	
	/**
	 * customer-number needed for further authentication
	 */
	private final String customerNo;
	
	/**
	 * date when the user-action expires and cannot be used for entry anymore
	 */
	private final OffsetDateTime expirationDate;
	
	/**
	 * type of the user-action
	 */
	private final EUserActionType type;

	/**
	 * Status of the user-action
	 */
	private final UserActionStatus userActionStatus;

	/**
	 * <b>Env</b>ironment <b>URI</b> containing information concerning the environment in which the user-action is executed
	 */
	private final URI envURI;

	/**
	 * Constructor
	 * @param actionId identifier of a user-action
	 * @param customerNo customer number needed for further authentication
	 * @param expirationDate expiration date of the user-action
	 * @param type type of the user-action
	 * @param userActionStatus Status of the user-action
	 * @param envURI <b>Env</b>ironment <b>URI</b> containing further environment information
	 */
	public UserActionInfo(String actionId, String customerNo, OffsetDateTime expirationDate, EUserActionType type, UserActionStatus userActionStatus, URI envURI) {
		super();
		if (actionId == null) {
			throw new AssertNotNullArgumentException("actionId");
		}
		// Blank ids are rejected, but the value is stored untrimmed, unlike in TestMode.
		if (actionId.trim().isEmpty()) {
			throw new AssertNotEmptyArgumentException("actionId");
		}
		if (customerNo == null) {
			throw new AssertNotNullArgumentException("customerNo");
		}
		if (customerNo.trim().isEmpty()) {
			throw new AssertNotEmptyArgumentException("customerNo");
		}
		// The checks run in a different order from the parameter list (envURI before type and
		// userActionStatus). When several arguments are null, the first check in this sequence
		// decides which name is reported.
		if (expirationDate == null) {
			throw new AssertNotNullArgumentException("expirationDate");
		}
		if (envURI == null) {
			throw new AssertNotNullArgumentException("envURI");
		}
		if (type == null) {
			throw new AssertNotNullArgumentException("type");
		}
		if (userActionStatus == null) {
			throw new AssertNotNullArgumentException("userActionStatus");
		}
		// Fields are assigned only after every check passes, so a failed construction never yields
		// an instance.
		this.actionId = actionId;
		this.customerNo = customerNo;
		this.expirationDate = expirationDate;
		this.type = type;
		this.userActionStatus = userActionStatus;
		this.envURI = envURI;
	}

	/**
	 * @return identifier of a user-action
	 */
	public String getActionId() {
		return actionId;
	}

	/**
	 * @return customer number needed for further authentication
	 */
	public String getCustomerNo() {
		return customerNo;
	}

	/**
	 * @return <b>Env</b>ironment <b>URI</b> containing further environment information
	 */
	public URI getEnvURI() {
		return envURI;
	}

	/**
	 * @return expiration date of the user-action
	 */
	public OffsetDateTime getExpirationDate() {
		return expirationDate;
	}

	/**
	 * @return type of the user-action
	 */
	public EUserActionType getType() {
		return type;
	}

	/**
	 * @return Status of the user-action
	 */
	public UserActionStatus getUserActionStatus() {
		return userActionStatus;
	}
	
}
