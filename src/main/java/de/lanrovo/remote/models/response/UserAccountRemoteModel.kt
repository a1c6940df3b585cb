/*
 * Carries a registration id and a countdown measured in seconds.
 */
package de.lanrovo.remote.models.response

data class UserAccountRemoteModel(
  val registrationId: String,
  val countdownInSeconds: Int,
)
