/*
 * Epoxy list row showing a title and a value on one line. The title view's minimum width comes
 * from longestEntry, so rows given the same longestEntry get title columns at least that wide.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.getWidthFor
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text

@EpoxyModelClass
abstract class SingleLineInformationCellEpoxyModel : EpoxyModelWithHolder<SingleLineInformationCellEpoxyModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var title: Text

    @EpoxyAttribute
    lateinit var longestEntry: String

    @EpoxyAttribute
    lateinit var value: Text

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        // A title shorter than longestEntry still takes up the width that getWidthFor measures for
        // longestEntry.
        holder.titleView.apply {
            minimumWidth = getWidthFor(longestEntry)
        }

        holder.titleView.text = title.resolve(holder.resources)
        holder.valueView.text = value.resolve(holder.resources)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val titleView: TextView by bind(R.id.titleTextView)
        val valueView: TextView by bind(R.id.valueTextView)
    }
}
