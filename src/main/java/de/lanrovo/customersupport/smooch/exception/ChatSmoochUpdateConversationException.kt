/*
 * Unchecked exception for a conversation update; the message ends with the reason, or "null" when
 * it is absent.
 */
package de.lanrovo.customersupport.smooch.exception

data class ChatSmoochUpdateConversationException(val reason: String?) :
    RuntimeException("Error updating smooch conversation $reason")
