/*
 * Forwards a tapped information tag to the view model input so search results for that tag can be
 * shown. The class holds only that input.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelContract
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel

class InstrumentFragmentShowInformationTagSearchResults(private val viewModelInput: InstrumentViewModelContract.Input) : Function1<SearchModel.Tag, Unit> {
    override fun invoke(tag: SearchModel.Tag) {
        viewModelInput.showInformationTagSearchResults(tag)
    }

}
