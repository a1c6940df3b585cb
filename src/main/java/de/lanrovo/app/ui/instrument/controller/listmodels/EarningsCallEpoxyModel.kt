/*
 * Binds one earnings-call row. The title style and the time's text and colour switch on
 * hasStarted, and a link label shows only when hasUrl is set. With a url, the whole root row takes
 * onClickListener, and unbind removes it again. title and time must be set before bind;
 * onClickListener is read only when hasUrl is true.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.setTextStyle
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.ui.getColorCompat
import de.lanrovo.ui.extensions.textColorSecondary

abstract class EarningsCallEpoxyModel : EpoxyModelWithHolder<EarningsCallEpoxyModel.ViewHolder>() {

    lateinit var title: String
    lateinit var time: String
    lateinit var onClickListener: View.OnClickListener

    /**
     * Both flags default to false, which gives a not-yet-started row without a link unless the
     * caller sets them.
     */
    var hasUrl: Boolean = false
    var hasStarted: Boolean = false

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.titleView.text = title

        // A started call gets the thick H3 title, the time placed in
        // instrument_earnings_call_started_fmt, and green text. Otherwise the title takes back the
        // layout's small text and the plain time shows in the secondary text colour.
        if (hasStarted) {
            holder.titleView.setTextStyle(R.style.Widget_TR_TextView_H3_Thick)
            holder.timeView.text = holder.resources.getString(R.string.instrument_earnings_call_started_fmt, time)
            holder.timeView.setTextColor(holder.context.getColorCompat(R.color.green))
        } else {
            holder.titleView.setTextStyle(R.style.TextAppearance_AppCompat_Small)
            holder.timeView.text = time
            holder.timeView.setTextColor(holder.timeView.textColorSecondary())
        }

        // Visibility is set in both branches because a recycled holder may still show urlView from
        // an earlier bind.
        if (!hasUrl) holder.urlView.visibility = View.GONE
        else {
            holder.urlView.visibility = View.VISIBLE
            holder.root.setOnClickListener(onClickListener)
        }
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        holder.root.setOnClickListener(null)
    }

    inner class ViewHolder : BaseEpoxyHolder() {

        val root: View by bind(R.id.root)
        val titleView: TextView by bind(R.id.titleView)
        val timeView: TextView by bind(R.id.timeView)
        val urlView: TextView by bind(R.id.urlView)
    }
}
