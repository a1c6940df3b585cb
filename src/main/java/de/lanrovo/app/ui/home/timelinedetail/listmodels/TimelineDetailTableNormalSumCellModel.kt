/*
 * Epoxy list row for a sum line in the normal table layout of the timeline detail list, showing a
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

@EpoxyModelClass(layout = R.layout.recycler_timeline_detail_normalsumtable_item)
abstract class TimelineDetailTableNormalSumCellModel : EpoxyModelWithHolder<TimelineDetailTableNormalSumCellModel.TimelineDetailTableNormalSumCellViewHolder>() {

    @EpoxyAttribute
    var cellLabel: String? = null
    @EpoxyAttribute
    var cellValue: TimelineDetailEntries.TableDataDetailModel? = null

    override fun bind(holder: TimelineDetailTableNormalSumCellViewHolder) {
        holder.textLabel.text = cellLabel
        // When cellValue is null the value text is skipped and keeps its previous content,
        // normally the reset from unbind.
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
     * Both texts return to orPlaceholder on null, so a reused row never shows the label or value
     * of the model bound before it.
     */
    override fun unbind(holder: TimelineDetailTableNormalSumCellViewHolder) {
        holder.textLabel.setText(null.orPlaceholder())
        holder.textValue.setText(null.orPlaceholder())
    }

    @Suppress("UNUSED")
    inner class TimelineDetailTableNormalSumCellViewHolder : EpoxyHolder() {

        lateinit var rootView: View
        lateinit var textLabel: TextView
        lateinit var textValue: TextView

        override fun bindView(itemView: View) {
            rootView = itemView
            textLabel = itemView.findViewById(R.id.textLabel)
            // Searches from rootView, which equals itemView here, so it finds the same row's value
            // view.
            textValue = rootView.findViewById(R.id.textValue)
        }
    }
}
