/*
 * Parcelable value that adds a chosen savings plan interval type to the same fields the interval
 * arguments carry.
 */
package de.lanrovo.orderflow.presentation.ui.startdate

import android.os.Parcelable
import de.lanrovo.orderflow.domain.model.savingsplan.SavingsPlanInterval
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Parcelize writes every constructor property, so each one must itself be parcelable.
 */
@Parcelize
data class OrderStartDateParams(
    val instrumentId: String,
    val investAmount: BigDecimal,
    val intervalType: SavingsPlanInterval,
    val isEditing: Boolean,
) : Parcelable
