/*
 * Runtime error with no message, cause or fields, so only its type carries meaning.
 */
package de.lanrovo.customersupport.monitoring.exception

class ChatSmoochInitialMessageException: RuntimeException()
