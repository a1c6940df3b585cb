/*
 * Unchecked exception for SDK initialization; equality and copying come from its single reason
 * property.
 */
package de.lanrovo.customersupport.smooch.exception

data class ChatUnavailableSmoochInitException(val reason: String?) :
    RuntimeException("Error initializing smooch sdk $reason")
