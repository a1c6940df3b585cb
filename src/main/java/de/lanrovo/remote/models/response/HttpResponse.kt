/*
 * Declares the shapes of backend JSON replies as nested data classes that Gson fills by
 * reflection. Each property name is also its JSON key unless a SerializedName annotation overrides
 * it, so renaming a property changes which key is read. Several types nest others, such as
 * SessionTokens holding AccountState and BackendFeature and KycState holding its dialog, so one
 * reply parses into the whole tree at once. Every class carries @Keep so that shrinking does not
 * remove or rename the names that reflection reads.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.models.response.settings.RemoteSettingsModel
import de.lanrovo.remote.models.response.timeline.AttributeAction

/**
 * The outer class has no members of its own; it only scopes the reply types, which callers name as
 * HttpResponse.SomeType.
 */
@Keep
class HttpResponse {

    /**
     * Unlike Tokens, the session token and account state arrive here as nested objects and there
     * is no refresh token; userID is the only nullable field.
     */
    @Keep
    data class SessionTokens(
        val sessionToken: SessionToken,
        val accountState: AccountState,
        val jurisdiction: String,
        val backendFeatures: List<BackendFeature>,
        val trackingId: String,
        val userID: String?
    )

    @Keep
    data class AccountState(
        val accountState: String
    )

    @Keep
    data class BackendFeature(
        val feature: String
    )

    @Keep
    data class SubmitPersonalData(
        val action :AttributeAction
    )

    /**
     * Name, address and birthplace reuse settings model types, so changing those classes also
     * changes how this reply parses; referenceAccountV2 is the only nullable field.
     */
    @Keep
    data class PersonalData(
        val name: RemoteSettingsModel.SettingsName,
        val email: String,
        val postalAddress: RemoteSettingsModel.SettingsAddress,
        val birthday: String,
        val birthplace: RemoteSettingsModel.SettingsBirthplace,
        val usTaxResidency: Boolean,
        val referenceAccountV2: String?,
        val taxresidencies: List<String>,
        val citizenships: List<String>,
        val phoneNumber: String
    )

    @Keep
    data class UserAccount(
        val registrationId: String,
        val countdownInSeconds: Int
    )

    @Keep
    data class Occupation(
        val text: String,
        val key: String
    )

    @Keep
    data class Country(
        val name: String,
        val countryCode: String,
        val areaCode: String?,
        val fatcaRelevance: Boolean,
        val eu: Boolean

    )

    @Keep
    data class PostalAddress(
        val street: String,
        val houseNo: String,
        val postalCode: String,
        val city: String,
        val country: String
    )

    @Keep
    data class Terms(
        val id: String,
        val title: String,
        val description: String,
        val required: Boolean,
        val documents: List<TermsDocument>
    )

    @Keep
    data class TermsDocument(
        val title: String,
        val url: String
    )

    /**
     * informationDialog is nullable, so callers must handle a KYC state that comes without a
     * dialog.
     */
    @Keep
    data class KycState(
        val actionId: String,
        val state: String,
        val webIdBaseUrl: String,
        val informationDialog: KycInformationDialog?
    ) {
        @Keep
        data class KycInformationDialog(
            val title: String,
            val message: String
        )
    }

    @Keep
    data class WebIdQueue(
        val result: Boolean,
        val msg: WebIdQueueMessage,
        val errType: String
    )

    /**
     * The JSON key msg_txt is mapped to msgTxt; without the annotation Gson would look for a key
     * literally named msgTxt and leave the field unset.
     */
    @Keep
    data class WebIdQueueMessage(
        val status: Int,
        val queue: String,
        @SerializedName("msg_txt")
        val msgTxt: String
    )

    @Keep
    data class InvitationCodeRequestApiModel(
        val code: String
    )

    @Keep
    data class Countdown(
        val countdownInSeconds: Int
    )

    /**
     * Flat counterpart of SessionTokens: it adds refreshToken, and accountState is a plain string
     * rather than an AccountState object.
     */
    @Keep
    data class Tokens(
        val refreshToken: String,
        val sessionToken: String,
        val accountState: String,
        val jurisdiction: String,
        val backendFeatures: List<BackendFeature>,
        val trackingId: String,
        val userID: String?
    )

    /**
     * PinReset declares requiresPuk as non-null, whereas ChangeProcess below lets it be null; both
     * let the countdown be null.
     */
    @Keep
    data class PinReset(
        val processId: String,
        val requiresPuk: Boolean,
        val countdownInSeconds: Int?
    )

    @Keep
    data class ChangeProcess(
        val processId: String,
        val requiresPuk: Boolean?,
        val countdownInSeconds: Int?
    )

    @Keep
    data class AutocompleteAddress(
        val placeId: String,
        val mainText: String,
        val secondaryText: String?,
        val mainTextMatchedSubstrings: List<MatchedAddressSubstrings>
    )

    /**
     * Each entry is one offset and length pair; instances appear only in
     * AutocompleteAddress.mainTextMatchedSubstrings.
     */
    @Keep
    data class MatchedAddressSubstrings(
        val offset: Int,
        val length: Int
    )

    @Keep
    data class RegistrationAccount(
        val registrationAccount: Boolean
    )

    @Keep
    data class ResetToken(
        val token: String
    )

    @Keep
    data class ChangePhoneNumberCountdown(
        val countdownInSeconds: Int,
        val processId: String
    )

    /**
     * The recommended and deprecated entries hold one version string per platform, while
     * blockedVersions holds a list per platform, so several versions can be blocked at once.
     */
    @Keep
    data class BlockerState(
        val recommendedVersion: BlockerVersion,
        val deprecatedVersion: BlockerVersion,
        val blockedVersions: BlockerVersions
    )

    @Keep
    data class BlockerVersion(
        val ios: String,
        val android: String
    )

    @Keep
    data class BlockerVersions(
        val ios: List<String>,
        val android: List<String>
    )

    @Keep
    data class WebIdTanVerification(
        val result: String,
        val msg: String?
    )

    @Keep
    data class DocumentUploadUrl(
        val uploadUrl: String
    )

    @Keep
    data class DocumentCenterDocument(
        val id: String,
        val title: String,
        val description: String,
        val contentType: String,
        val url: String
    )

    /**
     * The reply key is maximumAge while the property is named differently, so the SerializedName
     * annotation must stay whenever the property is renamed.
     */
    @Keep
    data class AddressVerificationDocumentType(
        val type: String,
        val description: String,
        val dateRequired: Boolean,
        @SerializedName("maximumAge")
        val maximumAgeSeconds: Int
    )

    @Keep
    data class CompleteRegistration(
        val accountState: String,
        val stockPerkEligibility: Boolean,
        val stockPerks: List<StockPerkRegistration>
    ) {
        @Keep
        data class StockPerkRegistration(
            val instrumentId: String,
            val name: String,
            val header: String?,
            val subHeader: String?
        )
    }

    @Keep
    data class PayoutProcess(
        val txId: String,
        val countdownInSeconds: Int
    )
}
