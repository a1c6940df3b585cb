/*
 * Links the disclaimer section with the instrument controller. registerSubscriptions pushes each
 * emitted disclaimer UI model into the controller, and registerCallbacks sets the controller's
 * link-click handler.
 */
package de.lanrovo.app.ui.instrumentV2.sectionpresenter

import android.app.Activity

import de.lanrovo.app.core.kotlinextensions.openPdfChooser
import de.lanrovo.app.ui.instrument.controller.InstrumentController
import de.lanrovo.coreandroid.base.BasePresenter
import de.lanrovo.presentation.viewmodels.instrumentV2.sections.disclaimer.DisclaimerViewModelContract

class DisclaimerPresenter : BasePresenter() {
    fun registerSubscriptions(
        disclaimerViewModel: DisclaimerViewModelContract,
        instrumentController: InstrumentController
    ) {
        disclaimerViewModel.output.disclaimer.observe {
            instrumentController.disclaimerUiModel = it
        }
    }

    fun registerCallbacks(
        activity: Activity,
        instrumentController: InstrumentController
    ) {
        // The lambda holds on to the given activity, so each click opens the URL through
        // openPdfChooser on that activity, and calling this again replaces the handler.
        instrumentController.sapLinkClickCallback = { url: String ->
            activity.openPdfChooser(url)
        }
    }
}
