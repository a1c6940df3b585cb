/*
 * Social registration request body with a token, a country and an optional referrer.
 */
package de.lanrovo.waitinglist.api.models

data class WaitinglistRegisterSocialRequest(
    val token: String,
    val country: String ,
    val referrer: String?
)
