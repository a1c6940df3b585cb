package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.domain.GetUserActionStatusResult;
import de.quavibex.mobile_app.sdk.domain.VerifyActionIdResult;
import de.quavibex.mobile_app.sdk.domain.VideoCallInfo;
import de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionInternalConfigurationResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionTermsResult;

import java.io.Serializable;
import java.net.URI;

/**
 * For converting WebID Mobile App API model objects to SDK domain objects.
 */
public interface IWebIdMobileAppApiToSdkDomainConverter extends Serializable {

    /** The map key for the Ahoy API key. */
    String AHOY_API_KEY_MAP_KEY = "ahoyApiKey";

    /** The map key for the Ahoy API URL. */
    String AHOY_API_URL_MAP_KEY = "ahoyApiUrl";

    /**
     * Converts an API model user-action status result to an {@link GetUserActionStatusResult}.
     * @param model        The model object to convert.
     * @return             The API model object converted to an SDK domain object.
     */
    GetUserActionStatusResult createGetUserActionStatusResultFrom(de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionStatusResult model);

    /**
     * Converts an API model appointment slots result to an {@link GetUserActionAppointmentSlotsResult}.
     * @param model        The model object to convert.
     * @return             The API model object converted to an SDK domain object.
     */
    GetUserActionAppointmentSlotsResult createUserActionAppointmentSlotsResultFrom(de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionAppointmentSlotsResult model);

    /**
     * Creates a {@link LegalTerms} object.
     * @param model        The model object to create an {@link LegalTerms} from
     * @return             The API model object converted to an SDK domain object.
     */
    LegalTerms createLegalTermsAndNotices(GetUserActionTermsResult model);

    /**
     * Converts an {@link GetUserActionInternalConfigurationResult} to an {@link UserActionInternalConfiguration}.
     * @param model        The model object to convert.
     * @return             The API model object converted to an SDK domain object.
     */
    UserActionInternalConfiguration createUserActionInternalConfigurationFrom(GetUserActionInternalConfigurationResult model);

    /**
     * Converts an {@link GetUserActionResult} to an {@link VerifyActionIdResult}.
     * @param actionUri    The current user-action's URI.
     * @param model        The model object to convert.
     * @return             The API model object converted to an SDK domain object.
     */
    VerifyActionIdResult createVerifyActionIdResultFrom(URI actionUri, GetUserActionResult model);

    /**
     * Converts an API model VideoCallInfo to an {@link VideoCallInfo domain VideoCallInfo}.
     * @param apiModel     The API model object to convert.
     * @return             The API model object converted to an SDK domain object.
     */
    VideoCallInfo createVideoCallInfoFrom(de.quavibex.mobile_app.sdk.internal.generated.model.VideoCallInfo apiModel);

    /**
     * Registers a callback handler for the session-token.
     * @param handler The handler to register.
     */
    void registerSessionTokenHandler(IHandleSessionToken handler);
}
