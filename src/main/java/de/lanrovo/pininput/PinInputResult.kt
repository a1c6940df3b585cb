package de.lanrovo.pininput

/**
 * The PIN a PIN screen was left with, and what it is for.
 */
sealed class PinInputResult {

    /** The current PIN, confirmed by the backend. */
    data class CurrentPin(val pin: String) : PinInputResult()

    /** A new PIN chosen to replace [oldPin], still to be confirmed. */
    data class NewPin(val oldPin: String, val newPin: String) : PinInputResult()

    /** A new PIN for a reset that the PUK started. */
    data class ResetPin(val processId: String, val token: String?, val pin: String) : PinInputResult()

    /** A new PIN for a reset after the security question. */
    data class ResetPinAfterSecurityQuestions(val pin: String, val processId: String) : PinInputResult()

    /** A new PIN for a reset after the identity check. */
    data class ResetPinReKyc(val pin: String, val processId: String) : PinInputResult()
}
