/*
 * Epoxy row model that shows one metric label and its value in two text views, taking the label
 * from a string resource and the value as plain text.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.derivatives

import android.widget.TextView

import androidx.annotation.StringRes

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

abstract class DerivativeMetricsRowEpoxyModel : EpoxyModelWithHolder<DerivativeMetricsRowEpoxyModel.ViewHolder>() {

    @EpoxyAttribute
    @StringRes
    var title: Int = 0

    @EpoxyAttribute
    lateinit var value: String

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        // Zero means no label, and the text is cleared so a recycled view keeps no earlier title.
        if (title != 0) {
            holder.titleView.setText(title)
        } else {
            holder.titleView.text = ""
        }

        holder.valueView.text = value
    }

    class ViewHolder : BaseEpoxyHolder() {
        val titleView: TextView by bind(R.id.derivative_metrics_row_title)
        val valueView: TextView by bind(R.id.derivative_metrics_row_value)
    }
}
