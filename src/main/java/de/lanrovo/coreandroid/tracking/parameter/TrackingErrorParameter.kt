/*
 * Names the error outcomes that can be reported as singleton cases of a sealed type; they hold no
 * message or code, so any detail about a failure must travel outside this value.
 */
package de.lanrovo.coreandroid.tracking.parameter

sealed class TrackingErrorParameter {
    object ProcessCanceled : TrackingErrorParameter()
    object ValidationCodeGone : TrackingErrorParameter()
    object InvalidTaxId : TrackingErrorParameter()
    object EntityNotSynced : TrackingErrorParameter()
    object ValidationCodeInvalidated : TrackingErrorParameter()
    object TooManyRequests : TrackingErrorParameter()
    object RegistrationImpossible : TrackingErrorParameter()
    object AdminLocked : TrackingErrorParameter()
    object AuthError : TrackingErrorParameter()
    object SignatureTimestampWrong : TrackingErrorParameter()
    object UnknownError : TrackingErrorParameter()
}
