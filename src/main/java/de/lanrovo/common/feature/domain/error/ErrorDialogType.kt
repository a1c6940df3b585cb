/*
 * Turns backend errors into dialog categories, and those categories into tracking events.
 * toErrorDialogType matches a BackendError's errorCode to one ErrorDialogType. Codes without a
 * dedicated branch become GeneralError, which carries the message or, failing that, the code's
 * name. toTrackingErrorEvent then reduces a dialog type to a tracking event. trackErrorEvent hooks
 * that step into an Observable with doOnNext, so the handler sees each error before downstream
 * subscribers do, and the emitted items pass through unchanged.
 */
package de.lanrovo.common.feature.domain.error

import de.lanrovo.common.core.tracking.TrackingErrorEvent
import io.reactivex.rxjava3.core.Observable

/**
 * Most categories are stateless objects; TooManyAttempts, TooManyRequests and GeneralError are
 * data classes carrying a message or a wait time.
 */
sealed class ErrorDialogType {
    object AddressNotSupported : ErrorDialogType()
    object AdminLocked : ErrorDialogType()
    object AuthenticationError : ErrorDialogType()
    object ClientVersionOutdated : ErrorDialogType()
    object CitizenshipNotSupported : ErrorDialogType()
    object DataUnchanged : ErrorDialogType()
    object EmailInvalid : ErrorDialogType()
    object EmailTokenInvalid : ErrorDialogType()
    object EntityNotSynced : ErrorDialogType()
    object EntryNotPossible : ErrorDialogType()
    object FileSizeExceeded : ErrorDialogType()
    object InvalidTaxId : ErrorDialogType()
    object InvalidZipCode : ErrorDialogType()
    object KycFailed : ErrorDialogType()
    object KycUnavailable : ErrorDialogType()
    object NoInternetConnection : ErrorDialogType()
    object GenericNoConnectionError : ErrorDialogType()
    object ProcessCancelled : ErrorDialogType()
    object PayoutBlocked : ErrorDialogType()
    object PukLocked : ErrorDialogType()
    object RegistrationImpossible : ErrorDialogType()
    object RegistrationTokenInvalid : ErrorDialogType()
    object ServerError : ErrorDialogType()
    object ShareRegistrationChangeTooFrequent : ErrorDialogType()
    object SignatureTimestampWrong : ErrorDialogType()
    data class TooManyAttempts(val errorMessage: String) : ErrorDialogType()
    /**
     * Filled from nextAttemptInSeconds in toErrorDialogType, so the value is in seconds, and it is
     * 0 when the backend sent no meta.
     */
    data class TooManyRequests(val backoffTime: Int) : ErrorDialogType()
    object ValidationCodeGone : ErrorDialogType()
    object ValidationCodeInvalidated : ErrorDialogType()
    data class GeneralError(val errorMessage: String) : ErrorDialogType()
}

/**
 * INVALID_ZIP_CODE and MISSING_STATE_INFO both end as InvalidZipCode. Any code without a branch
 * becomes GeneralError with errorMessage, or with the code's name when the message is null; for
 * example, a null message with a code named X gives GeneralError("X").
 */
fun ResponseError.BackendError.toErrorDialogType(): ErrorDialogType = when (errorCode) {
    ResponseErrorType.AUTHENTICATION_ERROR -> ErrorDialogType.AuthenticationError
    ResponseErrorType.VALIDATION_CODE_GONE -> ErrorDialogType.ValidationCodeGone
    ResponseErrorType.VALIDATION_CODE_INVALIDATED -> ErrorDialogType.ValidationCodeInvalidated
    ResponseErrorType.EMAIL_INVALID -> ErrorDialogType.EmailInvalid
    ResponseErrorType.EMAIL_TOKEN_INVALID -> ErrorDialogType.EmailTokenInvalid
    ResponseErrorType.INVALID_TAX_ID -> ErrorDialogType.InvalidTaxId
    ResponseErrorType.INVALID_ZIP_CODE -> ErrorDialogType.InvalidZipCode
    ResponseErrorType.MISSING_STATE_INFO -> missingStateInfoError()
    ResponseErrorType.TOO_MANY_REQUESTS -> ErrorDialogType.TooManyRequests(meta?.nextAttemptInSeconds ?: 0)
    ResponseErrorType.REGISTRATION_IMPOSSIBLE -> ErrorDialogType.RegistrationImpossible
    ResponseErrorType.REGISTRATION_TOKEN_INVALID -> ErrorDialogType.RegistrationTokenInvalid
    ResponseErrorType.ADMIN_LOCKED -> ErrorDialogType.AdminLocked
    ResponseErrorType.PUK_LOCKED -> ErrorDialogType.PukLocked
    ResponseErrorType.SIGNATURE_TIMESTAMP_WRONG -> ErrorDialogType.SignatureTimestampWrong
    ResponseErrorType.PROCESS_CANCELLED -> ErrorDialogType.ProcessCancelled
    ResponseErrorType.PAYOUT_BLOCKED -> ErrorDialogType.PayoutBlocked
    ResponseErrorType.ENTRY_NOT_POSSIBLE -> ErrorDialogType.EntryNotPossible
    ResponseErrorType.ENTITY_NOT_SYNCED -> ErrorDialogType.EntityNotSynced
    ResponseErrorType.DATA_UNCHANGED -> ErrorDialogType.DataUnchanged
    ResponseErrorType.ADDRESS_NOT_SUPPORTED -> ErrorDialogType.AddressNotSupported
    ResponseErrorType.SHARE_REGISTRATION_CHANGE_TOO_FREQUENT -> ErrorDialogType.ShareRegistrationChangeTooFrequent
    ResponseErrorType.GENERIC_CONNECTION_ERROR -> ErrorDialogType.GenericNoConnectionError
    ResponseErrorType.NO_INTERNET_CONNECTION -> ErrorDialogType.NoInternetConnection
    ResponseErrorType.KYC_UNAVAILABLE -> ErrorDialogType.KycUnavailable
    ResponseErrorType.FILE_SIZE_EXCEEDED -> ErrorDialogType.FileSizeExceeded
    // A null errorMessage becomes an empty string here, not the code's name as in the fallback
    // branch.
    ResponseErrorType.TOO_MANY_ATTEMPTS -> ErrorDialogType.TooManyAttempts(errorMessage ?: "")
    ResponseErrorType.CLIENT_VERSION_OUTDATED -> ErrorDialogType.ClientVersionOutdated
    ResponseErrorType.SERVER_ERROR -> ErrorDialogType.ServerError
    ResponseErrorType.CITIZENSHIP_NOT_SUPPORTED -> ErrorDialogType.CitizenshipNotSupported
    ResponseErrorType.KYC_FAILED -> ErrorDialogType.KycFailed
    else -> ErrorDialogType.GeneralError(errorMessage ?: errorCode.name)
}

/**
 * Returns the concrete InvalidZipCode type, so a MISSING_STATE_INFO code shows the same dialog as
 * an invalid zip code and is tracked the same way.
 */
private fun missingStateInfoError(): ErrorDialogType.InvalidZipCode {
    // just an invalid zip code for the user
    return ErrorDialogType.InvalidZipCode
}

/**
 * Only ten dialog types have their own tracking event. All others, including GeneralError,
 * TooManyAttempts and InvalidZipCode, fall through to UnknownError, so a newly tracked type needs
 * its own branch here.
 */
fun ErrorDialogType.toTrackingErrorEvent(): TrackingErrorEvent {
    // Against singleton objects, each is check matches exactly that one instance; against the
    // TooManyRequests data class, it matches any backoffTime.
    return when (this) {
        is ErrorDialogType.AuthenticationError -> TrackingErrorEvent.AuthError
        is ErrorDialogType.ValidationCodeGone -> TrackingErrorEvent.ValidationCodeGone
        is ErrorDialogType.ValidationCodeInvalidated -> TrackingErrorEvent.ValidationCodeInvalidated
        is ErrorDialogType.TooManyRequests -> TrackingErrorEvent.TooManyRequests
        is ErrorDialogType.RegistrationImpossible -> TrackingErrorEvent.RegistrationImpossible
        is ErrorDialogType.AdminLocked -> TrackingErrorEvent.AdminLocked
        is ErrorDialogType.InvalidTaxId -> TrackingErrorEvent.InvalidTaxId
        is ErrorDialogType.ProcessCancelled -> TrackingErrorEvent.ProcessCanceled
        is ErrorDialogType.EntityNotSynced -> TrackingErrorEvent.EntityNotSynced
        is ErrorDialogType.SignatureTimestampWrong -> TrackingErrorEvent.SignatureTimestampWrong
        else -> TrackingErrorEvent.UnknownError
    }
}

/**
 * Passes the tracking event of every emitted error to the given handler
 */
fun Observable<ErrorDialogType>.trackErrorEvent(handler: (TrackingErrorEvent) -> Unit): Observable<ErrorDialogType> =
    doOnNext { handler(it.toTrackingErrorEvent()) }
