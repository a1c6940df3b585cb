/*
 * Enumerates tracking events as a sealed hierarchy. Most cases are stateless singletons that
 * compare by identity, while WebIdWaiting and WaitingListAccessed carry values and define value
 * equality by hand, so two separately built instances with the same fields are equal and hash
 * alike. The comments in the body only group cases and do not change the type. Because the
 * hierarchy is sealed, a `when` over TrackingParameter can be exhaustive, and adding any case
 * forces every such `when` to handle it.
 */
package de.lanrovo.coreandroid.tracking.parameter

sealed class TrackingParameter {
    object PhonenumberProvided : TrackingParameter()
    object PhonenumberConfirmed : TrackingParameter()
    object PincodeSet : TrackingParameter()
    object PincodeConfirmed : TrackingParameter()
    object NameProvided : TrackingParameter()
    object EmailProvided : TrackingParameter()
    object PlaceOfBirthProvided : TrackingParameter()
    object NationalityChosen : TrackingParameter()
    object TaxLiabilityChosen : TrackingParameter()
    object TaxLiabilityOthersProvided : TrackingParameter()
    object IbanProvided : TrackingParameter()
    object DoublecheckConfirmed : TrackingParameter()
    object WebidStarted : TrackingParameter()
    object CameraAccessAllowed : TrackingParameter()
    object MicrophoneAccessAllowed : TrackingParameter()
    object WebidTanConfirmed : TrackingParameter()
    object TradingKnowledgeProvided : TrackingParameter()
    object TermsAccepted : TrackingParameter()
    object OnboardingCompleted : TrackingParameter()
    object InviteFriendEvent : TrackingParameter()

    // Errors
    object WebIdFailedInit : TrackingParameter()
    object WebIdCallDisconnected : TrackingParameter()
    object WebIdFailedUnknownError : TrackingParameter()
    object WebIdFailedInternalError : TrackingParameter()
    object WebIdFailedHoldTheLineTimeoutReached : TrackingParameter()
    object WebIdFailedCallAddressNotFound : TrackingParameter()

    // Webid Call
    object WebIdInCallWithAgent : TrackingParameter()
    object WebIdHungUpByAgent : TrackingParameter()
    object WebIdHungUpByUser : TrackingParameter()
    object WebIdCallGetAnswered : TrackingParameter()

    // WebId Queue
    object WebIdInQueue : TrackingParameter()
    /**
     * Carries a queue snapshot as two plain Ints with no range checks, so zero or negative values
     * pass through unchanged; equals, hashCode and toString reproduce what a data class would
     * generate.
     */
    class WebIdWaiting(val position: Int, val averageWaiting: Int) : TrackingParameter() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WebIdWaiting) return false
            return position == other.position && averageWaiting == other.averageWaiting
        }

        override fun hashCode(): Int {
            // Combines both fields with the usual 31 multiplier, consistent with equals: position
            // 3 and averageWaiting 5 give 31 * 3 + 5 = 98.
            var result = position
            result = 31 * result + averageWaiting
            return result
        }

        override fun toString(): String {
            return "WebIdWaiting(position=$position, averageWaiting=$averageWaiting)"
        }
    }

    // Waiting list
    class WaitingListAccessed(val country: String) : TrackingParameter() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WaitingListAccessed) return false
            return country == other.country
        }

        override fun hashCode(): Int {
            return country.hashCode()
        }

        override fun toString(): String {
            return "WaitingListAccessed(country=$country)"
        }
    }

    object WaitingEmailEntered : TrackingParameter()
    object WaitingEmailConfirmed : TrackingParameter()
    object WaitingInvitePressed : TrackingParameter()
    object WaitingInviteAccepted : TrackingParameter()

    // Other
    object PerformanceIndicatorUsed : TrackingParameter()

    // Savings plans
    object SavingsPlanOrderExecutionExplanationTapped : TrackingParameter()
    object SavingsPlanOrderFractionalShareDisclaimerTapped : TrackingParameter()
}
