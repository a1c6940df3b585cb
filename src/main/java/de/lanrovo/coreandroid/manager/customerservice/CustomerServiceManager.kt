/*
 * Declares how a customer service request is sent: sendRequest takes the form fields, file
 * attachments and tags, and returns a Completable. RequestSizeTooBig is a single shared Throwable
 * that callers can match by identity.
 */
package de.lanrovo.coreandroid.manager.customerservice

import de.lanrovo.common.feature.models.Jurisdiction
import io.reactivex.rxjava3.core.Completable
import java.io.File
import java.io.IOException

interface CustomerServiceManager {

    fun init()

    @Throws(IOException::class)
    fun sendRequest(
        categoryTitle: String,
        name: String,
        email: String,
        message: String,
        attachments: List<Attachment>,
        tags: Tags
    ): Completable

    data class Attachment(
        val fileName: String,
        val file: File,
        val mimeType: String
    )

    data class Tags(
        val jurisdiction: Jurisdiction,
        val platform: String,
        val categorization: String
    )

    /**
     * Because this is an object, every throw uses the same instance.
     */
    object RequestSizeTooBig : Throwable()
}
