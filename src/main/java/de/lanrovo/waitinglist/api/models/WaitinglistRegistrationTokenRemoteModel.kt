package de.lanrovo.waitinglist.api.models

/**
 * Model holding the Waitinglist Registration Token and its country.
 */
data class WaitinglistRegistrationTokenRemoteModel(
    val registrationToken: String?,
    val country: String
)
