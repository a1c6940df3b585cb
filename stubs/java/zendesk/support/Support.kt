// Stand-in for the Zendesk support SDK (zendesk.support), which no registry here serves and whose ticket service
// cannot be reached here: the members that de.lanrovo.customersupport.ZendeskApi calls, written from that caller. It
// answers through the callbacks as the service would: an upload gets a token of its own, a ticket request becomes a
// created Request that names the uploads by their tokens. It keeps what it was given (uploads, requests), so that a
// test can see it.
package zendesk.support

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import java.io.File
import java.util.UUID

enum class Support {
    INSTANCE;

    private var providers: ProviderStore? = null

    /** Null until init is given an initialised Zendesk. */
    fun provider(): ProviderStore? = providers

    fun init(zendesk: Zendesk) {
        if (zendesk.isInitialized) providers = ProviderStore(zendesk)
    }
}

class ProviderStore internal constructor(zendesk: Zendesk) {
    private val uploads = UploadProvider()
    private val requests = RequestProvider(zendesk, uploads)

    fun uploadProvider(): UploadProvider = uploads

    fun requestProvider(): RequestProvider = requests
}

/** A file that was uploaded, under the token that names it in a request. */
class Upload(val fileName: String, val file: File, val mimeType: String, val token: String)

class UploadProvider internal constructor() {
    val uploads = mutableListOf<Upload>()

    fun uploadAttachment(fileName: String, file: File, mimeType: String, callback: ZendeskCallback<UploadResponse>) {
        if (!file.isFile) {
            callback.onError(ErrorResponse("File not found", file.path))
            return
        }
        val upload = Upload(fileName, file, mimeType, UUID.randomUUID().toString().replace("-", ""))
        uploads += upload
        callback.onSuccess(UploadResponse(upload.token))
    }
}

class UploadResponse(val token: String?)

class CreateRequest {
    var description: String? = null
    var attachments: List<String>? = null
    var tags: List<String>? = null
}

/** A ticket as the service created it. */
class Request(
    val id: String,
    val description: String?,
    val tags: List<String>,
    val attachments: List<Upload>,
    val requesterName: String?,
    val requesterEmail: String?,
)

class RequestProvider internal constructor(private val zendesk: Zendesk, private val uploads: UploadProvider) {
    val requests = mutableListOf<Request>()

    fun createRequest(request: CreateRequest, callback: ZendeskCallback<Request>) {
        val identity = zendesk.identity as? AnonymousIdentity
        if (identity == null) {
            callback.onError(ErrorResponse("No identity set"))
            return
        }
        val tokens = request.attachments.orEmpty()
        val attachments = tokens.mapNotNull { token -> uploads.uploads.find { it.token == token } }
        if (attachments.size != tokens.size) {
            callback.onError(ErrorResponse("Unknown attachment token", tokens.joinToString()))
            return
        }
        val created = Request(
            (requests.size + 1).toString(), request.description, request.tags.orEmpty(), attachments,
            identity.name, identity.email
        )
        requests += created
        callback.onSuccess(created)
    }
}
