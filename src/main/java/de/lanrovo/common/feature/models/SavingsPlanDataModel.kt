/*
 * Carries a savings plan's display strings, and @Parcelize generates the Parcelable code so it can
 * pass through Bundles.
 */
package de.lanrovo.common.feature.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavingsPlanDataModel(
    val instrumentName: String,
    val instrumentIconUrl: String?,
    val interval: String,
    val amount: String,
    val startDate: String
): Parcelable
