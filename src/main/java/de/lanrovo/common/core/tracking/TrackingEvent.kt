/*
 * Defines the closed set of analytics events that TrackEventUseCase passes on to
 * TrackingRepository.trackEvent. Every event is a singleton object except WebIdWaiting, which also
 * carries a queue position and an average wait.
 */
package de.lanrovo.common.core.tracking

/**
 * Sealed, so all subtypes must be declared with it; a when over TrackingEvent without an else
 * branch must name each one, and adding an event here breaks such whens until they handle it.
 */
sealed class TrackingEvent {
    object PerformanceIndicatorUsed: TrackingEvent()

    object PhonenumberProvided: TrackingEvent()
    object PhonenumberConfirmed: TrackingEvent()
    object PincodeSet: TrackingEvent()
    object PincodeConfirmed: TrackingEvent()

    object NameProvided: TrackingEvent()
    object EmailProvided: TrackingEvent()
    object PlaceOfBirthProvided: TrackingEvent()
    object NationalityChosen: TrackingEvent()
    object TaxLiabilityChosen: TrackingEvent()
    object TaxLiabilityOthersProvided: TrackingEvent()
    object IbanProvided: TrackingEvent()
    object DoublecheckConfirmed: TrackingEvent()
    object TradingKnowledgeProvided: TrackingEvent()
    object TermsAccepted: TrackingEvent()
    object OnboardingCompleted: TrackingEvent()

    object WebIdStarted: TrackingEvent()
    object CameraAccessAllowed: TrackingEvent()
    object MicrophoneAccessAllowed: TrackingEvent()
    object WebidTanConfirmed: TrackingEvent()

    object WebIdFailedInit: TrackingEvent()
    object WebIdCallDisconnected: TrackingEvent()
    object WebIdFailedUnknownError: TrackingEvent()
    object WebIdFailedInternalError: TrackingEvent()
    object WebIdFailedHoldTheLineTimeoutReached: TrackingEvent()
    object WebIdFailedCallAddressNotFound: TrackingEvent()
    object WebIdInCallWithAgent: TrackingEvent()
    object WebIdHungUpByAgent: TrackingEvent()
    object WebIdInQueue: TrackingEvent()
    object WebIdHungUpByUser: TrackingEvent()
    object WebIdCallGetAnswered: TrackingEvent()
    /**
     * As a data class it compares by value: WebIdWaiting(3, 120) equals any other WebIdWaiting(3,
     * 120), while each object above is a single shared instance.
     */
    data class WebIdWaiting(val position: Int, val averageWaiting: Int): TrackingEvent()

    object InviteFriendEvent: TrackingEvent()

    // MARK: - Onboarding Waitlist
    object WaitingEmailEntered : TrackingEvent()
    object WaitingEmailConfirmed : TrackingEvent()
    object WaitingInviteAccepted : TrackingEvent()
    object WaitingInvitePressed : TrackingEvent()

    // MARK: - Savings Plan
    object SavingsPlanOrderExecutionExplanationTapped : TrackingEvent()

}
