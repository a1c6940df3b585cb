/*
 * Click listener that hands a savings plan entry's id to the controller's savingsPlanClickCallback
 * every time the view is clicked.
 */
package de.lanrovo.app.ui.instrument.controller

import android.view.View
import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelContract

private class RenderPositionSectionClickListener(
    model: InstrumentViewModelContract.SavingsPlanEntry,
    private val controller: InstrumentController,
) : View.OnClickListener {

    /**
     * Holds the constructor model so its id can be read at click time.
     */
    private val entry: InstrumentViewModelContract.SavingsPlanEntry = model

    override fun onClick(view: View) {
        controller.savingsPlanClickCallback.invoke(entry.id)
    }
}
