/*
 * Turns registration responses from the network into HttpResponse models, and personal data into
 * RemoteSettingsModel types. Each mapper is an extension function that builds its target from the
 * receiver's fields. Nested lists and objects are handed to the sibling mappers in this file:
 * autocomplete matches, terms documents, and the name, address and birthplace of personal data.
 * The functions share no state and can be called in any order.
 */
package de.lanrovo.remote.mapper

import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.models.response.AccountStateRemoteModel
import de.lanrovo.remote.models.response.AddressRemoteModel
import de.lanrovo.remote.models.response.AddressVerificationDocumentTypeRemoteModel
import de.lanrovo.remote.models.response.AutocompleteAddressRemoteModel
import de.lanrovo.remote.models.response.BirthplaceSearchRemoteModel
import de.lanrovo.remote.models.response.ChangeAddressRemoteModel
import de.lanrovo.remote.models.response.ChangeBirthplaceRemoteModel
import de.lanrovo.remote.models.response.ChangeNameRemoteModel
import de.lanrovo.remote.models.response.CitizenshipsRemoteModel
import de.lanrovo.remote.models.response.DocumentUploadUrlRemoteModel
import de.lanrovo.remote.models.response.MatchedAddressSubstringsRemoteModel
import de.lanrovo.remote.models.response.PersonalDataRemoteModel
import de.lanrovo.remote.models.response.TermsDocumentRemoteModel
import de.lanrovo.remote.models.response.TermsRemoteModel

/**
 * City and countryCode are copied with no validation or lookup.
 */
fun BirthplaceSearchRemoteModel.mapToBirthplaceSearch(): HttpResponse.BirthplaceSearch =
    HttpResponse.BirthplaceSearch(
        city = city,
        countryCode = countryCode
    )

/**
 * The remote countryCode is copied unchanged; no lookup turns the code into a name.
 */
fun CitizenshipsRemoteModel.mapToCitizenship(): HttpResponse.Citizenships =
    HttpResponse.Citizenships(
        primary = primary,
        countryCode = countryCode
    )

/**
 * Each matched substring goes through mapToMatchedAddressSubstrings, and the list keeps its order.
 * An empty list stays empty, and two matches give two converted entries.
 */
fun AutocompleteAddressRemoteModel.mapToAutocompleteAddress(): HttpResponse.AutocompleteAddress =
    HttpResponse.AutocompleteAddress(
        placeId = placeId,
        mainText = mainText,
        secondaryText = secondaryText,
        mainTextMatchedSubstrings = mainTextMatchedSubstrings.map { it.mapToMatchedAddressSubstrings() })

/**
 * Offset and length are copied as they are, with no range check against any text.
 */
fun MatchedAddressSubstringsRemoteModel.mapToMatchedAddressSubstrings(): HttpResponse.MatchedAddressSubstrings =
    HttpResponse.MatchedAddressSubstrings(
        length = length,
        offset = offset
    )

fun AddressRemoteModel.mapToAddress(): HttpResponse.Address = HttpResponse.Address(
    country = country,
    countryCode = countryCode,
    street = street,
    streetNumber = streetNumber,
    postalCode = postalCode,
    city = city
)

/**
 * The documents are converted one by one through mapToTermsDocument, keeping their order. The
 * required flag is passed through.
 */
fun TermsRemoteModel.mapToTerms(): HttpResponse.Terms = HttpResponse.Terms(
    id = id,
    title = title,
    description = description,
    required = required,
    documents = documents.map { it.mapToTermsDocument() }
)

fun TermsDocumentRemoteModel.mapToTermsDocument(): HttpResponse.TermsDocument =
    HttpResponse.TermsDocument(
        title = title,
        url = url
    )

/**
 * Wraps the single accountState value with no interpretation.
 */
fun AccountStateRemoteModel.mapToAccountState(): HttpResponse.AccountState =
    HttpResponse.AccountState(
        accountState = accountState
    )

/**
 * Mixes two model families. The name, postalAddress and birthplace fields become
 * RemoteSettingsModel types. Email, birthday, usTaxResidency, referenceAccount, taxresidencies,
 * citizenships and phoneNumber are passed through unconverted. Kotlin chooses which
 * mapToChangeAddress runs from the receiver type of each field.
 */
fun PersonalDataRemoteModel.mapToPersonalData(): HttpResponse.PersonalData =
    HttpResponse.PersonalData(
        name = name.mapToChangeNameRemoteModel(),
        email = email,
        postalAddress = postalAddress.mapToChangeAddress(),
        birthday = birthday,
        birthplace = birthplace.mapToChangeAddress(),
        usTaxResidency = usTaxResidency,
        referenceAccount = referenceAccount,
        taxresidencies = taxresidencies,
        citizenships = citizenships,
        phoneNumber = phoneNumber
    )

/**
 * Only first and last are copied, into the settings name model.
 */
fun ChangeNameRemoteModel.mapToChangeNameRemoteModel(): RemoteSettingsModel.SettingsName =
    RemoteSettingsModel.SettingsName(
        first = first,
        last = last
    )

/**
 * HouseNo and zip are copied with no formatting or checks.
 */
fun ChangeAddressRemoteModel.mapToChangeAddress(): RemoteSettingsModel.SettingsAddress =
    RemoteSettingsModel.SettingsAddress(
        street = street,
        houseNo = houseNo,
        zip = zip,
        city = city,
        country = country
    )

/**
 * Shares the name mapToChangeAddress with the address mapper. The receiver type tells them apart,
 * and this one returns SettingsBirthplace.
 */
fun ChangeBirthplaceRemoteModel.mapToChangeAddress(): RemoteSettingsModel.SettingsBirthplace =
    RemoteSettingsModel.SettingsBirthplace(
        birthplace = birthplace,
        birthcountry = birthcountry
    )

/**
 * The remote type is kept as the type. maximumAgeSeconds keeps its seconds unit with no
 * conversion.
 */
fun AddressVerificationDocumentTypeRemoteModel.mapToDocumentType(): HttpResponse.AddressVerificationDocumentType =
    HttpResponse.AddressVerificationDocumentType(
        type = type,
        description = description,
        dateRequired = dateRequired,
        maximumAgeSeconds = maximumAgeSeconds,
    )

/**
 * Copies only uploadUrl.
 */
fun DocumentUploadUrlRemoteModel.mapDocumentUploadUrl(): HttpResponse.DocumentUploadUrl =
    HttpResponse.DocumentUploadUrl(
        uploadUrl = uploadUrl
    )
