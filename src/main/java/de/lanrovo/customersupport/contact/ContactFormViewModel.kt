/*
 * Drives a support contact form: the screen pushes name, email, message, attachment changes and
 * send requests in through the Input methods, and reads the results back as Rx streams. The init
 * block wires every pipeline once. A send trigger takes the latest form values, sends a ticket
 * tagged with the user's jurisdiction, and turns the outcome into a RequestState. That state is
 * fanned out into the success, failure and sending outputs. The sending flag feeds back into form
 * validity, and attachment actions are folded into the current attachment list, which is capped
 * when the feature flag is on.
 */
package de.lanrovo.customersupport.contact

import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.feature.domain.error.BackendErrorException
import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.common.feature.domain.error.ResponseErrorType
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.flag.FeatureFlagDixa
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.kotlin.zipWith
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale

class ContactFormViewModel(
    private val customerServiceManager: CustomerServiceManager,
    private val jurisdictionGetterUseCase: JurisdictionGetterUseCase,
    extraTicketInformation: ExtraTicketInformation,
    private val featureFlagProvider: FeatureFlagProvider
) : BaseViewModel(), ContactFormViewModelContract,
ContactFormViewModelContract.Input,
ContactFormViewModelContract.Output {

    /**
     * Input and output are the same object, so callers use one instance for both sides of the
     * contract.
     */
    override val input: ContactFormViewModelContract.Input = this
    override val output: ContactFormViewModelContract.Output = this

    private val nameInput = BehaviorSubject.create<String>()
    private val emailAddressInput = BehaviorSubject.create<String>()
    private val messageInput = BehaviorSubject.create<String>()
    private val createTicketInput = PublishSubject.create<Unit>()
    private val attachmentActionInput = PublishSubject.create<AttachmentAction>()

    /**
     * Stays false until name, email and message have each emitted at least once, because
     * combineLatest waits for every source.
     */
    private val entriesValidOutput = BehaviorSubject.createDefault<Boolean>(false)
    private val requestSuccessfulOutput = PublishSubject.create<Unit>()
    private val requestFailedOutput = PublishSubject.create<ResponseError.BackendError>()
    private val sendingRequestOutput = BehaviorSubject.createDefault<Boolean>(false)
    private val attachmentsOutput = BehaviorSubject.createDefault<List<ContactFormViewModelContract.Attachment>>(emptyList())
    /**
     * Keeps its default true whenever the feature flag is off, because the filter below then drops
     * every attachment emission.
     */
    private val moreAttachmentsAllowedOutput = BehaviorSubject.createDefault<Boolean>(true)

    init {
        // withLatestFrom drops a trigger that arrives before name, message and email have all
        // emitted. switchMap cancels an in-flight send if another trigger arrives.
        createTicketInput.withLatestFrom(
            nameInput, messageInput, emailAddressInput,
            attachmentsOutput,
            { _, name, message, emailAddress, attachments ->
                ContactFormViewModelContract.ContactForm(
                    name, message, emailAddress, attachments
                )
            }
        )
            .switchMap { (name, message, email, attachments) ->
                sendTicket(name, message, email, attachments, extraTicketInformation)
                    .andThen(Observable.just(RequestState.Success as RequestState))
                    .startWithItem(RequestState.Loading)
                    .onErrorReturn { throwable ->
                        if (fileSizeTooBigError(throwable)) {
                            // A size rejection, from either the manager's own check or an HTTP 413
                            // Payload Too Large response, gets its own error type instead of the
                            // generic parsed backend error.
                            RequestState.Failed(
                                ResponseError.BackendError(
                                    ResponseErrorType.FILE_SIZE_EXCEEDED
                                )
                            )
                        } else {
                            RequestState.Failed(NetworkErrorParser.backendErrorFrom(throwable))
                        }
                    }
            }
            .replayingShare()
            .apply {
                // replayingShare above lets these three subscribers share one upstream
                // subscription, so each trigger sends the ticket only once.
                ofType(RequestState.Success::class.java)
                    .observe {
                        requestSuccessfulOutput.onNext(Unit)
                    }

                ofType(RequestState.Failed::class.java)
                    .observe {
                        requestFailedOutput.onNext(it.error)
                    }

                // Loading maps to true, and Success or Failed map to false, so the flag clears
                // whenever a request ends.
                map { it == RequestState.Loading }
                    .bind(sendingRequestOutput)
            }

        // Including the sending flag makes the entries invalid while a request is in flight.
        Observable.combineLatest(
            nameInput, emailAddressInput, messageInput,
            sendingRequestOutput,
            Function4 { name: String, emailAddress: String, message: String, sendingRequest: Boolean ->
                name.isNotEmpty() && emailAddress.emailValid() && message.isNotEmpty() && !sendingRequest
            }
        )
            .bind(entriesValidOutput)

        // scan emits its empty seed first. Add can append duplicates, and Remove drops only the
        // first equal element, so removing a from [a, a] leaves [a].
        attachmentActionInput
            .scan(emptyList<ContactFormViewModelContract.Attachment>()) { attachments, action ->
                when (action) {
                    is AttachmentAction.Add -> attachments + action.attachment
                    is AttachmentAction.Remove -> attachments - action.attachment
                }
            }
            .bind(attachmentsOutput)

        // The flag is checked on every list change. For example, 4 attachments give true and 5
        // give false.
        attachmentsOutput
            .filter { featureFlagProvider.isFeatureEnabled(FeatureFlagDixa.INSTANCE) }
            .map { it.size < 5 }
            .bind(moreAttachmentsAllowedOutput)
    }

    private fun fileSizeTooBigError(throwable: Throwable): Boolean {
        return throwable is CustomerServiceManager.RequestSizeTooBig ||
                (throwable is BackendErrorException && throwable.httpCode == 413)
    }

    /**
     * Attachments are converted and collected into a list, which is empty when none are attached,
     * then zipped with the jurisdiction. The ticket is sent only once both values are available,
     * tagged with the jurisdiction, the platform name and the categorization.
     */
    private fun sendTicket(
        name: String,
        message: String,
        emailAddress: String,
        attachments: List<ContactFormViewModelContract.Attachment>,
        extraTicketInformation: ExtraTicketInformation,
    ) = Observable.fromIterable(attachments)
        .map {
            CustomerServiceManager.Attachment(it.fileName, it.file, it.mimeType)
        }
        .toList()
        .zipWith(jurisdictionGetterUseCase.jurisdiction())
        .flatMapCompletable { (attachmentTokens, jurisdiction) ->
            customerServiceManager.sendRequest(
                extraTicketInformation.categoryTitle, name, emailAddress, message, attachmentTokens, CustomerServiceManager.Tags(
                    jurisdiction,
                    "android",
                    extraTicketInformation.categorization
                )
            )
        }

    override fun createTicket() {
        createTicketInput.onNext(Unit)
    }

    override fun nameEntry(name: String) {
        nameInput.onNext(name)
    }

    override fun emailEntry(email: String) {
        // Lowercasing with Locale.ROOT avoids locale-specific case rules, and it lets addresses
        // typed with capitals pass the lowercase-only validation regex.
        emailAddressInput.onNext(email.lowercase(Locale.ROOT))
    }

    override fun messageEntry(message: String) {
        messageInput.onNext(message)
    }

    override fun addAttachment(attachment: ContactFormViewModelContract.Attachment) {
        attachmentActionInput.onNext(AttachmentAction.Add(attachment))
    }

    override fun removeAttachment(attachment: ContactFormViewModelContract.Attachment) {
        attachmentActionInput.onNext(AttachmentAction.Remove(attachment))
    }

    /**
     * Success and failure are PublishSubjects, so events emitted while nobody is subscribed are
     * lost. The sending, attachment and validity outputs replay their latest value instead.
     */
    override fun successfulMessageSent(): Observable<Unit> = requestSuccessfulOutput

    override fun failureSendingError(): Observable<ResponseError.BackendError> = requestFailedOutput

    override fun sendingMessage(): Observable<Boolean> = sendingRequestOutput

    override fun attachments(): Observable<List<ContactFormViewModelContract.Attachment>> = attachmentsOutput

    override fun moreAttachmentsAllowed(): Observable<Boolean> = moreAttachmentsAllowedOutput

    override fun entriesValid(): Observable<Boolean> = entriesValidOutput

    private fun String.emailValid(): Boolean {
        // The character classes accept only lowercase letters, which works because emailEntry
        // lowercases input before it reaches validation.
        val emailRegex = "^[a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\$"
        return Regex(emailRegex).matches(this)
    }

    /**
     * Success and Loading are singletons compared by identity in the init pipeline, while Failed
     * carries the error passed on to failureSendingError.
     */
    sealed class RequestState {
        object Success : RequestState()
        object Loading : RequestState()
        data class Failed(val error: ResponseError.BackendError) : RequestState()
    }

    /**
     * Data classes compare by their attachment, so Remove matches an equal attachment, not only
     * the same instance.
     */
    sealed class AttachmentAction {
        data class Add(val attachment: ContactFormViewModelContract.Attachment) : AttachmentAction()
        data class Remove(val attachment: ContactFormViewModelContract.Attachment) : AttachmentAction()
    }
}
