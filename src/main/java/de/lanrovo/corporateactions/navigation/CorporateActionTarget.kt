package de.lanrovo.corporateactions.navigation

import android.os.Parcelable
import de.lanrovo.corporateactions.domain.DraftInstruction
import de.lanrovo.corporateactions.presentation.capitalincrease.amount.SharesInputType
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Navigation targets for corporate-actions flows.
 */
public sealed interface CorporateActionTarget {
    /**
     * Capital-increase instruction flow. Entries with state carry the [DraftInstruction] being
     * edited.
     */
    public sealed interface CapitalIncreaseFlow : Parcelable {
        /**
         * The oversubscription options step for the given [draftInstruction].
         */
        @Parcelize
        public data class OversubscriptionOptions(
            val draftInstruction: DraftInstruction,
        ) : CapitalIncreaseFlow

        /**
         * The instruction summary for the given [draftInstruction].
         */
        @Parcelize
        public data class Summary(
            val draftInstruction: DraftInstruction,
        ) : CapitalIncreaseFlow

        /**
         * Participation type selection. Carries no state.
         */
        @Parcelize
        public data object SelectParticipation : CapitalIncreaseFlow

        /**
         * Shares breakdown for the given [entitlementShares] and [draftInstruction].
         */
        @Parcelize
        public data class SharesBreakdown(
            val entitlementShares: BigDecimal,
            val draftInstruction: DraftInstruction,
        ) : CapitalIncreaseFlow

        /**
         * Quantity entry. [sharesInputType] selects the kind of input and [draftInstruction]
         * carries the instruction being built.
         */
        @Parcelize
        public data class AmountEntry(
            val sharesInputType: SharesInputType,
            val draftInstruction: DraftInstruction,
        ) : CapitalIncreaseFlow
    }
}
