/*
 * Accepts a search model tag and discards it, so invoking has no effect.
 */
package de.lanrovo.app.ui.instrument.controller

import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel

private object InformationTagClickCallback : (SearchModel.Tag) -> Unit {
    override fun invoke(it: SearchModel.Tag) {
        // No-op.
    }
}
