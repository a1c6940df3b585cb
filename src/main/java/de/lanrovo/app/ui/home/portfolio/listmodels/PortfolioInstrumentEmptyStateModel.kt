/*
 * An Epoxy list row for an empty state, with a headline, a description, an icon, and a tap
 * anywhere on the row passed to an optional listener. The holder looks up its views once in
 * bindView. bind copies the model's attributes into those views. unbind removes the row's click
 * listener before Epoxy recycles the view.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R

abstract class PortfolioInstrumentEmptyStateModel :
        EpoxyModelWithHolder<PortfolioInstrumentEmptyStateModel.PortfolioInstrumentEmptyStateViewHolder>() {

    /**
     * A resource id that bind passes to TextView.setText, so it must name a real string before
     * bind runs. The default 0 is not a valid string id.
     */
    @EpoxyAttribute
    @StringRes
    var headline: Int = 0

    @EpoxyAttribute
    @StringRes
    var description: Int = 0

    @EpoxyAttribute
    var onEmptyStateClickListener: EmptyStateClickListener? = null

    @DrawableRes
    @EpoxyAttribute
    var icon: Int = 0

    override fun bind(holder: PortfolioInstrumentEmptyStateViewHolder) {
        super.bind(holder)
        holder.textHeadline.setText(headline)
        holder.textDescription.setText(description)
        holder.iconEmptyStateEntry.setImageResource(icon)
        // The listener is read when the tap happens, not when bind runs. If it is null, the row
        // still reacts to taps but nothing is called.
        holder.rootView.setOnClickListener {
            onEmptyStateClickListener?.onEmptyStateClick()
        }
    }

    override fun unbind(holder: PortfolioInstrumentEmptyStateViewHolder) {
        // Clearing the listener stops a recycled view from calling back into this model after
        // another model takes the view.
        holder.rootView.setOnClickListener(null)
        super.unbind(holder)
    }

    class PortfolioInstrumentEmptyStateViewHolder : EpoxyHolder() {
        lateinit var iconEmptyStateEntry: ImageView
        lateinit var textDescription: TextView
        lateinit var textHeadline: TextView
        lateinit var rootView: View

        override fun bindView(itemView: View) {
            rootView = itemView
            textHeadline = itemView.findViewById(R.id.textHeadline)
            textDescription = itemView.findViewById(R.id.textDescription)
            iconEmptyStateEntry = itemView.findViewById(R.id.iconEmptyStateEntry)
        }
    }

    interface EmptyStateClickListener {
        fun onEmptyStateClick()
    }
}
