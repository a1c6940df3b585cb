/*
 * Extends the public SDK interface with the calls for a user action's steps. These cover verifying
 * an action ID, picking and confirming an appointment slot, and reading and confirming legal
 * terms. They also cover uploading precheck ID document and portrait data, running self-ident pass
 * and portrait steps, and requesting a TAN. Apart from internalVerifyActionId, every method
 * identifies the action through a UserActionInfo.
 */
package de.evvono.mobile_app.sdk.internal;

import de.evvono.mobile_app.sdk.AccessDeniedException;
import de.evvono.mobile_app.sdk.EndUserException;
import de.evvono.mobile_app.sdk.IWebIdMobileAppSdk;
import de.evvono.mobile_app.sdk.LegalTermRequiredMissingException;
import de.evvono.mobile_app.sdk.SessionExpiredException;
import de.evvono.mobile_app.sdk.UserActionNotFoundException;
import de.evvono.mobile_app.sdk.domain.UserActionInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Internal SDK operations in addition to {@link IWebIdMobileAppSdk}.
 */
public interface IWebIdMobileAppInternalSdk extends IWebIdMobileAppSdk {

	/**
	 * Takes a raw action ID string. It is the only method here that also declares
	 * EndUserException.
	 */
	public VerifyActionIdInternalResult internalVerifyActionId(final String actionId) throws IOException, AccessDeniedException, UserActionNotFoundException, EndUserException, SessionExpiredException;

	public GetUserActionAppointmentSlotsResult getAppointmentSlots(final UserActionInfo userActionInfo) throws IOException, UserActionNotFoundException, AccessDeniedException, SessionExpiredException;

	/**
	 * Throws AppointmentNotAvailableException when the slot can no longer be confirmed; that
	 * exception can carry the rejected slot.
	 */
	public void confirmAppointment(final UserActionInfo userActionInfo, final AppointmentSlot appointmentSlot) throws IOException, UserActionNotFoundException, AccessDeniedException, AppointmentNotAvailableException, SessionExpiredException;

	public List<LegalTerm> getLegalTerms(final UserActionInfo userActionInfo) throws IOException, UserActionNotFoundException, AccessDeniedException, SessionExpiredException;

	/**
	 * The only method here declaring LegalTermRequiredMissingException, which it raises when the
	 * confirmed list lacks a required term.
	 */
	public void confirmLegalTerms(final UserActionInfo userActionInfo, final List<LegalTerm> legalTerms) throws IOException, UserActionNotFoundException, AccessDeniedException, LegalTermRequiredMissingException, SessionExpiredException;

	public AddPrecheckIdDocResult addPrecheckIdDoc(final UserActionInfo userActionInfo, final PrecheckIdDoc precheckIdDoc) throws IOException, UserActionNotFoundException, AccessDeniedException, SessionExpiredException;

	/**
	 * The page argument tells whether the image shows the front or the back of the document.
	 */
	public AddPrecheckIdDocImageResult addPrecheckIdDocImage(final UserActionInfo userActionInfo, final File image, final EIdDocPage page) throws IOException, UserActionNotFoundException, AccessDeniedException, SessionExpiredException;

	public AddPrecheckPortraitImageResult addPrecheckPortraitImage(final UserActionInfo userActionInfo, final File image) throws IOException, UserActionNotFoundException, AccessDeniedException, SessionExpiredException;

	/**
	 * selfIdentReset, selfIdentGetStatus and selfIdentSwitchToVideoIdent are the only methods here
	 * that do not declare SessionExpiredException.
	 */
	public SelfIdentStatus selfIdentReset(final UserActionInfo userActionInfo) throws IOException, UserActionNotFoundException, AccessDeniedException;

	public SelfIdentStepResult selfIdentPassStep(final UserActionInfo userActionInfo, final SelfIdentIdDoc selfIdentIdDoc) throws IOException, UserActionNotFoundException, AccessDeniedException, SessionExpiredException;

	/**
	 * Sends the portrait step's images as one list rather than one call per image.
	 */
	public SelfIdentStepResult selfIdentPortraitStep(final UserActionInfo userActionInfo, final List<SelfIdentImage> images) throws IOException, UserActionNotFoundException, AccessDeniedException, SessionExpiredException;

	public SelfIdentStatus selfIdentGetStatus(final UserActionInfo userActionInfo) throws IOException, UserActionNotFoundException, AccessDeniedException;

	public void selfIdentSwitchToVideoIdent(final UserActionInfo userActionInfo) throws IOException, UserActionNotFoundException, AccessDeniedException;

	/**
	 * Interface methods are implicitly public, so the missing modifier changes nothing. The send
	 * option picks SMS or email as the channel.
	 */
	void requestSendTan(final UserActionInfo userActionInfo, ETanSendOption sendOption) throws IOException, UserActionNotFoundException, AccessDeniedException, SessionExpiredException;
}
