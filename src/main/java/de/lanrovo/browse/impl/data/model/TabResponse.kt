/*
 * Describes one browse tab, its selection flag and its ordered sections.
 */
package de.lanrovo.browse.impl.data.model

import androidx.annotation.Keep

@Keep
internal data class TabResponse(
    val id: String,
    val name: String,
    val isSelected: Boolean,
    val sections: List<BrowseSectionResponse>,
)
