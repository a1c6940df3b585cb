/*
 * Parcelable value carrying an instrument id, an amount to invest and an editing flag, so it fits
 * an Android Bundle.
 */
package de.lanrovo.orderflow.presentation.ui.interval

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class OrderIntervalParams(
    val instrumentId: String,
    val investAmount: BigDecimal,
    val isEditing: Boolean,
) : Parcelable
