/*
 * Unchecked exception with a fixed message, carrying no reason; being a plain class, it lacks
 * data-class equality.
 */
package de.lanrovo.customersupport.smooch.exception

class ChatSmoochSendMessageException : RuntimeException("Error while sending message")
