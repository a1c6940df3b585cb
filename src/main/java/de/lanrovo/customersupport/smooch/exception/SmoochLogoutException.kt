/*
 * Unchecked exception for SDK logout; a missing reason still yields a message ending in "null".
 */
package de.lanrovo.customersupport.smooch.exception

data class SmoochLogoutException(
    val reason: String?,
) : RuntimeException("Error logging out from smooch sdk $reason")
