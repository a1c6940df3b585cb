/*
 * Sends a customer support ticket through DixaApi. sendRequest turns each attachment file into a
 * multipart part and rejects the request if the parts together exceed 10 MiB. Otherwise it passes
 * the form fields, the tags and the metadata from TicketMetadataProvider to DixaApi.sendTicket.
 */
package de.lanrovo.customersupport

import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager
import de.lanrovo.customersupport.api.DixaApi
import io.reactivex.rxjava3.core.Completable
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DixaCustomerServiceManager(
    private val dixaApi: DixaApi,
    private val metadataProvider: TicketMetadataProvider,
) : CustomerServiceManager {

    override fun init() {}

    @Throws(IOException::class)
    override fun sendRequest(
        categoryTitle: String,
        name: String,
        email: String,
        message: String,
        attachments: List<CustomerServiceManager.Attachment>,
        tags: CustomerServiceManager.Tags,
    ): Completable {
        val attachmentParts = createAttachments(attachments)
        // The check is strictly greater: two 6 MiB files total 12582912 bytes and fail with
        // RequestSizeTooBig without calling the API, while exactly 10485760 bytes is sent. An
        // empty list sums to 0.
        if (exceedMaximumSize(attachmentParts)) {
            return Completable.error(CustomerServiceManager.RequestSizeTooBig)
        }
        return dixaApi.sendTicket(
            name = name,
            email = email,
            subject = "$categoryTitle (${tags.categorization})",
            message = message,
            attachments = attachmentParts,
            language = tags.jurisdiction.rawValue,
            clientPlatform = tags.platform,
            platformVersion = metadataProvider.platformVersion,
            appVersion = metadataProvider.appVersion
        )
    }

    private fun createAttachments(attachments: List<CustomerServiceManager.Attachment>) = attachments.map {
        MultipartBody.Part.createFormData(
            "attachments",
            it.fileName,
            RequestBody.create(it.mimeType.toMediaTypeOrNull(), it.file)
        )
    }

    @Throws(IOException::class)
    private fun exceedMaximumSize(attachments: List<MultipartBody.Part>): Boolean {
        val totalSize = attachments.map { it.body.contentLength() }.sum()
        return totalSize > MAX_ATTACHMENT_SIZE
    }

    companion object {
        // 10 MiB
        private const val MAX_ATTACHMENT_SIZE = 10485760L
    }
}
