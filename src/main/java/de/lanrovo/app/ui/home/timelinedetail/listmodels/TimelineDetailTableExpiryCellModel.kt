/*
 * Epoxy list row that reuses the big table layout but fills its value view by entry type: an
 * expiry, a savings plan interval, or any other value formatted by asCellValue. The holder types
 * textValue as DateLabelView so the expiry property can be set. The interval branch turns off all
 * caps on that view, and unbind turns it back on. Because of that, bind and unbind must run as a
 * pair for each reuse, or a recycled row keeps the wrong casing.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.orPlaceholder
import de.lanrovo.app.ui.home.timelinedetail.extensions.asCellValue
import de.lanrovo.app.ui.views.textview.DateLabelView
import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries

@EpoxyModelClass(layout = R.layout.recycler_timeline_detail_bigtable_item)
abstract class TimelineDetailTableExpiryCellModel :
    EpoxyModelWithHolder<TimelineDetailTableExpiryCellModel.TimelineDetailTableBigCellViewHolder>() {

    @EpoxyAttribute
    var cellLabel: String? = null
    @EpoxyAttribute
    var cellValue: TimelineDetailEntries.TableDataDetailModel? = null

    override fun bind(holder: TimelineDetailTableBigCellViewHolder) {
        holder.textLabel.text = cellLabel
        // A null cellValue skips all three branches, leaving the value view as unbind left it.
        cellValue?.also { model ->
            if (model is TimelineDetailEntries.TableDataDetailModel.TableDataExpiry) {
                // Expiry entries hand the raw expiry to DateLabelView instead of setting text
                // directly.
                holder.textValue.expiry = model.expiry
            } else if (model is TimelineDetailEntries.TableDataDetailModel.TableDataInterval) {
                // Interval entries show a string resource, for example MONTHLY binds
                // savings_plans_interval_monthly_title, in its own casing rather than upper case.
                val title = titleFor(model.interval)
                holder.textValue.setText(title)
                holder.textValue.isAllCaps = false
            } else {
                holder.textValue.text = model.asCellValue()
            }

        }
    }

    /**
     * Kotlin requires this when expression to be exhaustive, so every IntervalType value has a
     * title here; a new enum value will not compile until it is mapped.
     */
    private fun titleFor(type: SavingPlan.IntervalType) = when (type) {
        SavingPlan.IntervalType.EVERY_SECOND_WEEK -> R.string.savings_plans_interval_second_week_title
        SavingPlan.IntervalType.MONTHLY -> R.string.savings_plans_interval_monthly_title
        SavingPlan.IntervalType.QUARTERLY -> R.string.savings_plans_interval_quarterly_title
        SavingPlan.IntervalType.WEEKLY -> R.string.savings_plans_interval_weekly_title
        SavingPlan.IntervalType.TWO_PER_MONTH -> R.string.savings_plans_interval_twice_month_title
    }

    override fun unbind(holder: TimelineDetailTableBigCellViewHolder) {
        holder.textLabel.setText(null.orPlaceholder())
        holder.textValue.setText(null.orPlaceholder())
        // Restores all caps that the interval branch switched off, so the next model bound to this
        // recycled view starts with the default casing.
        holder.textValue.isAllCaps = true
    }

    @Suppress("UNUSED")
    inner class TimelineDetailTableBigCellViewHolder : EpoxyHolder() {

        lateinit var rootView: View
        lateinit var textLabel: TextView
        /**
         * findViewById casts to this field's type, so the textValue view in the shared big table
         * layout must be a DateLabelView.
         */
        lateinit var textValue: DateLabelView

        override fun bindView(itemView: View) {
            rootView = itemView
            textLabel = itemView.findViewById(R.id.textLabel)
            textValue = rootView.findViewById(R.id.textValue)
        }
    }
}
