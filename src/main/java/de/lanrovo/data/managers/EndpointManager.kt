/*
 * Exposes a base endpoint URL and builds flag image URLs from lowercased country codes.
 */
package de.lanrovo.data.managers

interface EndpointManager {

  val endpointUrl: String

  companion object {
    fun getFlagUrl(countryCode: String) =
      "https://assets.broker.example/img/flags/${countryCode.lowercase()}.png"
  }
}
