/*
 * Unchecked exception for fetching conversation details, with the nullable reason appended to its
 * message.
 */
package de.lanrovo.customersupport.smooch.exception

data class ChatSmoochGetConversationException(val reason: String?) :
    RuntimeException("Error fetching smooch conversation details $reason")
