/*
 * Converts the remote settings model into the domain SettingsOverview. Country codes become Region
 * values, and nested remote types go through the helper mappers below. Optional remote parts such
 * as the tax exemption order and the referral details stay null when absent. The postal address
 * region supplies both the address country name and its code.
 */
package de.lanrovo.common.feature.settings.domain

import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.models.experience.TradeExperience
import de.lanrovo.common.feature.models.experience.TradeExperienceList
import de.lanrovo.common.feature.models.referral.ReferralDetails
import de.lanrovo.common.feature.settings.api.models.api.ErrorState
import de.lanrovo.common.feature.settings.api.models.api.SyncState
import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel

fun RemoteSettingsModel.SettingsOverview.mapToSettingsOverview(): SettingsOverview {
    val region = Region.fromCountryCode(postalAddress.country)
    // Jurisdiction comes from its own code field, separate from the postal address country used
    // for region.
    val jurisdiction = Jurisdiction(Region.fromCountryCode(this.jurisdiction))
    return SettingsOverview(
        jurisdiction = jurisdiction,
        firstName = name.first,
        lastName = name.last,
        phoneNumber = phoneNumber,
        email = email.address,
        emailVerified = email.verified,
        postalAddress =
            Address(
                street = postalAddress.street,
                houseNo = postalAddress.houseNo,
                zip = postalAddress.zip,
                city = postalAddress.city,
                country = region.countryName(),
                countryCode = region,
            ),
        birthdate = birthdate,
        birthplace = birthplace.birthplace,
        birthcountry = Region.fromCountryCode(birthplace.birthcountry),
        mainNationality = Region.fromCountryCode(mainNationality),
        additionalNationalities = additionalNationalities.map { Region.fromCountryCode(it) },
        registrationAccount = registrationAccount,
        cashAccount = cashAccount.iban,
        referenceAccount = referenceAccount.iban,
        taxExemptionOrder = taxExemptionOrder?.let {
            // Built only when the remote order exists; its sync and error states are mapped and
            // stay null when missing.
            SettingsTaxExemptionOrder(
                current = it.current,
                minimum = it.minimum,
                maximum = it.maximum,
                applied = it.applied,
                validFrom = it.validFrom,
                validUntil = it.validUntil,
                syncStatus = it.syncStatus?.mapToSyncStatus(),
                errorCode = it.errorCode?.mapToErrorStatus()
            )
        },
        usTaxResidency = usTaxResidency,
        mainTaxResidency = mainTaxResidency.mapToTaxResidency(),
        additionalTaxResidencies = additionalTaxResidencies.map { it.mapToTaxResidency() },
        taxInformationSyncTimestamp = taxInformationSyncTimestamp,
        securitiesAccountNumber = securitiesAccountNumber,
        experience = experience.mapToExperiences(),
        referralDetails = referralDetails?.mapToReferralDetails(),
    )
}

/**
 * Collapses the remote sync states into three. NEW, UPD, PENDING and both WAITING states all
 * become PENDING, and a null input yields null, so the result type is nullable.
 */
fun SyncState?.mapToSyncStatus() = when (this) {
    SyncState.ERROR -> SyncStatus.ERROR
    SyncState.NEW,
    SyncState.UPD,
    SyncState.PENDING,
    SyncState.WAITING_NEW,
    SyncState.WAITING_UPD -> SyncStatus.PENDING

    SyncState.SYNCHRONIZED -> SyncStatus.SYNCHRONIZED
    null -> null
}

/**
 * One-to-one mapping with null passed through. As a when expression it must cover every enum
 * constant, so adding a remote value stops compilation until it is mapped here.
 */
fun ErrorState?.mapToErrorStatus() = when (this) {
    ErrorState.INVALID_AMOUNT -> ErrorCode.INVALID_AMOUNT
    ErrorState.RETRY_REQUIRED -> ErrorCode.RETRY_REQUIRED
    ErrorState.UNKNOWN -> ErrorCode.UNKNOWN
    null -> null
}

/**
 * Each asset class is mapped by the ExperienceType overload below, selected by receiver type
 * despite the shared name.
 */
fun RemoteSettingsModel.Experiences.mapToExperiences(): TradeExperienceList {
    return TradeExperienceList(
        stock = stock.mapToExperiences(),
        fund = fund.mapToExperiences(),
        derivative = derivative.mapToExperiences(),
    )
}

/**
 * Values pass through unchanged; only showRiskWarning is renamed to showsRiskWarning.
 */
fun RemoteSettingsModel.ExperienceType.mapToExperiences(): TradeExperience {
    return TradeExperience(
        tradeCount = tradeCount,
        level = level,
        showsRiskWarning = showRiskWarning,
    )
}

/**
 * The country code becomes a Region, and tin passes through unchanged.
 */
fun RemoteSettingsModel.TaxResidency.mapToTaxResidency(): TaxResidency {
    return TaxResidency(
        region = Region.fromCountryCode(this.countryCode),
        tin = tin,
    )
}

/**
 * File-private; only the overview mapper uses it, for the optional referral details.
 */
private fun RemoteSettingsModel.ReferralDetails.mapToReferralDetails() = ReferralDetails(
    inviterReward = this.inviterReward,
    inviteeReward = this.inviteeReward,
    inviteUrl = this.inviteUrl,
)
