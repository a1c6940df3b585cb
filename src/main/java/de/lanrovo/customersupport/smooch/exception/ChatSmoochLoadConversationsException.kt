/*
 * Unchecked exception for loading the conversation list that carries an integer status alongside
 * the nullable reason, both written into its message.
 */
package de.lanrovo.customersupport.smooch.exception

data class ChatSmoochLoadConversationsException(val reason: String?, val status: Int) :
    RuntimeException("Error fetching smooch conversations list status:$status reason:$reason")
