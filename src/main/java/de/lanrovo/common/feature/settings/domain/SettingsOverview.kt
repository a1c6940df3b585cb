/*
 * Immutable snapshot of one user's account settings: identity and contact data, birth and
 * nationality details, tax residencies, account numbers, trading experience and referral details.
 * The repository builds it from the remote settings response and hands it to callers as a single
 * value.
 */
package de.lanrovo.common.feature.settings.domain

import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.models.experience.TradeExperienceList
import de.lanrovo.common.feature.models.referral.ReferralDetails

/**
 * Only the tax sync timestamp, tax exemption order and referral details can be null; dates stay
 * unparsed strings.
 */
data class SettingsOverview(
    val jurisdiction: Jurisdiction,

    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val email: String,
    val emailVerified: Boolean,
    val postalAddress: Address,

    val birthdate: String,
    val birthplace: String,
    val birthcountry: Region,

    val mainNationality: Region,
    val additionalNationalities: List<Region>,

    val mainTaxResidency: TaxResidency,
    val usTaxResidency: Boolean,
    val additionalTaxResidencies: List<TaxResidency>,
    val taxInformationSyncTimestamp: Long?,
    val taxExemptionOrder: SettingsTaxExemptionOrder?,

    val registrationAccount: Boolean,
    val cashAccount: String,
    val referenceAccount: String,
    val securitiesAccountNumber: String,
    val experience: TradeExperienceList,
    val referralDetails: ReferralDetails?
)
