/*
 * Reacts to a message-of-the-day button by marking that message's id as seen, navigating with the
 * button's optional action, and finally dismissing the passed dialog.
 */
package de.lanrovo.app.ui.home.portfolio

import android.app.Dialog
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioViewModelContract

internal class MessageOfTheDayThirdDismissAction(
    private val button: PortfolioViewModelContract.MessageOfTheDayButton,
    private val fragment: PortfolioFragment,
    private val day: PortfolioViewModelContract.MessageOfTheDay
) : Function1<Dialog, Unit> {
    override fun invoke(it: Dialog) {
        fragment.viewModel.input.setMessageOfTheDayAsSeen(day.id)
        // No navigation happens for a null action, but marking as seen and dismissing still occur.
        button.action?.let { action -> fragment.navigateWithAction(action) }
        it.dismiss()
    }
}
