/*
 * Maps between generated API model objects and the SDK's own types. Most methods turn API results
 * into SDK results. Three build request parameter objects from SDK inputs: the precheck ID
 * document, the self-ident ID document, and the self-ident image list. It also accepts an
 * IHandleSessionToken through registerSessionTokenHandler.
 */
package de.evvono.mobile_app.sdk.internal;

import de.evvono.mobile_app.sdk.domain.GetUserActionStatusResult;
import de.evvono.mobile_app.sdk.domain.VerifyActionIdResult;
import de.evvono.mobile_app.sdk.domain.VideoCallInfo;
import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionInternalConfigurationResult;
import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionResult;
import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionTermsResult;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionPrecheckResultParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PutSelfIdentPassStepParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PutSelfIdentPortraitStepParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PutUserActionAddImageResult;

import java.io.FileNotFoundException;
import java.net.URI;
import java.util.List;

/**
 * Responsible to convert from Mobile API models to SDK domain models.
 */
public interface IWebIdMobileAppApiToSdkDomainConverter {

	public UserActionInternalConfiguration createUserActionInternalConfigurationFrom(final GetUserActionInternalConfigurationResult getUserActionConfigurationResult);

	public List<LegalTerm> createListOfLegalTermFrom(final GetUserActionTermsResult getUserActionTermsResult);

	/**
	 * Takes the action ID alongside the API response, so the resulting VerifyActionIdResult can be
	 * built from both.
	 */
	public VerifyActionIdResult createVerifyActionIdResultFrom(final URI actionId, final GetUserActionResult validateActionIdResult);

	/**
	 * The generated type is written with its full package name because the SDK domain type with
	 * the same simple name is imported. Here it is the return type.
	 */
	public GetUserActionStatusResult createGetUserActionStatusResultFrom(final de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionStatusResult getUserStatusResult);

	/**
	 * A second overload yields the same SDK status result, built from the response to adding an
	 * image instead of a status query.
	 */
	public GetUserActionStatusResult createGetUserActionStatusResultFrom(final PutUserActionAddImageResult putUserActionAddImageResult);

	/**
	 * Runs in the other direction, turning an SDK PrecheckIdDoc into parameters for a precheck
	 * request.
	 */
	public PostUserActionPrecheckResultParams createPostUserActionPrecheckResultParamsFrom(final PrecheckIdDoc precheckIdDoc);

	public GetUserActionAppointmentSlotsResult createUserActionAppointmenSlotsResultFrom(final de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionAppointmentSlotsResult getUserActionAppointmentSlotsResult);

	public SelfIdentStatus createSelfIdentStatusFrom(final de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentStatus selfIdentStatus);

	public SelfIdentStepResult createSelfIdentStepResultFrom(final de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentStepResult selfIdentStepResult);

	/**
	 * Both self-ident overloads declare FileNotFoundException, so callers must handle inputs that
	 * point at a missing file.
	 */
	public PutSelfIdentPassStepParams createPostUserActionAnalyseIdDocumentResultParamsFrom(SelfIdentIdDoc selfIdentIdDoc) throws FileNotFoundException;

	public PutSelfIdentPortraitStepParams createPostUserActionAnalyseIdDocumentResultParamsFrom(List<SelfIdentImage> selfIdentImages) throws FileNotFoundException;

	public VideoCallInfo createVideoCallInfoFrom(de.evvono.mobile_app.sdk.internal.generated.model.VideoCallInfo videoCallInfo);

	/**
	 * Takes the handler whose set method receives session tokens.
	 */
	public void registerSessionTokenHandler(IHandleSessionToken handler);
}
