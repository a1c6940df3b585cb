/*
 * Epoxy controller for the attachment row: an optional plus tile followed by one tile per
 * attachment. Setting attachments or moreAttachmentsAllowed requests a model rebuild. Clicks reach
 * onAttachmentClickListener only while interactionsEnabled is true.
 */
package de.lanrovo.customersupport.contact.attachment

import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.customersupport.contact.ContactFormViewModelContract

import javax.inject.Inject

class AttachmentController @Inject constructor() : TREpoxyController() {

    var attachments: List<ContactFormViewModelContract.Attachment> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var moreAttachmentsAllowed: Boolean = true
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * This flag has no rebuilding setter because the click lambdas read it at click time, so a
     * change takes effect without rebuilding models.
     */
    var interactionsEnabled: Boolean = true

    var onAttachmentClickListener: AttachmentActionsListener? = null

    override fun buildModels() {
        if (moreAttachmentsAllowed) {
            // The plus tile always comes first and uses the fixed id "plus". It is left out when
            // more attachments are not allowed.
            AttachmentPlusItemModel_().id("plus").onAddClickListener {
                if (interactionsEnabled) {
                    onAttachmentClickListener?.onAddClicked()
                }
            }.addTo(this)
        }

        // Ids come from the list index, so the third attachment gets id ("attachment", 2). The
        // remove listener passes back the attachment captured for that position.
        attachments.forEachIndexed { index, attachment ->
            AttachmentItemModel_()
                .id("attachment", index.toLong())
                .filePath(attachment.file.absolutePath)
                .fileName(attachment.fileName)
                .isImage(attachment.isImage)
                .onRemoveClickListener { _ ->
                    if (interactionsEnabled) {
                        onAttachmentClickListener?.onRemoveClicked(attachment)
                    }
                }.addTo(this)
        }
    }

    /**
     * Receives add and remove taps. A removal reports the Attachment instance, not its index.
     */
    interface AttachmentActionsListener {
        fun onAddClicked()
        fun onRemoveClicked(attachment: ContactFormViewModelContract.Attachment)
    }
}
