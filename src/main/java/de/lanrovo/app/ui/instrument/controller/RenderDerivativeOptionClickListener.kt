/*
 * Click listener that passes the group type of its derivative option entry to the controller's
 * derivativeOptionCallback on each click.
 */
package de.lanrovo.app.ui.instrument.controller

import android.view.View
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

private class RenderDerivativeOptionClickListener(
    private val entry: InstrumentModel.DerivativeOptionUiModel,
    private val controller: InstrumentController
) : View.OnClickListener {

    override fun onClick(view: View) {
        // groupType is read from the entry when the click happens.
        controller.derivativeOptionCallback.invoke(entry.groupType)
    }
}
