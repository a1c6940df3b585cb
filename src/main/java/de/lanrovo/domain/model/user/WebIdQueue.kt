/*
 * Holds a queue response: a success flag, a message payload and an error type string.
 */
package de.lanrovo.domain.model.user

data class WebIdQueue(
    val result: Boolean,
    val msg: WebIdQueueMessage,
    val errType: String
)
