/*
 * Defines the closed set of analytics events that can be tracked: events without data are
 * singleton objects, and events that carry values are data classes, so callers can tell them apart
 * with type checks in a when expression.
 */
package de.lanrovo.coreandroid.tracking.event

/**
 * Sealed so all subtypes are declared in this file, which lets a when expression over
 * TrackingEvents be exhaustive and stop compiling when a new event is added without a matching
 * branch.
 */
sealed class TrackingEvents {

    object PerformanceIndicatorUsed : TrackingEvents()

    // Onboarding
    object PhoneNumberProvided : TrackingEvents()
    object PhoneNumberConfirmed : TrackingEvents()
    object PinCodeSet : TrackingEvents()
    object PinCodeConfirmed : TrackingEvents()
    object NameProvided : TrackingEvents()
    object EmailProvided : TrackingEvents()
    object PlaceOfBirthProvided : TrackingEvents()
    object NationalityChosen : TrackingEvents()
    object TaxLiabilityChosen : TrackingEvents()
    object TaxLiabilityOthersProvided : TrackingEvents()
    object IbanProvided : TrackingEvents()
    object DoubleCheckConfirmed : TrackingEvents()
    object WebIDStarted : TrackingEvents()
    object CameraAccessAllowed : TrackingEvents()
    object MicrophoneAccessAllowed : TrackingEvents()
    object WebIdTanConfirmed : TrackingEvents()
    object TradingKnowledgeProvided : TrackingEvents()
    object TermsAccepted : TrackingEvents()
    object RegistrationCompleted : TrackingEvents()
    object InviteFriendPressed : TrackingEvents()
    object WebIdFailedInit : TrackingEvents()
    object WebIdCallDisconnected : TrackingEvents()
    object WebIdFailedUnknownError : TrackingEvents()
    object WebIdFailedInternalError : TrackingEvents()
    object WebIdFailedHoldTheLineTimeoutReached : TrackingEvents()
    object WebIdFailedCallAddressNotFound : TrackingEvents()
    object WebIdInCallWithAgent : TrackingEvents()
    object WebIdHungUpByAgent : TrackingEvents()
    object WebIdInQueue : TrackingEvents()
    object WebIdHungUpByUser : TrackingEvents()
    object WebIdCallGetAnswered : TrackingEvents()
    /**
     * Equality and toString come from both fields, so two reports with the same position and
     * averageWaiting are equal.
     */
    data class WebIdWaiting(val position: Int, val averageWaiting: Int) : TrackingEvents()

    // Waiting List onboarding
    data class WaitingListAccessed(val country: String) : TrackingEvents()
    object WaitingEmailEntered : TrackingEvents()
    object WaitingEmailConfirmed : TrackingEvents()
    object WaitingInvitePressed : TrackingEvents()
    object WaitingInviteAccepted : TrackingEvents()

    object SavingsPlanOrderExecutionExplanationTapped : TrackingEvents()
    object SavingsPlanOrderFractionalShareDisclaimerTapped : TrackingEvents()
}
