/*
 * Holds the immutable records for a settings response, grouped as nested types inside one outer
 * class that has no state of its own. SettingsOverview is the root: it composes most of the other
 * records into one tree, while ExemptionOrderResult and TaxOverview stand alone. Money values use
 * BigDecimal, so decimal amounts keep their exact scale. Nullable fields are the ones a record can
 * be built without, and data classes give value equality and copy().
 */
package de.lanrovo.remote.models.response.settings

import java.math.BigDecimal

class RemoteSettingsModel {

    /**
     * Reached only through the nullable SettingsOverview.referralDetails, so callers must handle
     * null before reading it; its nested explanation records carry only text.
     */
    data class ReferralDetails(
        val inviterReward: BigDecimal,
        val inviteeReward: BigDecimal,
        val inviteUrl: String,
        val termsAndConditionsUrl: String,
        val sheetExplanation: SheetExplanation,
        val portfolioExplanation: PortfolioExplanation,
        val profileExplanation: ProfileExplanation,
        val popupExplanation: PopUpExplanation,
        val referralShareMessage: String,
    ) {
        /**
         * Steps keep their list order, and an empty list is allowed.
         */
        data class SheetExplanation(
            val header: String,
            val steps: List<Steps>,
        ) {
            data class Steps(
                val title: String,
                val subtitle: String,
            )
        }

        data class PortfolioExplanation(
            val title: String,
            val subtitle: String,
        )

        data class ProfileExplanation(
            val title: String,
        )

        data class PopUpExplanation(
            val title: String,
            val subtitle: String,
        )
    }

    /**
     * Birthdate and jurisdiction stay raw strings with no parsing here; six fields are nullable:
     * the sync timestamp, the exemption order, both single accounts and the referral details.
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
        val cashAccount: Iban?,
        val referenceAccountV2: Iban?,
        val referenceAccountList: List<Iban>,
        val securitiesAccountNumber: String,
        val experience: Experiences,
        val referralDetails: ReferralDetails?,
        val supportDocuments: SupportDocuments,
        val tinFormat: TinFormat,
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

    data class SettingsBirthplace(
        val birthplace: String,
        val birthcountry: String,
    )

    /**
     * Shared by the main and additional residencies; tin and primary may both be null.
     */
    data class TaxResidency(
        val countryCode: String,
        val tin: String?,
        val primary: Boolean?,
    )

    /**
     * Only minimum and maximum are required; the current and applied amounts, the validity strings
     * and both state fields may be null.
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

    /**
     * Reused for the cash account, the reference account and each list entry.
     */
    data class Iban(
        val iban: String,
        val bic: String?,
        val bankName: String,
        val logoUrl: String?,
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

    data class SupportDocuments(
        val accountClosing: String,
        val imprint: String,
        val addressConfirmation: String,
    )

    data class TinFormat(
        val placeholder: String,
        val keyboardLayout: KeyboardLayoutType,
    )

    /**
     * An exhaustive when over this enum must cover both constants.
     */
    enum class KeyboardLayoutType {
        NUMERICAL,
        ALPHANUMERICAL,
    }

    data class ExemptionOrderResult(
        val processId: String,
        val countdownInSeconds: Int,
    )

    /**
     * Every amount is a non-null BigDecimal, unlike TaxExemptionOrder.
     */
    data class TaxOverview(
        val usedExemptionOrder: BigDecimal,
        val remainingExemptionOrder: BigDecimal,
        val appliedExemptionOrder: BigDecimal,
        val offsetsStocks: BigDecimal,
        val offsetsOthers: BigDecimal,
        val offsetsWithHolding: BigDecimal,
    )
}
