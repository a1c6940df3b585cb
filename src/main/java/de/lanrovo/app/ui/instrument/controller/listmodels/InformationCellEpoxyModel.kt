/*
 * Shows a title–value pair, resolving both Text values with the holder's resources during bind.
 * title, value and longestEntry must all be set first.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.widget.TextView

import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.getWidthFor
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text

abstract class InformationCellEpoxyModel : EpoxyModelWithHolder<InformationCellEpoxyModel.ViewHolder>() {

    lateinit var title: Text
    lateinit var value: Text
    lateinit var longestEntry: String

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        // The title's minimum width comes from the width of longestEntry in this view, so cells
        // bound with the same longestEntry get title views of equal minimum width.
        holder.titleView.minimumWidth = holder.titleView.getWidthFor(longestEntry)
        holder.titleView.text = title.resolve(holder.resources)
        holder.valueView.text = value.resolve(holder.resources)
    }

    class ViewHolder : BaseEpoxyHolder() {

        val titleView: TextView by bind(R.id.titleView)
        val valueView: TextView by bind(R.id.valueView)
    }
}
