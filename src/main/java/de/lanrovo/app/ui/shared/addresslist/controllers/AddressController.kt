/*
 * Turns a list of autocomplete entries into Epoxy address rows. Assigning addresses stores the
 * list and asks for a rebuild, and buildModels then makes one AddressEntryModel per entry, all
 * sharing the current click listener.
 */
package de.lanrovo.app.ui.shared.addresslist.controllers

import de.lanrovo.app.ui.shared.addresslist.listmodels.AddressEntryModel
import de.lanrovo.app.ui.shared.addresslist.listmodels.AddressEntryModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.models.AutocompleteEntry
import javax.inject.Inject

class AddressController @Inject constructor() : TREpoxyController() {

    var addresses: List<AutocompleteEntry> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }
    /**
     * Changing this does not trigger a rebuild, so rows only get a new listener on the next
     * addresses assignment.
     */
    var onAddressClickListener: AddressEntryModel.AddressClickListener? = null

    override fun buildModels() {
        addresses.forEachIndexed { index, entry ->
            add(
                AddressEntryModel_()
                    .id(index)
                    .highlightText(entry.highlightText)
                    .title(entry.title)
                    .subtitle(entry.subtitle)
                    .placeId(entry.id)
                    .onAddressClickListener(onAddressClickListener)
            )
        }
    }
}
