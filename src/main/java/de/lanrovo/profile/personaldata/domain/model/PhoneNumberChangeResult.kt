package de.lanrovo.profile.personaldata.domain.model

/**
 * Outcome of the new phone number screen: cancelled, or a code sent to the new number.
 */
sealed class PhoneNumberChangeResult {

    data object Cancel : PhoneNumberChangeResult()

    data class CodeSent(
        val countdown: Countdown,
        val newPhoneNumber: String,
    ) : PhoneNumberChangeResult()

    /**
     * The change process and the seconds until the code may be sent again.
     */
    data class Countdown(
        val processId: String,
        val countdownInSeconds: Int,
    )
}
