/*
 * Builds the display state for one interval. It looks up a title and a description string resource
 * by the interval's type, and marks the row selected when the chosen interval has the same type.
 */
package de.lanrovo.savingsplans.presentation.interval

import android.content.res.Resources
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import de.lanrovo.common.feature.savingsplan.api.SavingsPlanModel
import de.lanrovo.savingsplans.R
import javax.inject.Inject

class IntervalViewStateMapper @Inject constructor(private val resources: Resources) {

    fun intervalViewState(
        selectedType: Optional<SavingsPlanModel.Interval>,
        interval: SavingsPlanModel.Interval
    ): IntervalViewState {
        // Selection compares only this IntervalType, not whole Interval objects. For example, if
        // MONTHLY is chosen, the MONTHLY row is selected and the WEEKLY row is not.
        val type = interval.interval
        return IntervalViewState(
            interval = interval,
            title = titleFor(type),
            description = descriptionFor(type),
            selected = when (selectedType) {
                is Some -> selectedType.value.interval == type
                // With no choice yet, which is the view model's starting None, every row is
                // unselected.
                None -> false
            }
        )
    }

    /**
     * The when has no else branch, so it must cover every IntervalType. A new type does not
     * compile until it gets a string here and in descriptionFor.
     */
    private fun titleFor(type: SavingPlan.IntervalType): String = resources.getString(
        when (type) {
            SavingPlan.IntervalType.WEEKLY -> R.string.savings_plans_interval_weekly_title
            SavingPlan.IntervalType.EVERY_SECOND_WEEK -> R.string.savings_plans_interval_second_week_title
            SavingPlan.IntervalType.TWO_PER_MONTH -> R.string.savings_plans_interval_twice_month_title
            SavingPlan.IntervalType.MONTHLY -> R.string.savings_plans_interval_monthly_title
            SavingPlan.IntervalType.QUARTERLY -> R.string.savings_plans_interval_quarterly_title
        }
    )

    /**
     * Follows titleFor case by case, and getString resolves the text for the current
     * configuration.
     */
    private fun descriptionFor(type: SavingPlan.IntervalType): String = resources.getString(
        when (type) {
            SavingPlan.IntervalType.WEEKLY -> R.string.savings_plans_interval_weekly_description
            SavingPlan.IntervalType.EVERY_SECOND_WEEK -> R.string.savings_plans_interval_second_week_description
            SavingPlan.IntervalType.TWO_PER_MONTH -> R.string.savings_plans_interval_twice_month_description
            SavingPlan.IntervalType.MONTHLY -> R.string.savings_plans_interval_monthly_description
            SavingPlan.IntervalType.QUARTERLY -> R.string.savings_plans_interval_quarterly_description
        }
    )
}
