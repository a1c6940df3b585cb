package de.lanrovo.remote.models.request

/**
 * registrationToken is nullable but has no default, so callers must pass null explicitly.
 */
data class CreateAccountRequest(
    val phoneNumber: String,
    val deviceKey: String,
    val registrationToken: String?,
    val jurisdiction: String,
)
