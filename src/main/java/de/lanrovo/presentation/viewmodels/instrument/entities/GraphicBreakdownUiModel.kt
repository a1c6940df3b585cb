package de.lanrovo.presentation.viewmodels.instrument.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable, so every property must stay a type Parcelize can write.
 */
@Parcelize
data class GraphicBreakdownUiModel(
    val icon: String?,
    val name: String,
    val percentage: Double,
    val percentageText: String,
    val type: BreakdownType
) : Parcelable {
    enum class BreakdownType {
        COUNTRY,
        SECTOR
    }
}
