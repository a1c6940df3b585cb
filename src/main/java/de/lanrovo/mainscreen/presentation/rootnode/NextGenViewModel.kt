package de.lanrovo.mainscreen.presentation.rootnode

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.payment.publicapi.v2.activation.CheckingAccountActivationParams
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The main screen's money buttons: each click becomes the modal to open, once. A transfer needs a
 * valid IBAN of the customer's checking account; without one the account is activated first.
 */
class NextGenViewModel {

    private val modals = PublishSubject.create<Consumable<NextGenModalTarget>>()

    val output: Observable<Consumable<NextGenModalTarget>> = modals

    val input = Input()

    inner class Input {
        fun onAddMoneyButtonClick() = open(NextGenModalTarget.AddMoney)

        fun onPayoutButtonClick() = open(NextGenModalTarget.SendMoney)

        fun onTransferButtonClick(hasValidIban: Boolean) = open(
            if (hasValidIban) {
                NextGenModalTarget.SendMoney
            } else {
                NextGenModalTarget.CheckingAccountActivation(CheckingAccountActivationParams.Initial(false))
            },
        )
    }

    private fun open(target: NextGenModalTarget) {
        modals.onNext(Consumable(target))
    }
}
