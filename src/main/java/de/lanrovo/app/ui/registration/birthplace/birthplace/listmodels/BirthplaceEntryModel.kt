/*
 * Describes one birthplace row in an Epoxy list: a title with the highlight text passed to
 * makeBold, an optional subtitle, and a click that reports the place id. The generated subclass
 * receives the attributes, bind fills the holder's views and attaches the click handler, and
 * unbind removes it.
 */
package de.lanrovo.app.ui.registration.birthplace.birthplace.listmodels

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.makeBold

abstract class BirthplaceEntryModel : EpoxyModelWithHolder<BirthplaceEntryModel.BirthplaceEntryViewHolder>() {

    @EpoxyAttribute
    lateinit var highlightText: String

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    var subtitle: String? = null

    @EpoxyAttribute
    lateinit var placeId: String

    /**
     * Left out of the model hash, so a new listener instance alone does not count as a change to
     * the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onBirthplaceClickListener: BirthplaceClickListener? = null

    override fun bind(holder: BirthplaceEntryViewHolder) {
        holder.textRegistrationAddressTitle.text = title.makeBold(highlightText)
        // A null subtitle clears the text, so a reused view keeps no earlier subtitle.
        holder.textRegistrationAddressSubtitle.text = subtitle
        // The listener field is read when the click happens, not when the row is bound.
        holder.rootView.setOnClickListener { onBirthplaceClickListener?.onEntryClick(placeId) }
    }

    override fun unbind(holder: BirthplaceEntryViewHolder) {
        // Clearing the handler stops a reused view from reporting the previous row's place id.
        holder.rootView.setOnClickListener(null)
    }

    interface BirthplaceClickListener {
        fun onEntryClick(placeId: String)
    }

    inner class BirthplaceEntryViewHolder : EpoxyHolder() {
        lateinit var rootView: View
        lateinit var textRegistrationAddressTitle: TextView
        lateinit var textRegistrationAddressSubtitle: TextView

        /**
         * Called once for each inflated view. The lateinit fields are unset before this call, and
         * reading them earlier throws.
         */
        override fun bindView(itemView: View) {
            rootView = itemView
            textRegistrationAddressTitle = itemView.findViewById(R.id.textRegistrationAddressTitle)
            textRegistrationAddressSubtitle = itemView.findViewById(R.id.textRegistrationAddressSubtitle)
        }
    }
}
