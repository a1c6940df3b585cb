/*
 * Models whether a show-more element appears, either with its title or not at all.
 */
package de.lanrovo.presentation.viewmodels.common.entities

import de.lanrovo.coreandroid.ui.Text

sealed class ShowMoreUiModel {

    data class ShowMore(val title: Text) : ShowMoreUiModel()

    object NothingToShowMore : ShowMoreUiModel()
}
