/*
 * Converts network response models, mostly nested HttpResponse types plus one remote settings
 * type, into domain models. Some functions convert a single object or a list, and others run on
 * RxJava Observables, where each emitted response is converted inside map. Country codes become
 * Region values through Region.fromCountryCode throughout. Account state strings go through one
 * shared string matcher, which the token mapper and the account state mapper both call. The
 * functions hold no state, so they can be called in any order.
 */
package de.lanrovo.data.mapper

import de.lanrovo.common.feature.domain.auth.AccountState
import de.lanrovo.common.feature.domain.auth.AccountStateModel
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel
import de.lanrovo.common.feature.settings.domain.Address
import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.domain.model.auth.AuthTokens
import de.lanrovo.domain.model.auth.PinReset
import de.lanrovo.domain.model.auth.RegistrationAccount
import de.lanrovo.domain.model.auth.ResetToken
import de.lanrovo.domain.model.portfolio.PayoutProcess
import de.lanrovo.domain.model.user.AddressVerificationDocumentType
import de.lanrovo.domain.model.user.AutocompleteAddress
import de.lanrovo.domain.model.user.Birthplace
import de.lanrovo.domain.model.user.ChangeProcess
import de.lanrovo.domain.model.user.Citizenship
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.model.user.Country
import de.lanrovo.domain.model.user.DocumentCenterDocument
import de.lanrovo.domain.model.user.DocumentUploadUrl
import de.lanrovo.domain.model.user.KycVerification
import de.lanrovo.domain.model.user.MatchedAddressSubstrings
import de.lanrovo.domain.model.user.PersonalData
import de.lanrovo.domain.model.user.PostalAddress
import de.lanrovo.domain.model.user.Terms
import de.lanrovo.domain.model.user.TermsDocument

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

/**
 * The alias only renames String, so the extension declared on it further down can be called on any
 * String value.
 */
private typealias DataModelAccountState = String

/**
 * Each emitted response is wrapped as it arrives, and only its token field is carried over.
 */
internal fun Observable<HttpResponse.ResetToken>.mapToResetToken(): Observable<ResetToken> =
    map { token -> ResetToken(token = token.token) }

/**
 * The arguments are positional, so their order must match the PinReset constructor: process id,
 * PUK flag, then countdown seconds.
 */
internal fun Observable<HttpResponse.PinReset>.toPinReset(): Observable<PinReset> =
    map { reset ->
        PinReset(reset.processId, reset.requiresPuk, reset.countdownInSeconds)
    }

/**
 * This copies the same three fields as the PinReset mapper but passes them by name, so the
 * constructor order does not matter here.
 */
internal fun Observable<HttpResponse.ChangeProcess>.mapToChangeProcess(): Observable<ChangeProcess> =
    map { process ->
        ChangeProcess(
            processId = process.processId,
            requiresPuk = process.requiresPuk,
            countdownInSeconds = process.countdownInSeconds,
        )
    }

internal fun HttpResponse.Countdown.mapToCountdown() = Countdown(countdownInSeconds = countdownInSeconds)

/**
 * The raw account state string goes through the string matcher, so a value it does not recognise
 * becomes AccountState.Unknown instead of failing. The jurisdiction country code is turned into a
 * Region and wrapped in Jurisdiction.
 */
internal fun HttpResponse.Tokens.mapToAuthTokens(): AuthTokens =
    AuthTokens(
        accountState = this.accountState.mapToAccountState(),
        refreshToken = this.refreshToken,
        sessionToken = this.sessionToken,
        jurisdiction = Jurisdiction(Region.fromCountryCode(this.jurisdiction)),
    )

/**
 * The fields are passed by position: street, house number, postal code, city, then country.
 */
internal fun Observable<HttpResponse.PostalAddress>.mapToPostalAddress() =
    map { address ->
        PostalAddress(
            address.street,
            address.houseNo,
            address.postalCode,
            address.city,
            address.country
        )
    }

/**
 * Despite the List in its name, this converts one suggestion. Its matched substrings are converted
 * one by one and keep their order.
 */
internal fun HttpResponse.AutocompleteAddress.mapToAutocompleteAddressList() =
    AutocompleteAddress(
        placeId = placeId,
        mainText = mainText,
        secondaryText = secondaryText,
        mainTextMatchedSubstrings = mainTextMatchedSubstrings.map { it.mapToMatchedAddressSubstrings() }
    )

internal fun HttpResponse.MatchedAddressSubstrings.mapToMatchedAddressSubstrings() =
    MatchedAddressSubstrings(
        offset = offset,
        length = length
    )

/**
 * A null city, street, street number or postal code becomes an empty text, so the domain Address
 * always holds text. A null countryCode stays null and is never passed to fromCountryCode.
 */
internal fun HttpResponse.Address.mapToAddress() =
    Address(
        city = city ?: "",
        street = street ?: "",
        houseNo = streetNumber ?: "",
        zip = postalCode ?: "",
        country = country,
        countryCode = countryCode?.let(Region::fromCountryCode),
    )

internal fun HttpResponse.BirthplaceSearch.mapToBirthplace() =
    Birthplace(
        city = city,
        region = Region.fromCountryCode(countryCode)
    )

/**
 * The primary flag is copied per entry, and nothing checks how many entries are marked primary.
 */
internal fun List<HttpResponse.Citizenships>.mapToCitizenshipList() =
    map {
        Citizenship(
            region = Region.fromCountryCode(it.countryCode),
            isPrimary = it.primary
        )
    }

/**
 * The nested documents of each terms entry are converted by the list mapper below.
 */
internal fun List<HttpResponse.Terms>.mapToTermsList() =
    map {
        Terms(
            id = it.id,
            title = it.title,
            description = it.description,
            required = it.required,
            documents = it.documents.mapToTermDocumentList()
        )
    }

internal fun List<HttpResponse.TermsDocument>.mapToTermDocumentList() =
    map {
        TermsDocument(
            title = it.title,
            url = it.url
        )
    }

/**
 * The fields are passed by position: name, region, area code, FATCA relevance, then the EU flag.
 */
internal fun List<HttpResponse.Country>.mapToCountryList() =
    map {
        Country(
            it.name,
            Region.fromCountryCode(it.countryCode),
            it.areaCode,
            it.fatcaRelevance,
            it.eu
        )
    }

/**
 * This delegates to the string matcher, so it shares the same fallback to Unknown.
 */
internal fun HttpResponse.AccountState.mapToAccountState() =
    AccountStateModel(accountState = accountState.mapToAccountState())

/**
 * The address region is derived from postalAddress.country, so that field is read as a country
 * code. The nested birthplace is split into its name and a birth country Region. Every tax
 * residency and citizenship code is mapped to a Region in its original order.
 */
internal fun HttpResponse.PersonalData.mapToPersonalData() =
    PersonalData(
        firstName = this.name.first,
        lastName = this.name.last,
        email = this.email,
        postalAddress = Address(
            postalAddress.street,
            postalAddress.houseNo,
            postalAddress.zip,
            postalAddress.city,
            postalAddress.country,
            Region.fromCountryCode(postalAddress.country)
        ),
        birthdate = this.birthday,
        birthplace = this.birthplace.birthplace,
        birthcountry = Region.fromCountryCode(this.birthplace.birthcountry),
        usTaxResidency = this.usTaxResidency,
        referenceAccount = this.referenceAccount,
        taxresidencies = this.taxresidencies.map(Region::fromCountryCode),
        citizenships = this.citizenships.map(Region::fromCountryCode),
        phoneNumber = this.phoneNumber
    )

/**
 * The string is compared with each constant's name exactly and with case counted. For example,
 * "Active" gives Active, while "active" or any other unlisted text gives Unknown.
 */
internal fun DataModelAccountState.mapToAccountState(): AccountState =
    when (this) {
        AccountState.RegistrationPersonal.name -> AccountState.RegistrationPersonal
        AccountState.RegistrationKyc.name -> AccountState.RegistrationKyc
        AccountState.RegistrationKnowledgeApprovals.name -> AccountState.RegistrationKnowledgeApprovals
        AccountState.RegistrationInReview.name -> AccountState.RegistrationInReview
        AccountState.RegistrationAddressVerification.name -> AccountState.RegistrationAddressVerification
        AccountState.Active.name -> AccountState.Active
        else -> AccountState.Unknown
    }

/**
 * The response's txId becomes the domain processId.
 */
internal fun HttpResponse.PayoutProcess.mapToPayoutProcess() =
    PayoutProcess(
        processId = txId,
        countdownInSeconds = countdownInSeconds
    )

/**
 * Only the documents list of the response is used, and each entry becomes one domain document.
 */
internal fun HttpResponse.DocumentCenter.mapToDocumentCenterDocumentList() =
    documents.map {
        DocumentCenterDocument(
            id = it.id,
            title = it.title,
            description = it.description,
            contentType = it.contentType,
            url = it.url
        )
    }

internal fun HttpResponse.RegistrationAccount.mapToRegistrationAccount() =
    RegistrationAccount(registrationAccount = registrationAccount)

/**
 * The seconds value is widened to Long and then converted to milliseconds. For example, 3600
 * seconds becomes 3,600,000 ms.
 */
internal fun HttpResponse.AddressVerificationDocumentType.mapToDocumentType() =
    AddressVerificationDocumentType(
        type = type,
        description = description,
        dateRequired = dateRequired,
        maximumAgeMillis = TimeUnit.SECONDS.toMillis(maximumAgeSeconds.toLong())
    )

internal fun HttpResponse.DocumentUploadUrl.mapDocumentUploadUrl() =
    DocumentUploadUrl(uploadUrl = uploadUrl)

/**
 * The input here is the remote settings model, not an HttpResponse type. Each country code is
 * converted, and the TIN is copied unchanged.
 */
internal fun List<RemoteSettingsModel.TaxResidency>.mapToTaxResidencyList() =
    map {
        TaxResidency(
            region = Region.fromCountryCode(it.countryCode),
            tin = it.tin
        )
    }

/**
 * The when has no else branch, so it compiles only while it covers every response provider; a new
 * provider must be mapped here. The tnc field becomes tncLink.
 */
internal fun HttpResponse.KycVerification.mapToKycVerification() =
    KycVerification(
        provider =
            when (this.provider) {
                HttpResponse.KycVerification.Provider.FOURTHLINE -> KycVerification.Provider.FOURTHLINE
                HttpResponse.KycVerification.Provider.WEB_ID -> KycVerification.Provider.WEB_ID
            },
        verificationInProcess = verificationInProcess,
        tncLink = tnc
    )
