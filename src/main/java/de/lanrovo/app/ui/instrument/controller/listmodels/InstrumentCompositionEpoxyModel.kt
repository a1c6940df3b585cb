/*
 * Binds one composition row: name and percentage text, an optional tag line, and an arrow with
 * click handling that appear only when tradable is true. All lateinit attributes must be set
 * before bind runs, because reading an unset one throws.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

abstract class InstrumentCompositionEpoxyModel : EpoxyModelWithHolder<InstrumentCompositionEpoxyModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var name: String

    @EpoxyAttribute
    lateinit var percentageValue: String

    @EpoxyAttribute
    lateinit var tagValues: String

    @EpoxyAttribute
    lateinit var onClickListener: View.OnClickListener

    @EpoxyAttribute
    var tradable: Boolean = false

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.title.setText(name)
        holder.percentage.setText(percentageValue)
        // Blank tags, including whitespace-only ones, hide the tag view. The text is still set, so
        // the view never keeps a stale value.
        showTags(holder, tagValues.isNotBlank())
        showArrow(holder, tradable)
        setClickable(holder, tradable)
    }

    private fun showTags(
        holder: ViewHolder,
        show: Boolean
    ) {
        holder.tags.visibility = if (show) View.VISIBLE else View.GONE
        holder.tags.setText(tagValues)
    }

    private fun showArrow(
        holder: ViewHolder,
        show: Boolean
    ) {
        holder.arrow.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * isClickable is set last because setOnClickListener with a listener makes the view clickable,
     * and passing null does not undo that. Without this line, a non-tradable row recycled from a
     * tradable one would stay clickable.
     */
    private fun setClickable(holder: ViewHolder, clickable: Boolean) {
        if (clickable) {
            holder.rootView.setOnClickListener(onClickListener)
        } else {
            holder.rootView.setOnClickListener(null)
        }
        holder.rootView.isClickable = clickable
    }

    override fun unbind(holder: ViewHolder) {
        holder.rootView.setOnClickListener(null)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val title: TextView by bind(R.id.title)
        val tags: TextView by bind(R.id.tags)
        val percentage: TextView by bind(R.id.percentage)
        val arrow: ImageView by bind(R.id.arrow)
    }
}
