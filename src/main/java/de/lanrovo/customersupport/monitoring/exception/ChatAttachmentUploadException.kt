/*
 * Runtime error for a failed upload that keeps the LocalAttachment involved; a null reason prints
 * literally as "null" in the message.
 */
package de.lanrovo.customersupport.monitoring.exception

import de.lanrovo.customersupport.conversation.LocalAttachment

data class ChatAttachmentUploadException(val reason: String?, val localAttachment: LocalAttachment) :
    RuntimeException("Error uploading file ${reason}")
