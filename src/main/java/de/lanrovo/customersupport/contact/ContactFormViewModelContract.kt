/*
 * Defines the contact form view model's surface as separate Input and Output sides. The view
 * pushes field entries, attachment changes and the send request through Input. It observes
 * validity, the attachment list, the sending state and the send result as RxJava Observables from
 * Output. Attachment and ContactForm are the plain data these streams and calls carry.
 */
package de.lanrovo.customersupport.contact

import de.lanrovo.common.feature.domain.error.ResponseError

import io.reactivex.rxjava3.core.Observable

import java.io.File

interface ContactFormViewModelContract {
    val input: Input
    val output: Output

    interface Input {
        fun nameEntry(name: String)
        fun emailEntry(text: String)
        fun messageEntry(text: String)
        fun addAttachment(data: Attachment)
        fun removeAttachment(data: Attachment)
        fun createTicket()
    }

    interface Output {
        fun entriesValid(): Observable<Boolean>
        fun moreAttachmentsAllowed(): Observable<Boolean>
        fun attachments(): Observable<List<Attachment>>
        fun sendingMessage(): Observable<Boolean>
        fun successfulMessageSent(): Observable<kotlin.Unit>
        fun failureSendingError(): Observable<ResponseError.BackendError>
    }

    data class Attachment(
        val fileName: String,
        val file: File,
        val mimeType: String,
        val isImage: Boolean,
    )

    data class ContactForm(
        val name: String,
        val message: String,
        val email: String,
        val attachments: List<Attachment>
    )
}
