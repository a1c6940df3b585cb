/*
 * Shows a list of autocomplete entries as clickable birthplace rows in an Epoxy list. Assigning
 * birthplaces triggers a rebuild, and buildModels turns each entry into a BirthplaceEntryModel_
 * that carries its fields and the shared click listener.
 */
package de.lanrovo.app.ui.registration.birthplace.birthplace.controller

import de.lanrovo.app.ui.registration.birthplace.birthplace.listmodels.BirthplaceEntryModel
import de.lanrovo.app.ui.registration.birthplace.birthplace.listmodels.BirthplaceEntryModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.models.AutocompleteEntry

import javax.inject.Inject

class BirthplaceController @Inject constructor() : TREpoxyController() {

    var birthplaces: List<AutocompleteEntry> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Changing this alone requests no rebuild, so rows that are already built keep the old
     * listener until birthplaces is assigned again.
     */
    var onBirthplaceClickListener: BirthplaceEntryModel.BirthplaceClickListener? = null

    override fun buildModels() {
        // Ids are list positions, so the first entry of a new list reuses the id of the first
        // entry of the old one.
        birthplaces.forEachIndexed { index, birthplaceEntry ->
            add(
                BirthplaceEntryModel_().id(index)
                    .highlightText(birthplaceEntry.highlightText)
                    .title(birthplaceEntry.title)
                    .subtitle(birthplaceEntry.subtitle)
                    .placeId(birthplaceEntry.id)
                    .onBirthplaceClickListener(onBirthplaceClickListener)
            )
        }
    }
}
