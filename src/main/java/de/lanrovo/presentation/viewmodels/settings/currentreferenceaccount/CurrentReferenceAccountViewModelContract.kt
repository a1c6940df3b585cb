/*
 * Defines the reference account screen's view model in two parts. Input holds the values and the
 * click that the view pushes in, and Output holds the streams that the view observes. The view
 * reaches each part through input and output.
 */
package de.lanrovo.presentation.viewmodels.settings.currentreferenceaccount

import de.lanrovo.common.feature.domain.error.ErrorDialogType

import io.reactivex.rxjava3.core.Observable

interface CurrentReferenceAccountViewModelContract {

    interface Input {
        fun setReferenceAccount(referenceAccount: String)
        fun setPhoneNumber(phoneNumber: String)
        fun changeClicked()
    }

    interface Output {
        fun iban(): Observable<String>
        fun startChangeProcess(): Observable<ProcessStartSuccess>
        fun progressBarIsVisible(): Observable<Boolean>
        fun showErrorDialog(): Observable<ErrorDialogType>
    }

    val input: Input
    val output: Output

    /**
     * Carries the data for the step after the process starts. countdownInSeconds is null when the
     * result gives no countdown.
     */
    data class ProcessStartSuccess(
        val phoneNumber: String,
        val processId: String,
        val countdownInSeconds: Int?
    )
}
