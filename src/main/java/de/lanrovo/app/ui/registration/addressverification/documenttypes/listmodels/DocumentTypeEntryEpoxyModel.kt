/*
 * Epoxy row that shows one document type's name in a TextView and reports taps on it. bind sets
 * the text and click handler, and unbind clears both before the view is recycled.
 */
package de.lanrovo.app.ui.registration.addressverification.documenttypes.listmodels

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes.entities.DocumentTypeEntryUiModel

abstract class DocumentTypeEntryEpoxyModel : EpoxyModelWithHolder<DocumentTypeEntryEpoxyModel.DocumentTypeEntryViewHolder>() {

    /**
     * Must be set before bind runs, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var uiModel: DocumentTypeEntryUiModel
    var entryClickListener: OnDocumentTypeClickedListener? = null

    override fun bind(holder: DocumentTypeEntryViewHolder) {
        holder.textName.text = uiModel.name

        // The listener field is read when the tap happens, not when the row is bound, so a null
        // listener just ignores the tap.
        holder.textName.setOnClickListener {
            entryClickListener?.onEntryClicked(uiModel)
        }
    }

    /**
     * Clearing the text and handler keeps a recycled view from showing or reporting a previous
     * entry.
     */
    override fun unbind(holder: DocumentTypeEntryViewHolder) {
        holder.textName.text = null
        holder.textName.setOnClickListener(null)

        super.unbind(holder)
    }

    interface OnDocumentTypeClickedListener {

        fun onEntryClicked(entry: DocumentTypeEntryUiModel)
    }

    class DocumentTypeEntryViewHolder : EpoxyHolder() {

        lateinit var textName: TextView

        override fun bindView(itemView: View) {
            // The row's root view must itself be a TextView, otherwise this cast throws
            // ClassCastException.
            textName = itemView as TextView
        }
    }
}
