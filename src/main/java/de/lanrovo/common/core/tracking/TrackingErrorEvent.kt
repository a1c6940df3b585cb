/*
 * Closed set of error kinds reported to tracking as parameterless singletons. Because the class is
 * sealed, every exhaustive when over it needs a new branch whenever a case is added.
 */
package de.lanrovo.common.core.tracking

sealed class TrackingErrorEvent {
    object AdminLocked : TrackingErrorEvent()
    object AuthError : TrackingErrorEvent()
    object EntityNotSynced : TrackingErrorEvent()
    object InvalidTaxId : TrackingErrorEvent()
    object ProcessCanceled : TrackingErrorEvent()
    object RegistrationImpossible : TrackingErrorEvent()
    object SignatureTimestampWrong : TrackingErrorEvent()
    object TooManyRequests : TrackingErrorEvent()
    object ValidationCodeGone : TrackingErrorEvent()
    object ValidationCodeInvalidated : TrackingErrorEvent()
    object UnknownError : TrackingErrorEvent()
}
