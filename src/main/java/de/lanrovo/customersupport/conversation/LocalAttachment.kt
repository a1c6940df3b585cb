package de.lanrovo.customersupport.conversation

/**
 * A file of the chat that is on the phone, before it is uploaded.
 */
class LocalAttachment
