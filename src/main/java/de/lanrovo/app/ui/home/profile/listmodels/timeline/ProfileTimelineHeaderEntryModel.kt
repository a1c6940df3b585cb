/*
 * Binds a timeline section header that shows a date or a fixed string resource, with an optional
 * top divider. A set timestamp is formatted as long month and year into the headline. A positive
 * headline resource is applied afterwards, so it wins when both are set. If neither is set, the
 * TextView keeps whatever text it had.
 */
package de.lanrovo.app.ui.home.profile.listmodels.timeline

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.date.SimpleDateFormatter

abstract class ProfileTimelineHeaderEntryModel :
    EpoxyModelWithHolder<ProfileTimelineHeaderEntryModel.ProfileEmptyEntryViewHolder>() {

    override fun bind(holder: ProfileEmptyEntryViewHolder) {
        timestamp?.let { timestamp ->
            val ctx = holder.textHeadline.context
            val format = SimpleDateFormatter(ctx)
            holder.textHeadline.text = format.formatLongMonthYear(timestamp)
        }

        // 0 is the default and means no resource.
        if (headline > 0) {
            holder.textHeadline.setText(headline)
        }
        holder.dividerTop.visibility = if (withTopDivider) View.VISIBLE else View.GONE
    }

    /**
     * Only the click listener is cleared; the headline text and divider state stay until the next
     * bind.
     */
    override fun unbind(holder: ProfileEmptyEntryViewHolder) {
        holder.rootView.setOnClickListener(null)
        super.unbind(holder)
    }

    var headline: Int = 0

    var timestamp: Long? = null

    var withTopDivider: Boolean = true

    /**
     * bindView must run before bind; rootView is the item view itself.
     */
    class ProfileEmptyEntryViewHolder : EpoxyHolder() {

        lateinit var rootView: View
        lateinit var textHeadline: TextView
        lateinit var dividerTop: View

        override fun bindView(itemView: View) = with(itemView) {
            this@ProfileEmptyEntryViewHolder.rootView = this
            textHeadline = findViewById(R.id.textTimelineHeadline)
            dividerTop = findViewById(R.id.dividerTop)
        }
    }
}
