/*
 * Declares the data classes that JSON responses from the backend are read into, and holds no logic
 * of its own. Each nested class mirrors one response body. Gson is in use, since the
 * SerializedName annotation comes from it, and it matches each property name to a JSON key unless
 * an annotation names the key. Several classes nest other classes or enums from this file, so the
 * shape of a response is set by how these types are combined.
 */
package de.lanrovo.data.models

import com.google.gson.annotations.SerializedName
import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel

/**
 * The outer class has no members of its own and only groups the response types, which callers
 * reach as HttpResponse.Country, HttpResponse.Tokens and so on.
 */
class HttpResponse {

    data class Country(
        val name: String,
        val countryCode: String,
        val areaCode: String?,
        val fatcaRelevance: Boolean,
        val eu: Boolean,
    )

    data class Countdown(val countdownInSeconds: Int)

    data class UserAccount(
        val registrationId: String,
        val countdownInSeconds: Int,
    )

    data class Citizenships(
        val countryCode: String,
        val primary: Boolean,
    )

    data class BirthplaceSearch(
        val city: String,
        val countryCode: String,
    )

    data class Tokens(
        val refreshToken: String,
        val sessionToken: String,
        val accountState: String,
        val jurisdiction: String,
    )

    /**
     * Here sessionToken and accountState are nested objects, while Tokens carries accountState as
     * a plain string, so the two classes fit differently shaped payloads.
     */
    data class SessionTokens(
        val sessionToken: SessionToken,
        val accountState: AccountState,
        val jurisdiction: String,
    )

    data class AccountState(val accountState: String)

    data class AutocompleteAddress(
        val placeId: String,
        val mainText: String,
        val secondaryText: String?,
        val mainTextMatchedSubstrings: List<MatchedAddressSubstrings>
    )

    /**
     * Each entry points into the mainText of an AutocompleteAddress by start and length; offset 0
     * with length 3 covers its first three characters.
     */
    data class MatchedAddressSubstrings(
        val offset: Int,
        val length: Int
    )

    /**
     * Every field is nullable, so any part of the address may be absent from the response and
     * callers must handle null for each one.
     */
    data class Address(
        val street: String?,
        val streetNumber: String?,
        val postalCode: String?,
        val city: String?,
        val country: String?,
        val countryCode: String?
    )

    data class Terms(
        val id: String,
        val title: String,
        val description: String,
        val required: Boolean,
        val documents: List<TermsDocument>,
    )

    data class TermsDocument(
        val title: String,
        val url: String,
    )

    /**
     * Unlike PinReset, requiresPuk is nullable here as well as the countdown, so a change process
     * may report neither value.
     */
    data class ChangeProcess(
        val processId: String,
        val requiresPuk: Boolean?,
        val countdownInSeconds: Int?,
    )

    data class ResetToken(
        val token: String,
    )

    data class PinReset(
        val processId: String,
        val requiresPuk: Boolean,
        val countdownInSeconds: Int?
    )

    /**
     * The nested name, address and birthplace reuse the settings feature's remote models rather
     * than types declared in this file.
     */
    data class PersonalData(
        val name: RemoteSettingsModel.SettingsName,
        val email: String,
        val postalAddress: RemoteSettingsModel.SettingsAddress,
        val birthday: String,
        val birthplace: RemoteSettingsModel.SettingsBirthplace,
        val usTaxResidency: Boolean,
        val referenceAccount: String,
        val taxresidencies: List<String>,
        val citizenships: List<String>,
        val phoneNumber: String
    )

    data class PostalAddress(
        val street: String,
        val houseNo: String,
        val postalCode: String,
        val city: String,
        val country: String,
    )

    data class KycVerification(
        val provider: Provider,
        val verificationInProcess: Boolean,
        val tnc: String
    ) {
        // These constants have no SerializedName, so Gson matches them only by their exact names.
        enum class Provider {
            @Suppress("unused")
            WEB_ID,
            @Suppress("unused")
            FOURTHLINE
        }
    }

    data class WebIdTanVerification(val result: String, val msg: String?)

    data class KycState(
        val actionId: String,
        val state: String,
        val webIdBaseUrl: String,
        val informationDialog: KycInformationDialog?,
    ) {
        data class KycInformationDialog(val title: String, val message: String)
    }

    data class KycWorkingHours(
        val openTime: String,
        val closeTime: String,
        val closed: Boolean,
    )

    data class WebIdQueue(
        val result: Boolean,
        val msg: WebIdQueueMessage,
        val errType: String,
    )

    data class WebIdQueueMessage(
        val status: Int,
        val queue: String,
        @SerializedName("msg_txt")
        val msgTxt: String,
    )

    /**
     * This class has the same fields as WebIdQueue, but msg is a plain string here rather than a
     * WebIdQueueMessage.
     */
    data class WebIdError(val result: Boolean, val msg: String, val errType: String)

    data class BlockerState(
        val recommendedVersion: BlockerVersions,
        val deprecatedVersion: BlockerVersions,
    )

    data class BlockerVersions(
        val ios: String,
        val android: String,
    )

    data class PayoutProcess(val txId: String, val countdownInSeconds: Int)

    data class DocumentCenter(val documents: List<DocumentCenterDocument>)
    data class DocumentCenterDocument(
        val id: String,
        val title: String,
        val description: String,
        val contentType: String,
        val url: String
    )

    data class RegistrationAccount(val registrationAccount: Boolean)

    data class AddressVerificationDocumentType(
        val type: String,
        val description: String,
        val dateRequired: Boolean,
        val maximumAgeSeconds: Int
    )

    data class DocumentUploadUrl(val uploadUrl: String)

    data class RegistrationCountry(
        val name: String,
        val countryCode: String,
        val availability: Availability
    ) {
        /**
         * The annotations map the upper-case wire values to these constant names; a value matching
         * none of them leaves availability null when Gson reads it.
         */
        enum class Availability {
            @SerializedName("REGULAR")
            Regular,

            @SerializedName("WAITINGLIST")
            WaitingList,

            @SerializedName("POTENTIAL")
            Potential
        }
    }
}
