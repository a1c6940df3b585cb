/*
 * Request model that carries one phone number as a string.
 */
package de.lanrovo.remote.models.request

data class PhoneNumberRequest(
    val phoneNumber: String
)
