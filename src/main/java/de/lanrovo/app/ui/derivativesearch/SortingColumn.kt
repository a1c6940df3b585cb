/*
 * Describes one sortable column: its sorting type, label, view slot index and direction, which
 * defaults to none.
 */
package de.lanrovo.app.ui.derivativesearch

import de.lanrovo.presentation.viewmodels.derivativesearch.model.SortingDirection
import de.lanrovo.presentation.viewmodels.derivativesearch.model.SortingType

data class SortingColumn(val sortingType: SortingType, val title: String, val position: Int, val sortingDirection: SortingDirection = SortingDirection.None)
