package de.quavibex.mobile_app.sdk.domain;

import de.quavibex.mobile_app.sdk.AssertNotEmptyArgumentException;
import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;
import java.util.Map;

import org.threeten.bp.OffsetDateTime;

/**
 * Holds data related to  a pending video-call
 */
public final class VideoCallInfo implements Serializable {
	
	/**
	 * Changing this value makes previously serialized instances fail to deserialize. The
	 * properties map must also be of a serializable class, otherwise writing this object throws
	 * NotSerializableException.
	 */
	private static final long serialVersionUID = 3566958682981216431L;

	/**
	 * a (mandatory) address to access the call (may be e.g. a SIP-URI as to be found in RFC 3261).
	 * Automatically opening a browser window to access the address might work or not work - it depends on
	 * the specific address
	 */
	private final String callAddress;

	/**
	 * Date when the video-call for the user-action expires (may be <code>null</code>, when there isn't any expiration
	 */
	private final OffsetDateTime expirationDate;

	/**
	 * 	At least the date/time when a pending call ends or begins, maybe even if an action-related call is completed.
	 * 	<p>
	 * 	Note: The information might be close upon the actual value (some few minutes or hours diversion is possible...).
	 * 	</p>
	 */
	private final OffsetDateTime nextCallcenterOpening;

	/**
	 * technical properties (i.e. e.g. for SIP-URLs: display-infos, credentials, ...)
	 * represented as key-value-pairs
	 */
	private final Map<String, String> properties;
	
	/**
	 * Constructor
	 * @param callAddress a (mandatory) address to access the call (may be e.g. a SIP-URI as to be found in RFC 3261).
	 *                    Automatically opening a browser window to access the address might work or not work - it depends on
	 *                    the specific address
	 * @param expirationDate date when the video-call for the user-action expires (may be <code>null</code>, when there isn't any expiration)
	 * @param nextCallcenterOpening At least the date/time when a pending call ends or begins, maybe even if an action-related call is completed.
	 *                              <p>
	 *                              Note: The information might be close upon the actual value (some few minutes or hours diversion possible...).
	 *                              </p>
	 * @param properties technical properties (i.e. e.g. for SIP-URLs: display-infos, credentials, ...)
	 */
	public VideoCallInfo(String callAddress, OffsetDateTime expirationDate, OffsetDateTime nextCallcenterOpening, Map<String, String> properties) {
		super();
		if (callAddress == null) {
			throw new AssertNotNullArgumentException("callAddress");
		}
		// A blank address is rejected, but a valid address is stored untrimmed. Any surrounding
		// whitespace reaches whatever opens the address.
		if (callAddress.trim().isEmpty()) {
			throw new AssertNotEmptyArgumentException("callAddress");
		}
		// nextCallcenterOpening is mandatory, while expirationDate is deliberately not checked.
		// For expirationDate, null means the call has no expiration, so callers must handle null
		// from getExpirationDate.
		if (nextCallcenterOpening == null) {
			throw new AssertNotNullArgumentException("nextCallcenterOpening");
		}
		// The map must be non-null but may be empty. It is stored and returned by reference, not
		// copied, so changes made through getProperties or by the original caller are visible in
		// this instance.
		if (properties == null) {
			throw new AssertNotNullArgumentException("properties");
		}
		this.callAddress = callAddress;
		this.expirationDate = expirationDate;
		this.nextCallcenterOpening = nextCallcenterOpening;
		this.properties = properties;
	}

	/**
	 * @return a (mandatory) address to access the call (may be e.g. a SIP-URI as to be found in RFC 3261).
	 * 		Automatically opening a browser window to access the address might work or not work - it depends on
	 * 		the specific address
	 */
	public String getCallAddress() {
		return callAddress;
	}

	/**
	 * @return date when the video-call for the user-action expires (may be <code>null</code>, when there isn't any expiration)
	 */
	public OffsetDateTime getExpirationDate() {
		return expirationDate;
	}

	/**
	 * 	At least the date/time when a pending call ends or begins, maybe even if an action-related call is completed.
	 * 	<p>
	 * 	Note: The information might be close upon the actual value (some few minutes or hours diversion is possible...).
	 * 	</p>
	 * @return At least the date/time when a pending call ends or begins, maybe even if an action-related call is completed.
	 */
	public OffsetDateTime getNextCallcenterOpening() {
		return nextCallcenterOpening;
	}

	/**
	 * @return technical properties (i.e. e.g. for SIP-URLs: display-infos, credentials, ...) represented as key-value-pairs
	 */
	public Map<String, String> getProperties() {
		return properties;
	}
	
}
