/*
 * Epoxy list row that shows a label and a value in the big table layout of the timeline detail
 * list. Epoxy generates the concrete model from the annotation. The holder finds both TextViews
 * once in bindView, bind fills them from cellLabel and cellValue, and unbind resets both before
 * the view is reused for another row.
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

@EpoxyModelClass(layout = R.layout.recycler_timeline_detail_bigtable_item)
abstract class TimelineDetailTableBigCellModel :
    EpoxyModelWithHolder<TimelineDetailTableBigCellModel.TimelineDetailTableBigCellViewHolder>() {

    @EpoxyAttribute
    var cellLabel: String? = null
    @EpoxyAttribute
    var cellValue: TimelineDetailEntries.TableDataDetailModel? = null

    override fun bind(holder: TimelineDetailTableBigCellViewHolder) {
        holder.textLabel.text = cellLabel
        // When cellValue is null the value text is left as it is, so it keeps whatever unbind last
        // put there.
        cellValue?.also { model ->
            holder.textValue.text = getValue(model)
        }
    }

    /**
     * Currency entries already carry their display string and are shown as is; every other entry
     * type is formatted by asCellValue.
     */
    private fun getValue(model: TimelineDetailEntries.TableDataDetailModel): String? {
        return if (model is TimelineDetailEntries.TableDataDetailModel.TableDataCurrency) {
            model.value
        } else {
            model.asCellValue()
        }
    }

    /**
     * Resets both texts with orPlaceholder on null, so a recycled row does not show the previous
     * model's label or value.
     */
    override fun unbind(holder: TimelineDetailTableBigCellViewHolder) {
        holder.textLabel.setText(null.orPlaceholder())
        holder.textValue.setText(null.orPlaceholder())
    }

    @Suppress("UNUSED")
    inner class TimelineDetailTableBigCellViewHolder : EpoxyHolder() {

        lateinit var rootView: View
        lateinit var textLabel: TextView
        lateinit var textValue: TextView

        override fun bindView(itemView: View) {
            rootView = itemView
            textLabel = itemView.findViewById(R.id.textLabel)
            // rootView is the same view as itemView, so both lookups search the same row.
            textValue = rootView.findViewById(R.id.textValue)
        }
    }
}
