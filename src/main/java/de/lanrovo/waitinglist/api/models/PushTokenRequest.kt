/*
 * Request body that pairs a push token with its platform name.
 */
package de.lanrovo.waitinglist.api.models

data class PushTokenRequest(val token: String, val platform: String)
