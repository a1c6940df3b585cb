package de.lanrovo.common.feature.domain.error

/**
 * Most types are data-free singletons that compare by identity. Only TooManyAttempts,
 * TooManyRequests and GeneralError carry values, and as data classes they compare equal when their
 * values match.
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
    /**
     * TooManyAttempts carries message text, while TooManyRequests carries an integer backoff
     * instead.
     */
    data class TooManyAttempts(val errorMessage: String) : ErrorDialogType()
    data class TooManyRequests(val backoffTime: Int) : ErrorDialogType()
    object ValidationCodeGone : ErrorDialogType()
    object ValidationCodeInvalidated : ErrorDialogType()
    data class GeneralError(val errorMessage: String) : ErrorDialogType()
}
