/*
 * Unchecked exception for conversation creation; a null reason appears as "null" in the message.
 */
package de.lanrovo.customersupport.smooch.exception

data class ChatSmoochCreateConversationException(val reason: String?) :
    RuntimeException("Error starting new smooch conversation $reason")
