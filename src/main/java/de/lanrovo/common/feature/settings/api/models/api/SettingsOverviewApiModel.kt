/*
 * Bundles the settings overview as read-only properties, nesting the name, email, address,
 * birthplace, tax residency, account and experience models beside plain strings and flags.
 */
package de.lanrovo.common.feature.settings.api.models.api

/**
 * Only taxInformationSyncTimestamp, taxExemptionOrder and referralDetails may be null; birthdate
 * stays a plain String, and both list fields may be empty.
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
    val cashAccount: IbanRemoteApiModel,
    val referenceAccount: IbanRemoteApiModel,
    val securitiesAccountNumber: String,
    val experience: SettingsExperiencesApiModel,
    val referralDetails: SettingsReferralDetailsApiModel?,
)
