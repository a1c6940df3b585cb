package de.quavibex.mobile_app.sdk.domain;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;
import de.quavibex.mobile_app.sdk.internal.EUserActionState;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.threeten.bp.OffsetDateTime;

/**
 * Data which may be retrieved by polling for a current user-action 
 *
 */
public final class UserActionStatus implements Serializable {

	private static final long serialVersionUID = 3712708751321464985L;
	
	private final EUserActionIdentState identState;
	
	/**
	 * This is a three-valued flag. null means the pdf was not opened, which differs from false
	 * (opened, no mismatch).
	 */
	private final Boolean mismatch;
	
	private final EUserActionQesState qesState;
	
	private final EUserActionTanState identTanState;
	
	private final OffsetDateTime timestamp;
	
	private final NamedLink identPostProcessContinueLink;
	
	private final VideoCallInfo videoCallInfo;
	
	private final NamedLink webIdEntryUrl;

	/**
	 * This may be null, which per the getter's contract is expected when video-ident is not
	 * pending. Unbox with care.
	 */
	private final Integer identTriesLeft;
	
	private final EIdentPrecheckState identPrecheckState;
	
	private final NamedLink qesPostProcessContinueLink;
	
	private final EUserActionTanState qesSigningTanState;

	/**
	 * This may be null. getProduct guards against null, and isFinished touches this set only after
	 * getProduct has confirmed it is non-null.
	 */
	private final Set<EUserActionState> userActionStates;

	/**
	 * This is a nullable Boolean, so unboxing it directly can throw NullPointerException.
	 */
	private final Boolean contractDownloadPossible;

	/**
	 * Constructor
	 * @param timestamp timestamp of transmitted data (may also be used for adjusting clocks in sad cases)
	 * @param identState current ident state
	 * @param mismatch <code>true</code> if and only if there are data mismatches between customer data and ident data, <code>null</code> when pdf wasn't opened
	 * @param qesState current state of qualified electronic signature
	 * @param identTanState current ident TAN state
	 * @param identPostProcessContinueLink an optional 'continue link', which can be used to redirect the user 
	 *                      to a web site after the user-action process is done / can be aborted now.
	 *                      To be able to recognize the URL of this link, you may use the customerNo, action-id and the URL 
	 *                      accessible via {@link UserActionInfo#getEnvURI()}
	 * @param videoCallInfo information concerning a pending video-call (if <code>null</code>, currently no videocall is pending)
     * @param webIdEntryUrl <b>Web</b>ident <b>Entry URL</b> over which a video call with a Call-agent can be started
	 * @param identTriesLeft Number of further video-ident-attempts
	 * @param identPrecheckState Pre-check status
	 * @param qesPostProcessContinueLink an optional 'continue link', which can be used to redirect the user 
	 *                      to a web site after the qualified electronic signature process is done / can be aborted now.
	 *                      To be able to recognize the URL of this link, you may use the customerNo, action-id and the URL 
	 *                      accessible via {@link UserActionInfo#getEnvURI()}<b>The link is returned <i>only</i> when the legal terms has been confirmed!</b>
	 * @param qesSigningTanState Signing TAN verification state
     * @param userActionStates the current user-action states
     * @param contractDownloadPossible <code>true</code> if and only if user is already allowed to download the user-document
	 */
    public UserActionStatus(OffsetDateTime timestamp, EUserActionIdentState identState, Boolean mismatch, EUserActionQesState qesState, EUserActionTanState identTanState, NamedLink identPostProcessContinueLink, VideoCallInfo videoCallInfo, NamedLink webIdEntryUrl, Integer identTriesLeft, EIdentPrecheckState identPrecheckState, NamedLink qesPostProcessContinueLink, EUserActionTanState qesSigningTanState, Set<EUserActionState> userActionStates, Boolean contractDownloadPossible) {
        super();
        // Only identState, qesState, identTanState, timestamp and webIdEntryUrl are mandatory.
        // Every other argument may be null.
        if (identState == null) {
            throw new AssertNotNullArgumentException("identState");
        }
        if (qesState == null) {
            throw new AssertNotNullArgumentException("qesState");
        }
        if (identTanState == null) {
            throw new AssertNotNullArgumentException("identTanState");
        }
        if (timestamp == null) {
            throw new AssertNotNullArgumentException("timestamp");
        }
        if (webIdEntryUrl == null) {
            throw new AssertNotNullArgumentException("webIdEntryUrl");
        }
        this.identState = identState;
        this.mismatch = mismatch;
        this.qesState = qesState;
        this.identTanState = identTanState;
        this.timestamp = timestamp;
        this.identPostProcessContinueLink = identPostProcessContinueLink;
        this.videoCallInfo = videoCallInfo;
        this.webIdEntryUrl = webIdEntryUrl;
        this.identTriesLeft = identTriesLeft;
        // identPrecheckState and qesSigningTanState are not checked, so their getters may return
        // null.
        this.identPrecheckState = identPrecheckState;
        this.qesPostProcessContinueLink = qesPostProcessContinueLink;
        this.qesSigningTanState = qesSigningTanState;
        // The set is stored by reference, not copied. Later changes made by the caller alter the
        // results of getProduct, isFinished and getUserActionStates.
        this.userActionStates = userActionStates;
        this.contractDownloadPossible = contractDownloadPossible;
    }



    /**
     * @return <code>true</code> if and only if user is allowed to download the user-document
     */
    public Boolean getContractDownloadPossible() {
        return contractDownloadPossible;
    }

	/**
	 * @return an optional 'continue link', which can be used to redirect 
	 * 		the user to a web site after the user-action process is done / can be aborted now. 
	 * To be able to recognize the URL of this link, you may use the customerNo, action-id and 
	 * 		the URL accessible via {@link UserActionInfo#getEnvURI()}
	 */
	public NamedLink getIdentPostProcessContinueLink() {
		return identPostProcessContinueLink;
	}

	/**
	 * Pre-check status
	 *
	 * @return the status
	 */
	public EIdentPrecheckState getIdentPrecheckState() {
		return identPrecheckState;
	}

	/**
	 * @return current ident state
	 */
	public EUserActionIdentState getIdentState() {
		return identState;
	}

	/**
	 * @return current ident TAN state
	 */
	public EUserActionTanState getIdentTanState() {
		return identTanState;
	}

	/**
	 * Returns the number of tries left for video-ident if required (i.e. if video-ident is pending). Otherwise returns <code>null</code>.
	 * @return Number of further video-ident-attempts
	 */
	public Integer getIdentTriesLeft() {
		return identTriesLeft;
	}

	/**
	 * @return <code>true</code> if and only if there are data mismatches between customer data and ident data, <code>null</code> when pdf wasn't opened
	 */
	public Boolean getMismatch() {
		return mismatch;
	}

	/**
	 * @return The product in which the actual ident really takes place (if part of any product).
	 */
	public EProduct getProduct() {
		// This returns null when there are no states or PAY is absent. PAY_IDENT_ON_SERVER is the
		// only product this method can produce.
		EProduct result = null;
		if (userActionStates != null && userActionStates.contains(EUserActionState.PAY)) {
			result = EProduct.PAY_IDENT_ON_SERVER;
		}
		return result;
	}

	/**
	 * @return an optional 'continue link', which can be used to redirect the user
	 * 		to a web site after the user-action process is done / can be aborted now.
	 *         To be able to recognize the URL of this link, you may use the customerNo, action-id and
	 * 		the URL accessible via {@link UserActionInfo#getEnvURI()}.<b>Please note that this may change, so do not store it for later usage! </b> The link is returned <i>only</i> when the legal terms has been confirmed!
	 */
	public NamedLink getQesPostProcessContinueLink() {
		return qesPostProcessContinueLink;
	}

	/**
	 * @return current state of the signing TAN
	 */
	public EUserActionTanState getQesSigningTanState() {
		return qesSigningTanState;
	}

	/**
	 * @return current state of qualified electronic signature
	 */
	public EUserActionQesState getQesState() {
		return qesState;
	}

	/**
	 * @return timestamp of transmitted data (may also be used for adjusting clocks in sad cases)
	 */
	public OffsetDateTime getTimestamp() {
		return timestamp;
	}

	/**
	 * All states which are currently true (also the historical ones, so please use this method only for debugging!)
	 *
	 * @return the current user-action-states
	 * @deprecated currently this will return some strange default values, but these values will be removed
	 */
	@Deprecated
	public Set<EUserActionState> getUserActionStates() {
		return userActionStates;
	}

	/**
	 * @return information concerning a pending video-call (if <code>null</code>, currently no videocall is pending)
	 */
	public VideoCallInfo getVideoCallInfo() {
		return videoCallInfo;
	}

	/**
	 * @return <b>Web</b>ident <b>Entry URL</b> over which a video call with a Call-agent can be started
	 */
	public NamedLink getWebIdEntryUrl() {
		return webIdEntryUrl;
	}

	/**
	 * Determines if the user-action is considered 'finished'
	 *
	 * @return <code>true</code>, if the user-action is considered 'finished', otherwise <code>false</code>
	 */
	public boolean isFinished() {
		// Finished means identState is CANCELED, EXPIRED, SUCCESSFUL or UNSUCCESSFUL, or the
		// product is PAY with FINISHED or SIG_PASSED in the states. For example, TAN_PENDING with
		// states {PAY, SIG_PASSED} counts as finished. NOT_SUPPORTED alone does not. The ||
		// short-circuits, and the PAY check precedes the contains() calls, so a null
		// userActionStates is never dereferenced. A new set is built on every call.
		return new HashSet<>(Arrays.asList(EUserActionIdentState.CANCELED, EUserActionIdentState.EXPIRED, EUserActionIdentState.SUCCESSFUL, EUserActionIdentState.UNSUCCESSFUL)).contains(identState) ||
				((getProduct() == EProduct.PAY_IDENT_ON_SERVER) && (userActionStates.contains(EUserActionState.FINISHED) || userActionStates.contains(EUserActionState.SIG_PASSED)));
	}
	
	
}
