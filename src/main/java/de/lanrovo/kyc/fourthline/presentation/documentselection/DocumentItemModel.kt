/*
 * Epoxy row model that shows one document name in a TextView and forwards taps on that view to the
 * given click listener; unbind clears both so a recycled view keeps neither.
 */
package de.lanrovo.kyc.fourthline.presentation.documentselection

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text

@EpoxyModelClass
abstract class DocumentItemModel : EpoxyModelWithHolder<DocumentItemModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var documentName: Text

    @EpoxyAttribute
    lateinit var onClickListener: View.OnClickListener

    override fun bind(holder: ViewHolder) {
        holder.textView.text = documentName.resolve(holder.resources)
        holder.textView.setOnClickListener(onClickListener)
    }

    override fun unbind(holder: ViewHolder) {
        holder.textView.text = null
        holder.textView.setOnClickListener(null)
    }

    inner class ViewHolder : BaseEpoxyHolder() {
        /**
         * Casts the holder's root view, so the row layout's root must itself be a TextView or this
         * cast throws.
         */
        val textView: TextView
            get() = rootView as TextView
    }
}
