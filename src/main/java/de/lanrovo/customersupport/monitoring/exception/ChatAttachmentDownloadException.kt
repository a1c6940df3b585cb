/*
 * Runtime error for a failed chat attachment download; a nullable reason becomes its message.
 */
package de.lanrovo.customersupport.monitoring.exception

data class ChatAttachmentDownloadException(val reason: String? = null) :
    RuntimeException(reason)
