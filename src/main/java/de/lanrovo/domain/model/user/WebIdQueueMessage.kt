/*
 * Queue message payload with a numeric status, a queue string and message text.
 */
package de.lanrovo.domain.model.user

data class WebIdQueueMessage(
    val status: Int,
    val queue: String,
    val msgTxt: String
)
