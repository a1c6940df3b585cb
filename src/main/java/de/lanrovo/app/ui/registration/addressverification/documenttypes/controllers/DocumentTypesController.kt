/*
 * Turns a list of document-type UI models into Epoxy rows, one row per entry, and gives every row
 * the same click listener. Assigning a new list to entries starts a model rebuild.
 */
package de.lanrovo.app.ui.registration.addressverification.documenttypes.controllers

import de.lanrovo.app.ui.registration.addressverification.documenttypes.listmodels.DocumentTypeEntryEpoxyModel
import de.lanrovo.app.ui.registration.addressverification.documenttypes.listmodels.DocumentTypeEntryEpoxyModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes.entities.DocumentTypeEntryUiModel

import javax.inject.Inject

class DocumentTypesController @Inject constructor() : TREpoxyController() {
    var entries: List<DocumentTypeEntryUiModel> = emptyList()
        set(value) {
            field = value
            // Every assignment schedules a rebuild, even when the new list equals the old one.
            // Changing the listener alone does not schedule one.
            requestModelBuild()
        }

    /**
     * This is read only inside buildModels. If it is set after entries, the rows keep the old
     * listener until the next rebuild.
     */
    var onEntryClickListener: DocumentTypeEntryEpoxyModel.OnDocumentTypeClickedListener? = null

    override fun buildModels() {
        entries.forEachIndexed { index, item ->
            DocumentTypeEntryEpoxyModel_()
                    .id(index)
                    .uiModel(item)
                    .entryClickListener(onEntryClickListener)
                    .addTo(this)
        }
    }
}
