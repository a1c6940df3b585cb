/*
 * Converts the deserialized settings API models into the nested RemoteSettingsModel types, with
 * one extension function per API type. mapToSettingsOverview is the entry point. It copies scalar
 * fields directly and hands each nested object to its matching mapper, so one call builds the full
 * overview tree. mapToTaxOverview stands apart and is not reached from the overview. No validation
 * or defaulting happens here, and values pass through unchanged.
 */
package de.lanrovo.common.feature.settings.api

import de.lanrovo.common.feature.settings.api.models.api.IbanRemoteApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsAddressApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsBirthplaceApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsEmailApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsExperienceTypeApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsExperiencesApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsNameApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsOverviewApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsReferralDetailsApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsTaxExemptionApiModel
import de.lanrovo.common.feature.settings.api.models.api.TaxInformationApiModel
import de.lanrovo.common.feature.settings.api.models.api.TaxResidencyApiModel
import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel

/**
 * Arguments are passed by position, so their order must match the SettingsOverview constructor. If
 * two parameters of the same type were reordered there, the values would be swapped without a
 * compile error. Only taxExemptionOrder and referralDetails go through ?., so a null in either
 * stays null, while the other nested objects are mapped directly. An empty
 * additionalTaxResidencies list maps to an empty list.
 */
fun SettingsOverviewApiModel.mapToSettingsOverview(): RemoteSettingsModel.SettingsOverview {
    return RemoteSettingsModel.SettingsOverview(
        jurisdiction, name.mapToSettingsName(), phoneNumber,
        email.mapToSettingsEmail(), postalAddress.mapToSettingsAddress(), birthdate,
        birthplace.mapToSettingsBirthplace(), mainNationality, additionalNationalities,
        mainTaxResidency.mapToTaxResidency(), usTaxResidency, additionalTaxResidencies.map { it.mapToTaxResidency() },
        taxInformationSyncTimestamp, taxExemptionOrder?.mapToSettingsTaxExemptionOrder(),
        registrationAccount, cashAccount.mapToIban(), referenceAccount.mapToIban(), securitiesAccountNumber,
        experience.mapToExperiences(), referralDetails?.mapToReferralDetails()
    )
}

fun SettingsNameApiModel.mapToSettingsName(): RemoteSettingsModel.SettingsName {
    return RemoteSettingsModel.SettingsName(first, last)
}

fun SettingsEmailApiModel.mapToSettingsEmail(): RemoteSettingsModel.SettingsEmail {
    return RemoteSettingsModel.SettingsEmail(address, verified)
}

fun SettingsAddressApiModel.mapToSettingsAddress(): RemoteSettingsModel.SettingsAddress {
    return RemoteSettingsModel.SettingsAddress(street, houseNo, zip, city, country)
}

fun SettingsBirthplaceApiModel.mapToSettingsBirthplace(): RemoteSettingsModel.SettingsBirthplace {
    return RemoteSettingsModel.SettingsBirthplace(birthplace, birthcountry)
}

fun SettingsTaxExemptionApiModel.mapToSettingsTaxExemptionOrder(): RemoteSettingsModel.TaxExemptionOrder {
    return RemoteSettingsModel.TaxExemptionOrder(
        current, minimum, maximum, applied, validFrom, validUntil,
        syncStatus, errorCode
    )
}

/**
 * Maps each of the three experience categories through mapToExperienceType, keeping the order
 * fund, stock, derivative.
 */
fun SettingsExperiencesApiModel.mapToExperiences(): RemoteSettingsModel.Experiences {
    return RemoteSettingsModel.Experiences(fund.mapToExperienceType(), stock.mapToExperienceType(), derivative.mapToExperienceType())
}

fun SettingsExperienceTypeApiModel.mapToExperienceType(): RemoteSettingsModel.ExperienceType {
    return RemoteSettingsModel.ExperienceType(tradeCount, level, showRiskWarning)
}

fun IbanRemoteApiModel.mapToIban(): RemoteSettingsModel.Iban {
    return RemoteSettingsModel.Iban(iban)
}

fun TaxResidencyApiModel.mapToTaxResidency(): RemoteSettingsModel.TaxResidency {
    return RemoteSettingsModel.TaxResidency(countryCode, tin, primary)
}

/**
 * Private, so within this file it is reachable only through mapToSettingsOverview.
 */
private fun SettingsReferralDetailsApiModel.mapToReferralDetails(): RemoteSettingsModel.ReferralDetails {
    return RemoteSettingsModel.ReferralDetails(inviterReward, inviteeReward, inviteUrl)
}

/**
 * This is positional like the others. The three fsa values and the three loss set-off values must
 * stay in the constructor's order.
 */
fun TaxInformationApiModel.mapToTaxOverview(): RemoteSettingsModel.TaxOverview {
    return RemoteSettingsModel.TaxOverview(
        fsaUsed, fsaRemaining, fsaApplied, lossSetOffStocks, lossSetOffOthers,
        lossSetOffWithholdingTax
    )
}
