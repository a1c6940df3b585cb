package de.lanrovo.remote.models.request

/**
 * The SMS code the user typed, sent as it is.
 */
data class SendCodeRequest(
    val code: String
)
