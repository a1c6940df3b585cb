/*
 * Epoxy list row for a sum line in the big table layout of the timeline detail list, showing a
 * label and its value. Epoxy generates the concrete model from the annotation. The holder resolves
 * both TextViews once in bindView, bind writes cellLabel and the formatted cellValue into them,
 * and unbind resets them before the view is recycled.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.orPlaceholder
import de.lanrovo.app.ui.home.timelinedetail.extensions.asCellValue
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries

@EpoxyModelClass(layout = R.layout.recycler_timeline_detail_bigsumtable_item)
abstract class TimelineDetailTableBigSumCellModel :
    EpoxyModelWithHolder<TimelineDetailTableBigSumCellModel.TimelineDetailTableBigSumCellViewHolder>() {

    @EpoxyAttribute
    var cellLabel: String? = null
    @EpoxyAttribute
    var cellValue: TimelineDetailEntries.TableDataDetailModel? = null

    override fun bind(holder: TimelineDetailTableBigSumCellViewHolder) {
        holder.textLabel.text = cellLabel
        // A null cellValue skips the value text, which then keeps what it held before, normally
        // the reset from unbind.
        cellValue?.also { model ->
            holder.textValue.text = getValue(model)
        }
    }

    /**
     * TableDataCurrency entries are shown with their ready-made value string; any other entry type
     * goes through asCellValue.
     */
    private fun getValue(model: TimelineDetailEntries.TableDataDetailModel): String? {
        return if (model is TimelineDetailEntries.TableDataDetailModel.TableDataCurrency) {
            model.value
        } else {
            model.asCellValue()
        }
    }

    /**
     * Both texts go back to orPlaceholder on null, so a reused row never shows the label or value
     * of the model bound before.
     */
    override fun unbind(holder: TimelineDetailTableBigSumCellViewHolder) {
        holder.textLabel.setText(null.orPlaceholder())
        holder.textValue.setText(null.orPlaceholder())
    }

    @Suppress("UNUSED")
    inner class TimelineDetailTableBigSumCellViewHolder : EpoxyHolder() {

        lateinit var rootView: View
        lateinit var textLabel: TextView
        lateinit var textValue: TextView

        override fun bindView(itemView: View) {
            rootView = itemView
            textLabel = itemView.findViewById(R.id.textLabel)
            // Looked up through rootView, which was just set to itemView, so this is the same
            // search as the line above.
            textValue = rootView.findViewById(R.id.textValue)
        }
    }
}
