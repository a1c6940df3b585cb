/*
 * Shows one upcoming event row by copying the day, month, hour, title and description strings of
 * event into five text views. The event field must be set before bind, since reading an
 * uninitialized lateinit throws.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.upcomingevents

import android.widget.TextView

import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.Event

abstract class UpcomingEventEpoxyModel : EpoxyModelWithHolder<UpcomingEventEpoxyModel.ViewHolder>() {
    lateinit var event: Event

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder) {
            // Values are shown exactly as stored, with no formatting here, so the Event must
            // already hold display text.
            day.text = event.day
            title.text = event.title
            month.text = event.month
            hour.text = event.hour
            description.text = event.description
        }
    }

    class ViewHolder : BaseEpoxyHolder() {
        val day: TextView by bind(R.id.upcoming_events_day)
        val title: TextView by bind(R.id.upcoming_events_title)
        val month: TextView by bind(R.id.upcoming_events_month)
        val hour: TextView by bind(R.id.upcoming_events_hour)
        val description: TextView by bind(R.id.upcoming_events_description)
    }
}
