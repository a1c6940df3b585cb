/*
 * Email registration request body; email and country are required, referrer is optional.
 */
package de.lanrovo.waitinglist.api.models

data class WaitinglistRegisterEmailRequest(
    val email: String,
    val country: String ,
    val referrer: String?
)
