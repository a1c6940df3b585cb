/*
 * Wraps a list of categories with a tap-to-filter flag that may be null.
 */
package de.lanrovo.cash.impl.data.model

import androidx.annotation.Keep

@Keep
internal data class CategoriesApiModel(
    val categories: List<CategoryApiModel>,
    val tapToFilterEnabled: Boolean?,
)
