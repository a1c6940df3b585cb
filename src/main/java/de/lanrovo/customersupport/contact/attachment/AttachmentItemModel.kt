/*
 * Epoxy model that renders one attachment tile, showing a thumbnail for image files or a file-name
 * block otherwise, with a remove button. bind first hides the name block, then either loads the
 * local file as an image and falls back to the name block if loading fails, or shows the name
 * block directly. unbind clears the remove listener and the name text, so a recycled holder keeps
 * no stale callback or label.
 */
package de.lanrovo.customersupport.contact.attachment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.coreandroid.extensions.loadFromUrl
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.customersupport.R

/**
 * Epoxy view for attachment
 */
@EpoxyModelClass(layout = R.layout.attachment_item)
internal abstract class AttachmentItemModel : EpoxyModelWithHolder<AttachmentItemModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var filePath: String

    @EpoxyAttribute
    lateinit var fileName: String

    @EpoxyAttribute
    @JvmField
    var isImage: Boolean = false

    @EpoxyAttribute
    var onRemoveClickListener: (String) -> Unit = {}

    override fun bind(holder: ViewHolder) {
        // Holders are recycled, so an earlier non-image binding may have left this block visible;
        // it is reset before choosing a branch.
        holder.fileGroupView.visibility = View.GONE
        holder.thumbnailView.clipToOutline = true
        if (isImage) {
            // Falls back to the file name view if the image cannot be loaded
            holder.thumbnailView.loadFromUrl("file:$filePath") { renderUnknownThumbnail(holder) }
        } else {
            renderUnknownThumbnail(holder)
        }
        // The callback receives filePath rather than fileName, so the owner can tell which
        // attachment to remove.
        holder.removeButton.setOnClickListener { onRemoveClickListener(filePath) }
    }

    private fun renderUnknownThumbnail(holder: ViewHolder) {
        holder.fileGroupView.visibility = View.VISIBLE
        holder.fileNameView.text = fileName
    }

    override fun unbind(holder: ViewHolder) {
        holder.removeButton.setOnClickListener(null)
        holder.fileNameView.text = null
    }

    inner class ViewHolder : BaseEpoxyHolder() {
        val thumbnailView by bind<ImageView>(R.id.attachment_image)
        val removeButton by bind<ImageView>(R.id.attachment_remove)
        val fileNameView by bind<TextView>(R.id.attachment_file_name)
        val fileGroupView by bind<View>(R.id.attachment_file)
    }
}
