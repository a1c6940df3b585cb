/*
 * Turns one start date into a list row. The row is selected when it equals the current choice. Its
 * title comes from the third of the month its day falls in, and its description holds the
 * formatted next execution date.
 */
package de.lanrovo.savingsplans.presentation.startdate

import android.content.res.Resources
import android.text.format.DateUtils

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import de.lanrovo.common.feature.models.api.YearMonthDay
import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import de.lanrovo.savingsplans.R

import javax.inject.Inject

class StartDateViewStateMapper @Inject constructor(private val resources: Resources) {

    fun startDateViewState(startDate: SavingPlan.StartDate, selectedStartDate: Optional<SavingPlan.StartDate>): StartDateViewState {
        // None means nothing is chosen yet, so no row is selected.
        val selected = when (selectedStartDate) {
            is Some -> selectedStartDate.value == startDate
            None -> false
        }

        // Days 1–10 give the beginning title, 11–20 the middle title and anything above the end
        // title; for example 15 is middle and 21 is end.
        val title = when {
            startDate.value <= 10 -> R.string.savings_plans_starting_date_begin_month_title
            startDate.value <= 20 -> R.string.savings_plans_starting_date_middle_month_title
            else -> R.string.savings_plans_starting_date_end_month_title
        }
        val titleStr = resources.getString(title)

        // Without a next execution date, an empty string is put into the format, so a description
        // is still built.
        val description = startDate.nextExecutionDate?.let { formatDate(it) } ?: ""
        val descriptionStr = resources.getString(R.string.savings_plans_starting_date_description_format_alt, description)

        return StartDateViewState(
            startDate,
            titleStr,
            descriptionStr,
            selected
        )
    }

    private fun formatDate(day: YearMonthDay): String {
        // Renders the day's timestamp as a numeric date.
        return DateUtils.formatDateTime(null, day.date.time, DateUtils.FORMAT_NUMERIC_DATE)
    }
}
