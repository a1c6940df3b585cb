/*
 * Holds client device, app, platform and locale details as one value.
 */
package de.lanrovo.data.models.topic

data class ConnectionInfoTopic(
  val device: String,
  val clientId: String,
  val clientVersion: String,
  val platformId: String,
  val platformVersion: String,
  val locale: String,
)
