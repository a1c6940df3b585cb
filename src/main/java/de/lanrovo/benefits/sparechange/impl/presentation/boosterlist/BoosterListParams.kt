/*
 * Bundles an asset's id and name into a Parcelable value whose parceling code is generated by
 * @Parcelize.
 */
package de.lanrovo.benefits.sparechange.impl.presentation.boosterlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoosterListParams(
    val assetId: String,
    val assetName: String
) : Parcelable
