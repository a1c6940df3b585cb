/*
 * Immutable value types describe a user's settings as delivered remotely. SettingsOverview is the
 * root record and composes the name, email, address, birthplace, tax residency, exemption order,
 * account, experience and referral types. ExemptionOrderResult and TaxOverview are not referenced
 * by the other types here. None of the classes validate or convert values; they only carry data
 * with data-class equality, copy and toString.
 */
package de.lanrovo.common.feature.settings.api.models.remote

import de.lanrovo.common.feature.settings.api.models.api.ErrorState
import de.lanrovo.common.feature.settings.api.models.api.SyncState
import java.math.BigDecimal

/**
 * Acts purely as a namespace: the nested classes are not inner, so they are created without an
 * instance of this class.
 */
class RemoteSettingsModel {
    /**
     * Only taxInformationSyncTimestamp, taxExemptionOrder and referralDetails are nullable; every
     * other field must be supplied when constructing it.
     */
    data class SettingsOverview(
        val jurisdiction: String,
        val name: SettingsName,
        val phoneNumber: String,
        val email: SettingsEmail,
        val postalAddress: SettingsAddress,
        val birthdate: String,
        val birthplace: SettingsBirthplace,
        val mainNationality: String,
        val additionalNationalities: List<String>,
        val mainTaxResidency: TaxResidency,
        val usTaxResidency: Boolean,
        val additionalTaxResidencies: List<TaxResidency>,
        val taxInformationSyncTimestamp: Long?,
        val taxExemptionOrder: TaxExemptionOrder?,
        val registrationAccount: Boolean,
        val cashAccount: Iban,
        val referenceAccount: Iban,
        val securitiesAccountNumber: String,
        val experience: Experiences,
        val referralDetails: ReferralDetails?,
    )

    data class SettingsName(
        val first: String,
        val last: String,
    )

    data class SettingsEmail(
        val address: String,
        val verified: Boolean,
    )

    data class SettingsAddress(
        val street: String,
        val houseNo: String,
        val zip: String,
        val city: String,
        val country: String,
    )

    /**
     * BigDecimal keeps amounts exact; minimum and maximum are required, while current, applied,
     * validity dates and sync details may be null.
     */
    data class TaxExemptionOrder(
        val current: BigDecimal?,
        val minimum: BigDecimal,
        val maximum: BigDecimal,
        val applied: BigDecimal?,
        val validFrom: String?,
        val validUntil: String?,
        val syncStatus: SyncState?,
        val errorCode: ErrorState?,
    )

    data class SettingsBirthplace(
        val birthplace: String,
        val birthcountry: String,
    )

    data class Experiences(
        val fund: ExperienceType,
        val stock: ExperienceType,
        val derivative: ExperienceType,
    )

    data class ExperienceType(
        val tradeCount: Int,
        val level: String,
        val showRiskWarning: Boolean,
    )

    /**
     * Serves both mainTaxResidency and each additionalTaxResidencies entry, so tin and primary may
     * be null.
     */
    data class TaxResidency(
        val countryCode: String,
        val tin: String?,
        val primary: Boolean?,
    )

    data class ExemptionOrderResult(
        val processId: String,
        val countdownInSeconds: Int,
    )

    /**
     * Wraps a single string so cashAccount and referenceAccount share one type.
     */
    data class Iban(
        val iban: String,
    )

    data class TaxOverview(
        val usedExemptionOrder: BigDecimal,
        val remainingExemptionOrder: BigDecimal,
        val appliedExemptionOrder: BigDecimal,
        val offsetsStocks: BigDecimal,
        val offsetsOthers: BigDecimal,
        val offsetsWithHolding: BigDecimal,
    )

    data class ReferralDetails(
        val inviterReward: BigDecimal,
        val inviteeReward: BigDecimal,
        val inviteUrl: String,
    )
}
