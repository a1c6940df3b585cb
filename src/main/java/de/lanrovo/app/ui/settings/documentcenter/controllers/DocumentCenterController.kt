/*
 * Turns a list of document-center documents into Epoxy list rows. Assigning documentList schedules
 * a model rebuild, and buildModels then emits one DocumentCenterEntryModel_ per document, keyed by
 * its id and wired to the shared click listener.
 */
package de.lanrovo.app.ui.settings.documentcenter.controllers

import de.lanrovo.app.ui.settings.documentcenter.listmodels.DocumentCenterEntryModel
import de.lanrovo.app.ui.settings.documentcenter.listmodels.DocumentCenterEntryModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.domain.model.user.DocumentCenterDocument

import javax.inject.Inject

class DocumentCenterController @Inject constructor(
) : TREpoxyController() {

    /**
     * Only buildModels reads this, and setting it does not request a rebuild, so assign it before
     * documentList.
     */
    var onDocumentCenterEntryClickListener: DocumentCenterEntryModel.DocumentCenterEntryClickListener? =
        null

    var documentList: List<DocumentCenterDocument> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        documentList.forEach {
            DocumentCenterEntryModel_()
                .id(it.id)
                .headline(it.title)
                .contentText(it.description)
                .contentType(it.contentType)
                .url(it.url)
                .onDocumentCenterEntryClickListener(onDocumentCenterEntryClickListener)
                .addTo(this)
        }
    }
}
