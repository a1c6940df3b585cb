/*
 * Epoxy model for the contact row in the articles list. bind shows or hides the divider and
 * forwards button clicks to contactClickListener. unbind clears the click handler, so a recycled
 * view keeps no listener from this model.
 */
package de.lanrovo.customersupport.articles

import android.view.View
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.customersupport.R

abstract class CustomerSupportContactItemModel :
    EpoxyModelWithHolder<CustomerSupportContactItemModel.ViewHolder>() {

    /**
     * Must be set before the button is clicked, because it is read only inside the click handler.
     */
    lateinit var contactClickListener: OnContactClickedListener

    var dividerVisible = true

    override fun bind(holder: ViewHolder) {
        with(holder) {
            dividerView.isVisible = dividerVisible
            contactButton.setOnClickListener {
                contactClickListener.onContactClicked()
            }
        }
    }

    override fun unbind(holder: ViewHolder) {
        holder.contactButton.setOnClickListener(null)
        super.unbind(holder)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val dividerView by bind<View>(R.id.contact_divider)
        val contactButton by bind<View>(R.id.contact_button)
    }

    fun interface OnContactClickedListener {
        fun onContactClicked()
    }
}
