/*
 * Epoxy model for the tile that starts adding a new attachment, forwarding clicks on its add
 * button to onAddClickListener. bind installs the listener and unbind removes it, so a recycled
 * holder keeps no old callback.
 */
package de.lanrovo.customersupport.contact.attachment

import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.customersupport.R

/**
 * Epoxy view of the item which is used to add a new attachment
 */
@EpoxyModelClass(layout = R.layout.attachment_plus_item)
internal abstract class AttachmentPlusItemModel : EpoxyModelWithHolder<AttachmentPlusItemModel.ViewHolder>() {

    /**
     * The default is a no-op, so clicks do nothing until the owner supplies a listener.
     */
    @EpoxyAttribute
    var onAddClickListener: () -> Unit = {}

    override fun bind(holder: ViewHolder) {
        holder.addButton.setOnClickListener { onAddClickListener() }
    }

    override fun unbind(holder: ViewHolder) {
        holder.addButton.setOnClickListener(null)
    }

    inner class ViewHolder : BaseEpoxyHolder() {
        val addButton by bind<ImageView>(R.id.attachment_add)
    }
}
