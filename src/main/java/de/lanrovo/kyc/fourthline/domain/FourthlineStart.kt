/*
 * Holds the provider account and IP address returned when a Fourthline session starts.
 */
package de.lanrovo.kyc.fourthline.domain

data class FourthlineStart(
    val provider: Provider,
    val ipAddress: String
) {
    data class Provider(
        val accountId: String,
        val name: String
    )
}
