/*
 * Epoxy list row that shows a label and a value in the normal table layout of the timeline detail
 * list. Epoxy generates the concrete model from the annotation. The holder finds both TextViews
 * once in bindView, bind fills them from cellLabel and cellValue, and unbind resets both before
 * the view is reused for another model.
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

@EpoxyModelClass(layout = R.layout.recycler_timeline_detail_normaltable_item)
abstract class TimelineDetailTableNormalCellModel : EpoxyModelWithHolder<TimelineDetailTableNormalCellModel.TimelineDetailTableNormalCellViewHolder>() {

    @EpoxyAttribute
    var cellLabel: String? = null
    @EpoxyAttribute
    var cellValue: TimelineDetailEntries.TableDataDetailModel? = null

    override fun bind(holder: TimelineDetailTableNormalCellViewHolder) {
        holder.textLabel.text = cellLabel
        // With a null cellValue the value text is not written, so it keeps what unbind last set on
        // it.
        cellValue?.also { model ->
            holder.textValue.text = getValue(model)
        }
    }

    /**
     * Currency entries come with their display string and are used as is; all other entry types
     * are converted by asCellValue.
     */
    private fun getValue(model: TimelineDetailEntries.TableDataDetailModel): String? {
        return if (model is TimelineDetailEntries.TableDataDetailModel.TableDataCurrency) {
            model.value
        } else {
            model.asCellValue()
        }
    }

    /**
     * Sets both texts to orPlaceholder on null, so a recycled row does not carry over the previous
     * model's label or value.
     */
    override fun unbind(holder: TimelineDetailTableNormalCellViewHolder) {
        holder.textLabel.setText(null.orPlaceholder())
        holder.textValue.setText(null.orPlaceholder())
    }

    @Suppress("UNUSED")
    inner class TimelineDetailTableNormalCellViewHolder : EpoxyHolder() {

        lateinit var rootView: View
        lateinit var textLabel: TextView
        lateinit var textValue: TextView

        override fun bindView(itemView: View) {
            rootView = itemView
            textLabel = itemView.findViewById(R.id.textLabel)
            // rootView was just set to itemView, so this lookup searches the same row as the one
            // above.
            textValue = rootView.findViewById(R.id.textValue)
        }
    }
}
