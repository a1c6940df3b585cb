/*
 * Models a country list as a sealed hierarchy of header rows, which carry a UiText title, and
 * country items. Items expose id, region and fatcaRelevance. Default holds a text name, an
 * optional description and an availability flag. Fixed holds an Int name.
 */
package de.lanrovo.countrysearch.v2.domain

import android.os.Parcelable
import de.lanrovo.common.feature.models.Region
import de.lanrovo.designsystem.common.foundation.UiText
import kotlinx.parcelize.Parcelize

sealed class CountryModel {

    data class CountryHeader(val title: UiText) : CountryModel()

    /**
     * Only the item subclasses implement Parcelable; CountryHeader does not.
     */
    sealed class CountryModelItem : CountryModel(), Parcelable {
        abstract val id: String
        abstract val region: Region
        abstract val fatcaRelevance: Boolean

        @Parcelize
        data class Default(
            override val id: String,
            val name: String,
            val description: String? = null,
            override val region: Region,
            val isAvailable: Boolean = true,
            override val fatcaRelevance: Boolean = false,
        ) : CountryModelItem()

        @Parcelize
        data class Fixed(
            override val id: String,
            val name: Int,
            override val region: Region,
            override val fatcaRelevance: Boolean = false,
        ) : CountryModelItem()
    }
}
