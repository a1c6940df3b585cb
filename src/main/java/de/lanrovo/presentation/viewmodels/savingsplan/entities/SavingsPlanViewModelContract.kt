package de.lanrovo.presentation.viewmodels.savingsplan.entities

import de.lanrovo.common.feature.savingsplan.api.SavingsPlan
import de.lanrovo.coreandroid.ui.Text

import io.reactivex.rxjava3.core.Observable

interface SavingsPlanViewModelContract {

    enum class TitleType {
        Instrument,
        SavingsPlan
    }

    val input: Input
    val output: Output

    interface Input {
        fun configureWith(savingsPlan: SavingsPlan, titleType: TitleType)
    }

    interface Output {
        val interval: Observable<Text>
        val instrumentName: Observable<Text>
        val amount: Observable<String>
        val countDownViewState: Observable<SavingsPlanViewModelContract.CountDownViewState>
    }

    /**
     * The mapper picks Label when execution is due today or overdue, and Number otherwise.
     */
    sealed class DaysRemaining {
        /** Display days remaining as a number */
        data class Number(val value: Int) : DaysRemaining()

        /** Display days remaining as a label */
        data class Label(val value: Text) : DaysRemaining()
    }

    /**
     * daysRemainingProgress is 0 when due, otherwise the days left divided by the interval length.
     */
    data class CountDownViewState(
        val daysRemaining: DaysRemaining,
        /**
         * Fraction of the savings plan interval that remains until the next execution.
         */
        val daysRemainingProgress: Float,
        val paymentDueWarning: Boolean,
    )
}
