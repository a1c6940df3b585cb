/*
 * Groups one settings response: identity, contact, nationality, tax residency, bank and securities
 * accounts, experience, referral and support documents, nesting same-package models for structured
 * parts.
 */
package de.lanrovo.remote.models.response.settings

/**
 * Nullable fields such as taxExemptionOrder and cashAccount may be absent, while lists and other
 * fields are always non-null; birthdate stays a plain String.
 */
data class SettingsOverviewApiModel(
    val jurisdiction: String,
    val name: SettingsNameApiModel,
    val phoneNumber: String,
    val email: SettingsEmailApiModel,
    val postalAddress: SettingsAddressApiModel,
    val birthdate: String,
    val birthplace: SettingsBirthplaceApiModel,
    val mainNationality: String,
    val additionalNationalities: List<String>,
    val mainTaxResidency: TaxResidencyApiModel,
    val usTaxResidency: Boolean,
    val additionalTaxResidencies: List<TaxResidencyApiModel>,
    val taxInformationSyncTimestamp: Long?,
    val taxExemptionOrder: SettingsTaxExemptionApiModel?,
    val registrationAccount: Boolean,
    val cashAccount: IbanRemoteApiModel?,
    val referenceAccountV2: IbanRemoteApiModel?,
    val referenceAccountList: List<IbanRemoteApiModel>,
    val securitiesAccountNumber: String,
    val experience: SettingsExperiencesApiModel,
    val referralDetails: SettingsReferralDetailsApiModel?,
    val supportDocuments: SupportDocumentsApiModel,
    val tinFormat: TinFormatApiModel
)
