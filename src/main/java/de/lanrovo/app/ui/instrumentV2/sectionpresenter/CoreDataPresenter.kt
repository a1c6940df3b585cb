/*
 * Passes core-data view model output into the instrument controller: after registerSubscriptions
 * runs, each emitted core data value is assigned to the controller and replaces the previous one.
 */
package de.lanrovo.app.ui.instrumentV2.sectionpresenter

import de.lanrovo.app.ui.instrument.controller.InstrumentController
import de.lanrovo.coreandroid.base.BasePresenter
import de.lanrovo.presentation.viewmodels.instrumentV2.sections.coredata.CoreDataViewModelContract

class CoreDataPresenter : BasePresenter() {
    fun registerSubscriptions(
        coreDataViewModel: CoreDataViewModelContract,
        instrumentController: InstrumentController
    ) {
        coreDataViewModel.output.coreData.observe {
            instrumentController.coreData = it
        }
    }
}
