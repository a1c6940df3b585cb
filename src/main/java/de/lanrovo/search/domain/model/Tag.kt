package de.lanrovo.search.domain.model

import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel

/**
 * The search filter tag (id, name, section) stands in the search preview's model; this is its
 * name in the search domain.
 */
typealias Tag = SearchModel.Tag
