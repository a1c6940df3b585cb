/*
 * Parcelable pair of instrument and booster ids, both required and non-null, unlike the nullable
 * ids in SetupState.
 */
package de.lanrovo.benefits.sparechange.impl.presentation.summary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SummaryParams(
    val instrumentId: String,
    val boosterId: String
) : Parcelable
