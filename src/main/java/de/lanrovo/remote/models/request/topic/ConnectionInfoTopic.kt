/*
 * Holds the client's device, app, platform, locale and time zone details as plain data.
 */
package de.lanrovo.remote.models.request.topic

data class ConnectionInfoTopic(
    val device: String,
    val clientId: String,
    val clientVersion: String,
    val platformId: String,
    val platformVersion: String,
    val locale: String,
    val secondsFromGMT: Int,
    val timezone: String
)
