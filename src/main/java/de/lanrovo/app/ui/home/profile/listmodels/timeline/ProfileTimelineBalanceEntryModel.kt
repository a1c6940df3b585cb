/*
 * Epoxy list model for a balance timeline card. Bind writes the headline, summary and action
 * texts, builds one TimelineBalanceCells child per item inside the wrapper layout, and shows the
 * total change value colored by its indicator. Tapping the action label reports entryId to the
 * optional TimelineBalanceEntryClickListener. The holder looks up its views once, and unbind
 * clears the listener and the child cells so a recycled view starts empty.
 */
package de.lanrovo.app.ui.home.profile.listmodels.timeline

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.ui.home.profile.views.TimelineBalanceCells
import de.lanrovo.app.ui.views.textview.PerformanceTextView
import de.lanrovo.presentation.models.PerformanceIndicator
import de.lanrovo.presentation.models.PerformanceTagValue
import de.lanrovo.presentation.viewmodels.profile.entities.TimelineEntry

abstract class ProfileTimelineBalanceEntryModel : EpoxyModelWithHolder<ProfileTimelineBalanceEntryModel.ProfileTimelineBalanceEntryViewHolder>() {

    var onTimelineBalanceEntryClickListener: TimelineBalanceEntryClickListener? = null

    lateinit var entryId: String

    var timestamp: Long = 0

    lateinit var title: String

    lateinit var totalChangeTitle: String

    lateinit var totalChangeValue: PerformanceTagValue

    val totalChangeIndicator: PerformanceIndicator = PerformanceIndicator.Upward

    lateinit var items: List<TimelineEntry.TimelineAccountBalanceItem>

    lateinit var actionLabel: String

    override fun bind(holder: ProfileTimelineBalanceEntryViewHolder) {
        holder.textHeadline.text = title
        holder.textBalanceSummary.text = totalChangeTitle
        holder.textAction.text = actionLabel

        // Cells are appended, not replaced: with two items a fresh holder gets two cells, and only
        // the removeAllViews in unbind keeps a rebind from stacking four.
        items.forEach {
            val balanceCells = TimelineBalanceCells(holder.wrapperBalanceCells.context, null, 0)
            balanceCells.headlineText = it.title
            balanceCells.currencyValue = it.detail

            holder.wrapperBalanceCells.addView(balanceCells)
        }

        // The color comes from totalChangeValue's own indicator, not from totalChangeIndicator.
        holder.performanceText.text = totalChangeValue.formattedValue
        holder.performanceText.setTagColor(totalChangeValue.indicator)

        // The listener field is read at click time, so it may be null, and the tap then does
        // nothing.
        holder.textAction.setOnClickListener {
            onTimelineBalanceEntryClickListener?.onTimelineBalanceEntryClick(entryId)
        }
    }

    override fun unbind(holder: ProfileTimelineBalanceEntryViewHolder) {
        holder.textAction.setOnClickListener(null)
        holder.wrapperBalanceCells.removeAllViews()
    }

    inner class ProfileTimelineBalanceEntryViewHolder : EpoxyHolder() {

        lateinit var textHeadline: TextView
        lateinit var wrapperBalanceCells: LinearLayout
        lateinit var textBalanceSummary: TextView
        lateinit var performanceText: PerformanceTextView
        lateinit var textAction: TextView

        /**
         * These lookups run once per created view, so each bind can reuse the cached references.
         */
        override fun bindView(itemView: View) {
            textHeadline = itemView.findViewById(R.id.textHeadline)
            wrapperBalanceCells = itemView.findViewById(R.id.wrapperBalanceCells)
            textBalanceSummary = itemView.findViewById(R.id.textBalanceSummary)
            performanceText = itemView.findViewById(R.id.performanceText)
            textAction = itemView.findViewById(R.id.textAction)
        }

    }

    interface TimelineBalanceEntryClickListener {
        fun onTimelineBalanceEntryClick(entryId: String)
    }
}
