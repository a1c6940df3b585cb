/*
 * Shows one address suggestion row. Epoxy fills the attributes, and the holder finds the root view
 * and two text views in bindView. bind sets the title from title.makeBold(highlightText), sets the
 * subtitle, and attaches a click handler that passes placeId to the listener; unbind removes that
 * handler again.
 */
package de.lanrovo.app.ui.shared.addresslist.listmodels

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.makeBold

@EpoxyModelClass(layout = R.layout.item_address)
abstract class AddressEntryModel : EpoxyModelWithHolder<AddressEntryModel.RegistrationAddressEntryViewHolder>() {
    @EpoxyAttribute
    lateinit var highlightText: String

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var placeId: String

    @EpoxyAttribute
    var subtitle: String? = null

    @EpoxyAttribute
    var onAddressClickListener: AddressClickListener? = null

    interface AddressClickListener {
        fun onEntryClick(placeId: String?)
    }

    override fun bind(holder: RegistrationAddressEntryViewHolder) {
         holder.textRegistrationAddressTitle.text = title.makeBold(highlightText)
         holder.textRegistrationAddressSubtitle.text = subtitle
         // A null or empty subtitle hides the line with GONE, so the row collapses to the title
         // alone; for example, subtitle "" gives GONE and "Berlin" gives VISIBLE.
         holder.textRegistrationAddressSubtitle.visibility = if (subtitle == null || subtitle!!.isEmpty()) View.GONE else View.VISIBLE
         holder.rootView.setOnClickListener {
             onAddressClickListener?.onEntryClick(placeId)
         }
    }

    override fun unbind(holder: RegistrationAddressEntryViewHolder) {
        // Clearing the handler drops the view's reference to this model's listener once the row is
        // unbound.
        holder.rootView.setOnClickListener(null)
    }

    inner class RegistrationAddressEntryViewHolder : EpoxyHolder() {
        lateinit var rootView: View
        lateinit var textRegistrationAddressTitle: TextView
        lateinit var textRegistrationAddressSubtitle: TextView
        override fun bindView(itemView: View) {
            rootView = itemView
            textRegistrationAddressTitle = itemView.findViewById(R.id.textRegistrationAddressTitle)
            textRegistrationAddressSubtitle = itemView.findViewById(R.id.textRegistrationAddressSubtitle)
        }
    }
}
