package de.lanrovo.remote.models.request

/**
 * registrationToken and referralCode are nullable but have no default, so callers must pass null
 * explicitly.
 */
data class CreateAccountRequest(
    val phoneNumber: String,
    val deviceKey: String,
    val registrationToken: String?,
    val jurisdiction: String,
    val referralCode: String?,
)
