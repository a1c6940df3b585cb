/*
 * Declares the payout view model's surface: the screen calls Input methods and subscribes to
 * Output streams. ProcessParameters carries the data handed to the next step after a payout
 * process starts.
 */
package de.lanrovo.presentation.viewmodels.payout

import com.gojuno.koptional.Optional

import de.lanrovo.common.feature.domain.error.ErrorDialogType

import io.reactivex.rxjava3.core.Observable

import java.math.BigDecimal

interface PayoutViewModelContract {

    interface Input {
        fun setCash(inputCash: BigDecimal)

        fun showReferenceAccountClicked()

        fun submitClicked(inputCash: BigDecimal)
    }

    interface Output {
        fun availableCash(): Observable<String>

        fun cashDifference(): Observable<Optional<String>>

        fun referenceAccount(): Observable<String>

        fun buttonState(): Observable<Boolean>

        /**
         * Pair of reference account first and phone number second.
         */
        fun startChangeReferenceAccountProcess(): Observable<Pair<String, String>>

        fun progressBarIsVisible(): Observable<Boolean>

        fun showErrorDialog(): Observable<ErrorDialogType>

        fun startNextScreen(): Observable<ProcessParameters>

        fun isValidInput(): Observable<Boolean>
    }

    /**
     * countdownInSeconds comes from the started payout process, and amount is the value that was
     * submitted.
     */
    data class ProcessParameters(
        val phoneNumber: String,
        val processId: String,
        val countdownInSeconds: Int,
        val amount: BigDecimal
    )

    val input: Input
    val output: Output
}
