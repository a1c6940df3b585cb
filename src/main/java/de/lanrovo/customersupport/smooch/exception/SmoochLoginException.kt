/*
 * Unchecked exception for SDK login; its message embeds the nullable reason verbatim.
 */
package de.lanrovo.customersupport.smooch.exception

data class SmoochLoginException(
    val reason: String?,
) : RuntimeException("Error logging into smooch sdk $reason")
