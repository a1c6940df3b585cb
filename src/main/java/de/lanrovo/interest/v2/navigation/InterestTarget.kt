/*
 * Lists the destinations of the interest feature as a sealed Parcelable hierarchy, so a target and
 * its arguments can be written into a Bundle or Intent and restored. Destinations without
 * arguments are data objects, and the others carry their arguments as data class fields.
 */
package de.lanrovo.interest.v2.navigation

import android.os.Parcelable
import de.lanrovo.interest.v2.presentation.payouts.InterestPayoutListScreenParams
import de.lanrovo.interest.v3.domain.model.InterestOverviewDomainModel
import de.lanrovo.payment.publicapi.v2.mmf.MmfActivationParams
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class InterestTarget : Parcelable {
    @Parcelize
    data object AddMoney : InterestTarget()

    @Parcelize
    data class Upgrade(val openOverviewAfterTermsAccepted: Boolean) : InterestTarget()

    @Parcelize
    data object Overview : InterestTarget()

    @Parcelize
    data object Activation : InterestTarget()

    @Parcelize
    data class PayoutList(val params: InterestPayoutListScreenParams) : InterestTarget()

    /**
     * Unlike PayoutList, this target carries the payout entries themselves, so parcelize must be
     * able to write that element type.
     */
    @Parcelize
    data class PayoutListV3(val payoutList: List<InterestOverviewDomainModel.PayoutEntryDomainModel>) : InterestTarget()

    @Parcelize
    data class MmfActivation(val params: MmfActivationParams) : InterestTarget()

    /**
     * Defaults to true, so callers that omit the argument get the monthly-average variant.
     */
    @Parcelize
    data class MmfCashAllocation(val withMonthlyAverage: Boolean = true) : InterestTarget()
}
