/*
 * Declares the transfer flow's destinations as a sealed Parcelable hierarchy. Every case is
 * @Parcelize, so each property must be a type Parcelize can write. The data objects are
 * destinations that need no data. Each data class holds the params its screen is opened with.
 */
package de.lanrovo.payment.v2.transfer.navigation

import android.os.Parcelable
import de.lanrovo.customersupport.navigation.ChatTarget
import de.lanrovo.navigation.node.TransitionType
import de.lanrovo.payment.publicapi.v2.activation.domain.model.ActivationTermsModel
import de.lanrovo.payment.publicapi.v2.contact.AddRecipientRequest
import de.lanrovo.payment.publicapi.v2.payout.IBAN
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.ContactModel
import de.lanrovo.payment.v2.contact.navigation.ContactManagementTarget
import de.lanrovo.payment.v2.shared.amount.BaseTransferAmountScreenParams
import de.lanrovo.payment.v2.shared.schedule.TransferScheduleScreenParams
import de.lanrovo.payment.v2.transfer.presentation.insufficientamount.InsufficientAmountScreenParams
import de.lanrovo.payment.v2.transfer.presentation.overview.TransferOverviewScreenParams
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * The screens of the transfer flow, on its back stack or (for sheets and side flows) its modal
 * stack. Parcelable, as the stacks are saved.
 */
sealed interface TransferTarget : Parcelable {
    /**
     * ContactBook and BankAccount are the two targets that carry a TransitionType along with their
     * data.
     */
    @Parcelize
    data class ContactBook(val transitionType: TransitionType) : TransferTarget

    @Parcelize
    data class Amount(val params: BaseTransferAmountScreenParams) : TransferTarget

    @Parcelize
    data object CreateRecipient : TransferTarget

    @Parcelize
    data class Schedule(val params: TransferScheduleScreenParams) : TransferTarget

    @Parcelize
    data class TransferOverview(val params: TransferOverviewScreenParams) : TransferTarget

    @Parcelize
    data class CheckingAccountActivation(val activationTermsModel: ActivationTermsModel) : TransferTarget

    @Parcelize
    data object CheckingAccountActivationFlow : TransferTarget

    /**
     * All three values may be null, so this target can be built with none of them.
     */
    @Parcelize
    data class TransferStartContactManagement(
        val contactModel: ContactModel?,
        val initialContactManagement: AddRecipientRequest?,
        val contactInitialTarget: ContactManagementTarget?,
    ) : TransferTarget

    @Parcelize
    data object TransferUnlock : TransferTarget

    @Parcelize
    data class InsufficientAmountTarget(val params: InsufficientAmountScreenParams) : TransferTarget

    /**
     * Holds the amount the add money flow is opened with.
     */
    @Parcelize
    data class OpenAddMoneyFlow(val requiredAmount: BigDecimal) : TransferTarget

    @Parcelize
    data class Sms(val processId: String, val countdown: Int, val amount: BigDecimal) : TransferTarget

    /**
     * The IBAN is not nullable here, unlike in NavigationEvent.BankAccountSelected, so this target
     * can only be built once an IBAN is at hand.
     */
    @Parcelize
    data class BankAccount(val iban: IBAN, val transitionType: TransitionType) : TransferTarget

    /**
     * Wraps a ChatTarget from customer support navigation, which is saved with the stack like
     * every other property here.
     */
    @Parcelize
    data class AddMoneyChatTarget(val chatTarget: ChatTarget) : TransferTarget
}
