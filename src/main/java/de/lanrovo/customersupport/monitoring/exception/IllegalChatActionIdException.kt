/*
 * Runtime error naming the action id that has no registered chat plugin.
 */
package de.lanrovo.customersupport.monitoring.exception

data class IllegalChatActionIdException(val actionId: String):  RuntimeException("No chat plugin registered for $actionId")
