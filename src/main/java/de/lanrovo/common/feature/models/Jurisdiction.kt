/*
 * Wraps a Region as a Parcelable jurisdiction whose rawValue comes from that region.
 */
package de.lanrovo.common.feature.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Jurisdiction(
    val region: Region
) : Parcelable {

    val rawValue: String
        get() = region.rawValue
}
