/*
 * Wraps the Zendesk Support SDK singletons to create support tickets. init configures Zendesk from
 * string resources with an anonymous identity and then starts Support on it; requireIdentity can
 * later swap in an identity that carries the user's name and email. uploadAttachment emits the
 * token the SDK returns for an uploaded file. makeRequest creates a ticket from a message, a list
 * of attachment tokens and tags, so the tokens from the first method fit the second. Both adapt
 * the SDK callbacks to RxJava and report failures as RequestFailed.
 */
package de.lanrovo.customersupport

import android.content.Context
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager
import de.lanrovo.customersupport.ZendeskManager.RequestFailed
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.Support
import zendesk.support.UploadResponse

class ZendeskApi(
    private val context: Context,
) {

    fun init() {
        Zendesk.INSTANCE.init(
            context,
            context.getString(R.string.zendeskUrl),
            context.getString(R.string.zendeskApplicationId),
            context.getString(R.string.zendeskOAuthClientId)
        )
        Zendesk.INSTANCE.setIdentity(AnonymousIdentity())
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }

    fun requireIdentity(name: String, email: String) {
        val identity = AnonymousIdentity.Builder()
            .withNameIdentifier(name)
            .withEmailIdentifier(email)
            .build()

        Zendesk.INSTANCE.setIdentity(identity)
    }

    fun uploadAttachment(attachment: CustomerServiceManager.Attachment): Single<String> {
        // The provider is looked up when the method is called, not when the Single is subscribed
        // to.
        val provider = Support.INSTANCE.provider()?.uploadProvider()

        return Single.create {
            // When the provider is null, the Single fails here and the safe call below skips the
            // upload.
            if (provider == null) {
                it.onError(RequestFailed("Upload provider is null"))
            }

            provider?.uploadAttachment(attachment.fileName, attachment.file, attachment.mimeType, object : ZendeskCallback<UploadResponse>() {
                override fun onSuccess(response: UploadResponse) {
                    // A success response without a token still fails the Single.
                    response.token?.let { token ->
                        it.onSuccess(token)
                    } ?: it.onError(RequestFailed("Token is null"))
                }

                override fun onError(response: ErrorResponse) {
                    Timber.e("Failed to upload attachment because \"${response.reason}\" with body: ${response.responseBody}")
                    it.onError(RequestFailed(response.reason))
                }
            })
        }
    }

    fun makeRequest(message: String, attachmentTokens: List<String>, tags: List<String>): Completable {
        val provider = Support.INSTANCE.provider()?.requestProvider()
        // The request is built at call time; the attachmentTokens and tags go onto the ticket as
        // given.
        val request = CreateRequest().apply {
            description = message
            attachments = attachmentTokens
            this.tags = tags
        }

        return Completable.create {
            if (provider == null) {
                it.onError(RequestFailed("Request provider is null"))
            }

            provider?.createRequest(request, object : ZendeskCallback<Request>() {
                override fun onSuccess(response: Request) {
                    // The created Request is not used; only completion is signalled.
                    it.onComplete()
                }

                override fun onError(response: ErrorResponse) {
                    Timber.e("Failed to create customer support ticket because \"${response.reason}\" with body: ${response.responseBody}")
                    it.onError(RequestFailed(response.reason))
                }
            })
        }
    }
}
