/*
 * Shows the registration terms as a RecyclerView list built with Epoxy. Assigning terms triggers a
 * model build. An empty list shows one loading item. Otherwise each term becomes a simple or a
 * document-bearing entry model, with dividers between positions. The checked and document-click
 * listeners held here are passed into each entry model while the models are built.
 */
package de.lanrovo.app.ui.registration.terms.controllers

import de.lanrovo.app.ui.registration.terms.listmodels.TermSimpleEntryModel
import de.lanrovo.app.ui.registration.terms.listmodels.TermSimpleEntryModel_
import de.lanrovo.app.ui.registration.terms.listmodels.TermWithDocumentsEntryModel
import de.lanrovo.app.ui.registration.terms.listmodels.TermWithDocumentsEntryModel_
import de.lanrovo.app.ui.views.epoxy.DefaultDividerModel_
import de.lanrovo.app.ui.views.epoxy.LoadingStateModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.terms.entities.TermsModel.Term
import de.lanrovo.presentation.viewmodels.terms.entities.TermsModel.TermType

import javax.inject.Inject

class RegistrationTermsController @Inject constructor() : TREpoxyController() {

    /**
     * Each assignment calls requestModelBuild, so replacing the list is all that is needed to
     * refresh the screen.
     */
    var terms: List<Term> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    // region ENTRY CHECKED

    var onTermWithDocumentsCheckedListener: TermWithDocumentsEntryModel.EntryCheckedListener? = null
    /**
     * These listeners are only copied into models inside buildModels, so changing one later takes
     * effect on the next build, which happens when terms is assigned again.
     */
    var onTermSimpleCheckedListener: TermSimpleEntryModel.EntryCheckedListener? = null

    // endregion
    // region DOCUMENT CLICKED

    var onDocumentClickListener: TermWithDocumentsEntryModel.DocumentClickListener? = null

    // endregion

    override fun buildModels() {
        // Data to build UI with is not loaded yet. Build loader item as fallback.
        if (terms.isEmpty()) {
            add(LoadingStateModel_().apply {
                id("loadingState")
            })
        } else {
            // Model ids embed the list index, so an entry's identity follows its position in terms
            // rather than the term itself.
            terms.forEachIndexed { index, term ->
                when (term.type) {
                    TermType.TermSimple -> add(TermSimpleEntryModel_().apply {
                        id("termSimple$index")
                        term(term)
                        onEntryCheckedListener(this@RegistrationTermsController.onTermSimpleCheckedListener)
                    })
                    TermType.TermWithDocuments -> add(TermWithDocumentsEntryModel_().apply {
                        id("termWithDocuments$index")
                        term(term)
                        onEntryCheckedListener(this@RegistrationTermsController.onTermWithDocumentsCheckedListener)
                        onDocumentClickListener(this@RegistrationTermsController.onDocumentClickListener)
                    })
                    else -> Unit
                }

                // Add divider item if not last item
                if (index < terms.size - 1) {
                    add(DefaultDividerModel_().apply { id("orderManagerEntryDivider$index") })
                }
            }
        }
    }

}
