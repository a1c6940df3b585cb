/*
 * Parcelable UI state for a start date: a number with its type, plus an optional next execution
 * date and payment methods, both null by default.
 */
package de.lanrovo.orderflow.presentation.ui.startdate.model

import android.os.Parcelable
import de.lanrovo.orderflow.domain.model.savingsplan.StartDateType
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class StartDateUiModel(
    val startDateValue: Int,
    val startDateType: StartDateType,
    val nextExecutionDate: Date? = null,
    val availablePaymentMethods: List<String>? = null,
) : Parcelable
