/*
 * Converts between the generated web API model objects and the SDK's domain and internal types, in
 * both directions. Server responses become domain results, and precheck and self-ident data become
 * request parameter objects. The status conversion, createUserActionStatusFrom, is shared by the
 * action-id check, both status-result methods and the video call info conversion. The only state
 * is an optional session token handler. It must be registered before createSelfIdentStatusFrom
 * runs, or the session token in that response is silently dropped. Most enums are mapped by name
 * through valueOf, so API value strings must match the SDK constant names exactly.
 */
package de.evvono.mobile_app.sdk.internal.impl;

import android.util.Base64;

import androidx.annotation.NonNull;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;
import de.evvono.mobile_app.sdk.domain.EIdentPrecheckState;
import de.evvono.mobile_app.sdk.domain.EUserActionIdentState;
import de.evvono.mobile_app.sdk.domain.EUserActionQesState;
import de.evvono.mobile_app.sdk.domain.EUserActionTanState;
import de.evvono.mobile_app.sdk.domain.EUserActionType;
import de.evvono.mobile_app.sdk.domain.GetUserActionStatusResult;
import de.evvono.mobile_app.sdk.domain.NamedLink;
import de.evvono.mobile_app.sdk.domain.TestMode;
import de.evvono.mobile_app.sdk.domain.UserActionConfiguration;
import de.evvono.mobile_app.sdk.domain.UserActionStatus;
import de.evvono.mobile_app.sdk.domain.VerifyActionIdResult;
import de.evvono.mobile_app.sdk.domain.VideoCallInfo;
import de.evvono.mobile_app.sdk.internal.AppointmentSlot;
import de.evvono.mobile_app.sdk.internal.EFirstIdentTanMode;
import de.evvono.mobile_app.sdk.internal.EImageType;
import de.evvono.mobile_app.sdk.internal.ESelfIdentCurrentStep;
import de.evvono.mobile_app.sdk.internal.ESelfIdentStatus;
import de.evvono.mobile_app.sdk.internal.ETanSendOption;
import de.evvono.mobile_app.sdk.internal.GetUserActionAppointmentSlotsResult;
import de.evvono.mobile_app.sdk.internal.IHandleSessionToken;
import de.evvono.mobile_app.sdk.internal.IWebIdMobileAppApiToSdkDomainConverter;
import de.evvono.mobile_app.sdk.internal.LegalTerm;
import de.evvono.mobile_app.sdk.internal.PrecheckIdDoc;
import de.evvono.mobile_app.sdk.internal.SelfIdentIdDoc;
import de.evvono.mobile_app.sdk.internal.SelfIdentImage;
import de.evvono.mobile_app.sdk.internal.SelfIdentStatus;
import de.evvono.mobile_app.sdk.internal.SelfIdentStepResult;
import de.evvono.mobile_app.sdk.internal.UserActionInternalConfiguration;
import de.evvono.mobile_app.sdk.internal.generated.model.Appointment;
import de.evvono.mobile_app.sdk.internal.generated.model.AppointmentInfo;
import de.evvono.mobile_app.sdk.internal.generated.model.ECheck;
import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionInternalConfigurationResult;
import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionResult;
import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionTermsResult;
import de.evvono.mobile_app.sdk.internal.generated.model.IdDocument;
import de.evvono.mobile_app.sdk.internal.generated.model.IdDocumentValidity;
import de.evvono.mobile_app.sdk.internal.generated.model.IdentScanInfo;
import de.evvono.mobile_app.sdk.internal.generated.model.InternalConfiguration;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionPrecheckResultParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PutSelfIdentPassStepParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PutSelfIdentPortraitStepParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PutUserActionAddImageResult;
import de.evvono.mobile_app.sdk.internal.generated.model.TanSendOption;
import de.evvono.mobile_app.sdk.internal.generated.model.User;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.threeten.bp.OffsetDateTime;

/**
 * Apart from the session token handler, no method reads or writes instance fields, so the
 * conversions depend only on their arguments.
 */
public final class WebIdMobileAppApiToSdkDomainConverter implements IWebIdMobileAppApiToSdkDomainConverter {
    private static final String TAG = "converter:i";

    /**
     * Stays null until registerSessionTokenHandler is called; while null, updateSessionToken does
     * nothing.
     */
    private IHandleSessionToken handleSessionToken = null;

    /**
     * Replaces any earlier handler, so only the most recently registered one receives tokens.
     * Passing the same handler twice has no extra effect.
     */
    @Override
    public void registerSessionTokenHandler(@NonNull IHandleSessionToken inHandleSessionToken) {
        handleSessionToken = inHandleSessionToken;
    }

    /**
     * Builds the domain UserActionInfo from the API's action info plus the given process URI, and
     * wraps it with a configuration that carries only the optional test mode.
     */
    @Override
    public VerifyActionIdResult createVerifyActionIdResultFrom(@NonNull URI inWebIdMobileAppProcessUri, @NonNull GetUserActionResult inResult) {
        VerifyActionIdResult method_result;
        // Rejects a null response before any getter is touched; userActionInfo and configuration
        // are then dereferenced without further checks.
        if (inResult == null) {
            throw new AssertNotNullArgumentException("apiResponse");
        }

        de.evvono.mobile_app.sdk.internal.generated.model.UserActionInfo userActionInfo = inResult.getUserActionInfo();
        de.evvono.mobile_app.sdk.internal.generated.model.ModelConfiguration configuration = inResult.getConfiguration();

        // Status conversion is delegated so that this result and the status-only results share one
        // mapping, including its link and enum handling.
        UserActionStatus userActionStatus = createUserActionStatusFrom(userActionInfo.getUserActionStatus());
        // The API enum's string value is looked up by constant name; an unknown value makes
        // valueOf throw IllegalArgumentException.
        EUserActionType userActionType = EUserActionType.valueOf(userActionInfo.getUserActionType().getValue());

        de.evvono.mobile_app.sdk.domain.UserActionInfo userActionInfoRes = new de.evvono.mobile_app.sdk.domain.UserActionInfo(
                userActionInfo.getActionId(),
                userActionInfo.getCustomerNo(),
                userActionInfo.getExpirationDate(),
                userActionType,
                userActionStatus,
                inWebIdMobileAppProcessUri
        );

        // Test mode is optional: without it the configuration holds null, and both skip-TAN values
        // are copied only when the server sent a test mode block.
        TestMode testMode = null;
        if (configuration.getTestMode() != null) {
            testMode = new TestMode(
                    configuration.getTestMode().getTanToSkipSuccessfulIdentCall(),
                    configuration.getTestMode().getTanToSkipUnsuccessfulIdentCall()
            );
        }
        UserActionConfiguration config = new UserActionConfiguration(testMode);
        method_result = new VerifyActionIdResult(userActionInfoRes, config);
        return method_result;
    }

    /**
     * Flattens the response's InternalConfiguration into the SDK's internal configuration.
     * Optional blocks (e-check, ident scan info, hint) become null when absent, while the TAN mode
     * and appointment info are converted without a null check.
     */
    @Override
    public UserActionInternalConfiguration createUserActionInternalConfigurationFrom(
            @NonNull GetUserActionInternalConfigurationResult inResult
    ) {
        UserActionInternalConfiguration methodResult;
        if (inResult == null) {
            throw new AssertNotNullArgumentException("apiResponse");
        }

        ECheck eCheckConfig = inResult.getInternalConfiguration().getEcheck();
        InternalConfiguration.FirstIdentTanModeEnum firstIdentTanModeTmp = inResult.getInternalConfiguration().getFirstIdentTanMode();
        Boolean waitUntilConfirmedByAgent = inResult.getInternalConfiguration().getWaitUntilConfirmedByAgent();
        // EnumSet holds at most one entry per constant and iterates in enum declaration order, so
        // repeated options from the server collapse into one entry.
        Set<ETanSendOption> availableTanSendOptionSet = EnumSet.noneOf(ETanSendOption.class);
        IdentScanInfo identScanInfoTmp = inResult.getInternalConfiguration().getIdentScanInfo();

        // configure ECheck config for sms/email check
        if (eCheckConfig != null) {
            // Each API TanSendOption is mapped by its string value to the ETanSendOption constant
            // of the same name.
            for (TanSendOption tanSendOpt : eCheckConfig.getAvailableTanSendOptions()) {
                availableTanSendOptionSet.add(ETanSendOption.valueOf(tanSendOpt.getValue()));
            }

            // A send option is kept only if the matching masked contact is present. For example,
            // options [SMS, EMAIL] with a null masked mobile number and a masked email leave
            // {EMAIL}; with both masked values null the set ends up empty.
            if (availableTanSendOptionSet.contains(ETanSendOption.SMS) && eCheckConfig.getMobileNumberMasked() == null) {
                availableTanSendOptionSet.remove(ETanSendOption.SMS);
            }
            if (availableTanSendOptionSet.contains(ETanSendOption.EMAIL) && eCheckConfig.getEmailAddressMasked() == null) {
                availableTanSendOptionSet.remove(ETanSendOption.EMAIL);
            }
        }

        // The set built above is handed to the internal ECheck together with the masked contacts;
        // when the e-check block is absent, the whole ECheck is null rather than holding an empty
        // set.
        de.evvono.mobile_app.sdk.internal.ECheck eCheck = eCheckConfig != null
                ? new de.evvono.mobile_app.sdk.internal.ECheck(availableTanSendOptionSet, eCheckConfig.getEmailAddressMasked(), eCheckConfig.getMobileNumberMasked())
                : null;

        // Converted unconditionally, so the response is expected to always contain a first-ident
        // TAN mode whose value names an EFirstIdentTanMode constant.
        EFirstIdentTanMode firstIdentTanMode = EFirstIdentTanMode.valueOf(
                firstIdentTanModeTmp.getValue()
        );

        // The license and the auto-ident flag are copied only when the server sent scan info.
        de.evvono.mobile_app.sdk.internal.IdentScanInfo identScanInfo = identScanInfoTmp != null
                ? new de.evvono.mobile_app.sdk.internal.IdentScanInfo(identScanInfoTmp.getIdentScanLicense(), identScanInfoTmp.getAutoIdentEnabled())
                : null;

        // Only the two waiting-time thresholds are copied into the internal AppointmentInfo.
        AppointmentInfo appointmentInfo = inResult.getInternalConfiguration().getAppointmentInfo();
        de.evvono.mobile_app.sdk.internal.AppointmentInfo appointmentInfoResult = new de.evvono.mobile_app.sdk.internal.AppointmentInfo(
                appointmentInfo.getActualWaitingTimeThreshold(),
                appointmentInfo.getAverageWaitingTimeThreshold()
        );
        // The hint dialog keeps the server's localized title and message as they are; with no hint
        // in the response, the result has a null hint.
        de.evvono.mobile_app.sdk.internal.EndUserDialog hint = inResult.getInternalConfiguration().getHint() != null
                ? new de.evvono.mobile_app.sdk.internal.EndUserDialog(inResult.getInternalConfiguration().getHint().getLocalizedTitle(), inResult.getInternalConfiguration().getHint().getLocalizedMessage())
                : null;

        methodResult = new UserActionInternalConfiguration(
                eCheck,
                firstIdentTanMode,
                waitUntilConfirmedByAgent,
                identScanInfo,
                appointmentInfoResult,
                hint);

        return methodResult;
    }

    /**
     * Null input yields null output, which lets createUserActionStatusFrom pass an absent video
     * call info straight through.
     */
    @Override
    public VideoCallInfo createVideoCallInfoFrom(de.evvono.mobile_app.sdk.internal.generated.model.VideoCallInfo inVideoCallInfo) {
        VideoCallInfo methodResult;

        if (inVideoCallInfo == null) {
            return null;
        }
        OffsetDateTime expirationDate = inVideoCallInfo.getExpirationDate();
        OffsetDateTime nextCallcenterOpening = inVideoCallInfo.getNextCallcenterOpening();
        // Only two named entries are copied from the server's custom parameters into a new map;
        // other keys are dropped, and a missing key is stored with a null value because
        // HashMap.get returns null.
        Map<String, String> customParameter = new HashMap<>();
        customParameter.put("ahoyApiUrl", inVideoCallInfo.getCustomParameters().get("ahoyApiUrl"));
        customParameter.put("ahoyApiKey", inVideoCallInfo.getCustomParameters().get("ahoyApiKey"));

        methodResult = new VideoCallInfo(
                inVideoCallInfo.getCallAddress(),
                expirationDate,
                nextCallcenterOpening,
                customParameter
        );
        return methodResult;
    }

    /**
     * Wraps only the converted user action status; a null response raises
     * AssertNotNullArgumentException.
     */
    @Override
    public GetUserActionStatusResult createGetUserActionStatusResultFrom(
            @NonNull de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionStatusResult inResult
    ) {
        GetUserActionStatusResult method_result;
        if (inResult == null) {
            throw new AssertNotNullArgumentException("apiResponse");
        }

        UserActionStatus userActionStatus = createUserActionStatusFrom(inResult.getUserActionStatus());

        method_result = new GetUserActionStatusResult(
                userActionStatus
        );
        return method_result;
    }

    /**
     * Overload for the add-image response, which also carries a user action status; the conversion
     * is the same as for the plain status response.
     */
    @Override
    public GetUserActionStatusResult createGetUserActionStatusResultFrom(
            @NonNull PutUserActionAddImageResult inPutUserActionAddImageResult
    ) {
        GetUserActionStatusResult method_result;
        if (inPutUserActionAddImageResult == null) {
            throw new AssertNotNullArgumentException("apiResponse");
        }

        UserActionStatus userActionStatus = createUserActionStatusFrom(inPutUserActionAddImageResult.getUserActionStatus());

        method_result = new GetUserActionStatusResult(
                userActionStatus
        );
        return method_result;
    }

    /**
     * Public but not an interface override. It maps the API status into the domain
     * UserActionStatus: links become NamedLink objects with a fixed label, enums are matched by
     * name, and the nested video call info is converted too.
     */
    public UserActionStatus createUserActionStatusFrom(de.evvono.mobile_app.sdk.internal.generated.model.UserActionStatus userActionStatus) {
        UserActionStatus method_result;

        NamedLink identPostProcessContinueLink = null;
        // The continue link is optional; an unparsable one is rethrown as IllegalArgumentException
        // with a message naming the field and the parse error as cause.
        if (userActionStatus.getIdentPostProcessContinueLink() != null) {
            URI identPostProcessContinueLinkUri = null;
            try {
                identPostProcessContinueLinkUri = URI.create(userActionStatus.getIdentPostProcessContinueLink());
            }
            catch (IllegalArgumentException exception) {
                throw new IllegalArgumentException(
                        "identPostProcessContinueLink URI not valid",
                        exception
                );
            }
            // The API gives no label for these links, so both carry the same fixed text.
            identPostProcessContinueLink = new NamedLink(identPostProcessContinueLinkUri, "No label");
        }
        // The entry link is always parsed, with no null check and no message wrapping, so a bad
        // value surfaces as URI.create's own IllegalArgumentException.
        NamedLink webIdEntryLink = new NamedLink(URI.create(userActionStatus.getWebidEntryLink()), "No label");

        EIdentPrecheckState enumPrecheckState = null;

        // The precheck state is optional and stays null when absent; the ident, QES and TAN states
        // below are converted unconditionally.
        if (userActionStatus.getIdentPrecheckState() != null) {
            enumPrecheckState = EIdentPrecheckState.valueOf(userActionStatus.getIdentPrecheckState().getValue());
        }
        // The timestamp is the device's clock at conversion time, not a value from the server, so
        // two conversions of the same response carry different times.
        method_result = new UserActionStatus(
                OffsetDateTime.now(),
                EUserActionIdentState.valueOf(userActionStatus.getIdentState().getValue()),
                userActionStatus.getMismatch(),
                EUserActionQesState.valueOf(userActionStatus.getQesState().getValue()),
                EUserActionTanState.valueOf(userActionStatus.getIdentTanState().getValue()),
                identPostProcessContinueLink,
                createVideoCallInfoFrom(userActionStatus.getVideoCallInfo()),
                webIdEntryLink,
                userActionStatus.getIdentTriesLeft(),
                enumPrecheckState
        );
        return method_result;
    }

    /**
     * Converts each API legal term into an internal LegalTerm in server order. An empty list from
     * the server gives an empty result list.
     */
    @Override
    public List<LegalTerm> createListOfLegalTermFrom(@NonNull GetUserActionTermsResult inResults) {
        List<LegalTerm> method_result;
        if (inResults == null) {
            throw new AssertNotNullArgumentException("apiResponse");
        }

        List<LegalTerm> legalTerms = new ArrayList<>();

        for (de.evvono.mobile_app.sdk.internal.generated.model.LegalTerm legalTerm : inResults.getLegalTerms()) {
            NamedLink legalTermLink = null;
            if (legalTerm.getLink() != null) {
                // new URI throws the checked URISyntaxException; it is wrapped in an unchecked
                // IllegalArgumentException, so one malformed link aborts the whole list.
                try {
                    URI link = new URI(legalTerm.getLink().getUrl());
                    legalTermLink = new NamedLink(link, legalTerm.getLink().getLabel());
                }
                catch(URISyntaxException e) {
                    throw new IllegalArgumentException(e.getMessage(), e);
                }
            }
            // Mandatory and selected flags and the localized text are copied as is; the link is
            // null when the term has none.
            legalTerms.add(
                    new LegalTerm(
                            legalTerm.getIdentifier(),
                            legalTerm.getMandatory(),
                            legalTerm.getTextLocalized(),
                            legalTermLink,
                            legalTerm.getSelected()
                    )
            );
        }

        method_result = legalTerms;
        return method_result;
    }

    /**
     * Builds the request body for posting a precheck result out of the domain PrecheckIdDoc's
     * user, document and validity parts, each copied field by field into generated builder
     * objects.
     */
    @Override
    public PostUserActionPrecheckResultParams createPostUserActionPrecheckResultParamsFrom(@NonNull PrecheckIdDoc inPrecheckResultDomainObj) {
        PostUserActionPrecheckResultParams method_result;
        if (inPrecheckResultDomainObj == null) {
            throw new AssertNotNullArgumentException("precheckResultDomainObj");
        }

        // Sex is converted through its string value with fromValue, and only when present, so a
        // missing sex stays null in the request.
        User.SexEnum sex = null;
        if (inPrecheckResultDomainObj.getUser().getSex() != null) {
            sex = User.SexEnum.fromValue(inPrecheckResultDomainObj.getUser().getSex().getValue());
        }
        User user = new User()
                .address(inPrecheckResultDomainObj.getUser().getAddress())
                .city(inPrecheckResultDomainObj.getUser().getCity())
                .dateOfBirth(inPrecheckResultDomainObj.getUser().getDateOfBirth())
                .firstName(inPrecheckResultDomainObj.getUser().getFirstName())
                .lastName(inPrecheckResultDomainObj.getUser().getLastName())
                .nationality(inPrecheckResultDomainObj.getUser().getNationality())
                .sex(sex)
                .street(inPrecheckResultDomainObj.getUser().getStreet())
                .streetNo(inPrecheckResultDomainObj.getUser().getStreetNo())
                .title(inPrecheckResultDomainObj.getUser().getTitle())
                .zip(inPrecheckResultDomainObj.getUser().getZip())
                .firstNameMrz(inPrecheckResultDomainObj.getUser().getFirstNameMrz())
                .lastNameMrz(inPrecheckResultDomainObj.getUser().getLastNameMrz())
        ;

        // The document type is converted without a null check, so a precheck document is expected
        // to carry one.
        IdDocument idDocument = new IdDocument()
                .authority(inPrecheckResultDomainObj.getIdDocument().getAuthority())
                .dateOfExpiry(inPrecheckResultDomainObj.getIdDocument().getDateOfExpiry())
                .dateOfIssue(inPrecheckResultDomainObj.getIdDocument().getDateOfIssue())
                .docType(IdDocument.DocTypeEnum.fromValue(inPrecheckResultDomainObj.getIdDocument().getDocType().getValue()))
                .idNumber(inPrecheckResultDomainObj.getIdDocument().getIdNumber())
        ;
        // Five validity flags are sent here; the self-ident pass step below sends
        // documentNumberValid as well.
        IdDocumentValidity idDocumentValidity = new IdDocumentValidity()
                .dateOfBirthValid(inPrecheckResultDomainObj.getIdDocumentValidity().getDateOfBirthValid())
                .dateOfExpiryValid(inPrecheckResultDomainObj.getIdDocumentValidity().getDateOfExpiryValid())
                .lastNameValid(inPrecheckResultDomainObj.getIdDocumentValidity().getLastNameValid())
                .mrzValid(inPrecheckResultDomainObj.getIdDocumentValidity().getMrzValid())
                .valid(inPrecheckResultDomainObj.getIdDocumentValidity().getValid());

        method_result = new PostUserActionPrecheckResultParams()
                .user(user)
                .idDocument(idDocument)
                .idDocumentValidity(idDocumentValidity);

        return method_result;
    }

    /**
     * Builds the pass-step request: the same user and document mapping as the precheck, plus the
     * document-number validity flag and every captured image read from disk and Base64 encoded
     * into the body.
     */
    @Override
    public PutSelfIdentPassStepParams createPostUserActionAnalyseIdDocumentResultParamsFrom(@NonNull SelfIdentIdDoc inSelfIdentIdDoc) throws FileNotFoundException {
        PutSelfIdentPassStepParams method_result;
        if (inSelfIdentIdDoc == null) {
            throw new AssertNotNullArgumentException("precheckResultDomainObj");
        }

        User.SexEnum sex = null;
        if (inSelfIdentIdDoc.getUser().getSex() != null) {
            sex = User.SexEnum.fromValue(inSelfIdentIdDoc.getUser().getSex().getValue());
        }
        User user = new User()
                .address(inSelfIdentIdDoc.getUser().getAddress())
                .city(inSelfIdentIdDoc.getUser().getCity())
                .dateOfBirth(inSelfIdentIdDoc.getUser().getDateOfBirth())
                .firstName(inSelfIdentIdDoc.getUser().getFirstName())
                .lastName(inSelfIdentIdDoc.getUser().getLastName())
                .nationality(inSelfIdentIdDoc.getUser().getNationality())
                .sex(sex)
                .street(inSelfIdentIdDoc.getUser().getStreet())
                .streetNo(inSelfIdentIdDoc.getUser().getStreetNo())
                .title(inSelfIdentIdDoc.getUser().getTitle())
                .zip(inSelfIdentIdDoc.getUser().getZip())
                .firstNameMrz(inSelfIdentIdDoc.getUser().getFirstNameMrz())
                .lastNameMrz(inSelfIdentIdDoc.getUser().getLastNameMrz())
        ;

        IdDocument idDocument = new IdDocument()
                .authority(inSelfIdentIdDoc.getIdDocument().getAuthority())
                .dateOfExpiry(inSelfIdentIdDoc.getIdDocument().getDateOfExpiry())
                .dateOfIssue(inSelfIdentIdDoc.getIdDocument().getDateOfIssue())
                .docType(IdDocument.DocTypeEnum.fromValue(inSelfIdentIdDoc.getIdDocument().getDocType().getValue()))
                .idNumber(inSelfIdentIdDoc.getIdDocument().getIdNumber())
        ;
        IdDocumentValidity idDocumentValidity = new IdDocumentValidity()
                .dateOfBirthValid(inSelfIdentIdDoc.getIdDocumentValidity().getDateOfBirthValid())
                .dateOfExpiryValid(inSelfIdentIdDoc.getIdDocumentValidity().getDateOfExpiryValid())
                .lastNameValid(inSelfIdentIdDoc.getIdDocumentValidity().getLastNameValid())
                .mrzValid(inSelfIdentIdDoc.getIdDocumentValidity().getMrzValid())
                .valid(inSelfIdentIdDoc.getIdDocumentValidity().getValid())
                .documentNumberValid(inSelfIdentIdDoc.getIdDocumentValidity().getDocumentNumberValid());


        // Images are processed in list order, and each request image takes its MIME type and image
        // type from the matching domain image.
        List<SelfIdentImage> selfIdentImageList = inSelfIdentIdDoc.getImages();
        List<de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentImage> selfIdentImageRequestList = new ArrayList<>();
        for (int i = 0; i < selfIdentImageList.size(); i++) {
            EImageType imageType = selfIdentImageList.get(i).getImageType();
            File selfIdentImageFile = selfIdentImageList.get(i).getFile();
            byte[] byteArrayImg;
            try {
                // The whole file is read into memory; any IOException becomes a
                // FileNotFoundException, the only checked exception this method declares.
                byteArrayImg = WebIdFileHelper.convertFileToByteArray(selfIdentImageFile);
            } catch (IOException e) {
                throw new FileNotFoundException("Base 64 conversion failed");
            }
            // Flag 0 is Base64.DEFAULT, so the output is padded and broken into lines rather than
            // a single unwrapped string.
            String encodedImg = Base64.encodeToString(byteArrayImg, 0);
            de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentImage selfIdentImage = new de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentImage();
            selfIdentImage.setMimeType(selfIdentImageList.get(i).getMimeType());
            selfIdentImage.setImageType(de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentImage.ImageTypeEnum.valueOf(imageType.getValue()));
            selfIdentImage.setContentAsBase64(encodedImg);
            // Index i always equals the list's current size here, so this appends and keeps the
            // request order the same as the input order.
            selfIdentImageRequestList.add(i, selfIdentImage);
        }

        method_result = new PutSelfIdentPassStepParams()
                .user(user)
                .idDocument(idDocument)
                .idDocumentValidity(idDocumentValidity)
                .images(selfIdentImageRequestList);
        return method_result;
    }

    /**
     * Portrait-step variant of the image encoding above: it needs no user or document data, only
     * the images, each read and encoded the same way. An empty list yields a request with an empty
     * image list.
     */
    @Override
    public PutSelfIdentPortraitStepParams createPostUserActionAnalyseIdDocumentResultParamsFrom(@NonNull List<SelfIdentImage> inPortraitImageList) throws FileNotFoundException {
        PutSelfIdentPortraitStepParams method_result;

        List<de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentImage> portraitImageList = new ArrayList<>();

        for (int i = 0; i < inPortraitImageList.size(); i++) {
            EImageType imageType = inPortraitImageList.get(i).getImageType();
            File selfIdentImageFile = inPortraitImageList.get(i).getFile();
            byte[] byteArrayImg;
            try {
                byteArrayImg = WebIdFileHelper.convertFileToByteArray(selfIdentImageFile);
            } catch (IOException e) {
                throw new FileNotFoundException("Base 64 conversion failed");
            }
            String encodedImg = Base64.encodeToString(byteArrayImg, 0);
            de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentImage selfIdentImage = new de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentImage();
            selfIdentImage.setMimeType(inPortraitImageList.get(i).getMimeType());
            selfIdentImage.setImageType(de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentImage.ImageTypeEnum.valueOf(imageType.getValue()));
            selfIdentImage.setContentAsBase64(encodedImg);
            portraitImageList.add(i, selfIdentImage);
        }

        method_result = new PutSelfIdentPortraitStepParams()
                .images(portraitImageList);

        return method_result;
    }

    /**
     * Copies only each appointment's time into an AppointmentSlot, keeping server order.
     */
    @Override
    public GetUserActionAppointmentSlotsResult createUserActionAppointmenSlotsResultFrom(@NonNull de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionAppointmentSlotsResult inResult) {
        GetUserActionAppointmentSlotsResult method_result;
        if (inResult == null) {
            throw new AssertNotNullArgumentException("apiResponse");
        }

        List<AppointmentSlot> appointmentSlots = new ArrayList<>();
        for (Appointment slot : inResult.getAppointmentSlots()) {
            appointmentSlots.add(
                    new AppointmentSlot(
                            slot.getTime()
                    )
            );
        }
        method_result = new GetUserActionAppointmentSlotsResult(appointmentSlots);

        return method_result;
    }

    /**
     * Maps a self-ident step response onto internal enums by explicit switch rather than valueOf,
     * so an API value with no matching case does not throw.
     */
    @Override
    public SelfIdentStepResult createSelfIdentStepResultFrom(@NonNull de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentStepResult inResult) {
        SelfIdentStepResult methodResult;
        if (inResult == null) {
            throw new AssertNotNullArgumentException("apiResponse");
        }

        // Any status not named in a case keeps this ERROR default, for example a status constant
        // added to the API later.
        ESelfIdentStatus status = ESelfIdentStatus.ERROR;
        switch (inResult.getStatus()) {
            case VALID:
                status = ESelfIdentStatus.VALID;
                break;
            case INVALID_RECOGNITION:
                status = ESelfIdentStatus.INVALID_RECOGNITION;
                break;
            case INVALID_SELF_IDENT:
                status = ESelfIdentStatus.INVALID_SELF_IDENT;
                break;
            case DOCUMENT_EXPIRED:
                status = ESelfIdentStatus.DOCUMENT_EXPIRED;
                break;
            case PAGE_MISSING:
                status = ESelfIdentStatus.PAGE_MISSING;
                break;
            case PORTRAIT_MISSING:
                status = ESelfIdentStatus.PORTRAIT_MISSING;
                break;
            case FATAL_ERROR:
                status = ESelfIdentStatus.FATAL_ERROR;
                break;
            case USER_ACTION_EXPIRED:
                status = ESelfIdentStatus.USER_ACTION_EXPIRED;
                break;
        }

        // nextStep stays null both when the server sends no step and when it sends a step without
        // a case here.
        ESelfIdentCurrentStep nextStep = null;
        if (inResult.getCurrentStep() != null) {
            switch (inResult.getCurrentStep()) {
                case PASS:
                    nextStep = ESelfIdentCurrentStep.PASS;
                    break;
                case PORTRAIT:
                    nextStep = ESelfIdentCurrentStep.PORTRAIT;
                    break;
                case FINISHED:
                    nextStep = ESelfIdentCurrentStep.FINISHED;
                    break;
                case VIDEO_IDENT:
                    nextStep = ESelfIdentCurrentStep.VIDEO_IDENT;
                    break;
            }
        }

        // The retry flag is specific to step results; the status conversion below carries liveness
        // and portrait-extraction flags instead.
        methodResult = new SelfIdentStepResult(
                status,
                nextStep,
                inResult.getRetryAllowed(),
                inResult.getSuccess(),
                inResult.getMessage()
        );
        return methodResult;
    }

    /**
     * Same status and step mapping as the step result, but it also forwards the response's session
     * token to the registered handler before building the result.
     */
    @Override
    public SelfIdentStatus createSelfIdentStatusFrom(@NonNull de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentStatus inSelfIdentStatus) {
        SelfIdentStatus methodResult;

        ESelfIdentStatus status = ESelfIdentStatus.ERROR;
        switch (inSelfIdentStatus.getStatus()) {
            case VALID:
                status = ESelfIdentStatus.VALID;
                break;
            case INVALID_RECOGNITION:
                status = ESelfIdentStatus.INVALID_RECOGNITION;
                break;
            case INVALID_SELF_IDENT:
                status = ESelfIdentStatus.INVALID_SELF_IDENT;
                break;
            case DOCUMENT_EXPIRED:
                status = ESelfIdentStatus.DOCUMENT_EXPIRED;
                break;
            case PAGE_MISSING:
                status = ESelfIdentStatus.PAGE_MISSING;
                break;
            case PORTRAIT_MISSING:
                status = ESelfIdentStatus.PORTRAIT_MISSING;
                break;
            case FATAL_ERROR:
                status = ESelfIdentStatus.FATAL_ERROR;
                break;
            case USER_ACTION_EXPIRED:
                status = ESelfIdentStatus.USER_ACTION_EXPIRED;
                break;
        }

        ESelfIdentCurrentStep nextStep = null;
        if (inSelfIdentStatus.getCurrentStep() != null) {
            switch (inSelfIdentStatus.getCurrentStep()) {
                case PASS:
                    nextStep = ESelfIdentCurrentStep.PASS;
                    break;
                case PORTRAIT:
                    nextStep = ESelfIdentCurrentStep.PORTRAIT;
                    break;
                case FINISHED:
                    nextStep = ESelfIdentCurrentStep.FINISHED;
                    break;
                case VIDEO_IDENT:
                    nextStep = ESelfIdentCurrentStep.VIDEO_IDENT;
                    break;
            }
        }
        // The token is forwarded before the result exists, so a handler sees the new token even if
        // building SelfIdentStatus later fails. A null token is passed on as is.
        updateSessionToken(inSelfIdentStatus.getSessionToken());

        methodResult = new SelfIdentStatus(
                status,
                nextStep,
                inSelfIdentStatus.getSuccess(),
                inSelfIdentStatus.getMessage(),
                inSelfIdentStatus.getLivenessDetectionEnabled(),
                inSelfIdentStatus.getExtractPortraitFromPass()
        );
        return methodResult;
    }

    /**
     * The handler is optional: without one the token is not stored anywhere by this class.
     */
    private void updateSessionToken(String inSessionToken) {
        if (handleSessionToken != null) {
            handleSessionToken.set(inSessionToken);
        }
    }
}
