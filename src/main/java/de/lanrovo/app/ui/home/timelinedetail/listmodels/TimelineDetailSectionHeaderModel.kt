/*
 * Epoxy list row that shows one section title in the timeline detail list. Epoxy generates the
 * concrete model from the annotation, the holder finds the TextView once in bindView, and bind
 * copies title into it each time the row is shown.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R

@EpoxyModelClass(layout = R.layout.recycler_timeline_detail_section_header_item)
abstract class TimelineDetailSectionHeaderModel :
    EpoxyModelWithHolder<TimelineDetailSectionHeaderModel.TimelineDetailSectionHeaderViewHolder>() {

    /**
     * Epoxy includes this in the generated model's equality, so a changed title makes the row
     * rebind; a null title leaves the header text empty.
     */
    @EpoxyAttribute
    var title: String? = null

    override fun bind(holder: TimelineDetailSectionHeaderViewHolder) {
        holder.textSectionHeader.text = title
    }

    class TimelineDetailSectionHeaderViewHolder : EpoxyHolder() {

        lateinit var textSectionHeader: TextView

        override fun bindView(itemView: View) {
            textSectionHeader = itemView.findViewById(R.id.textSectionHeader)
        }
    }
}
