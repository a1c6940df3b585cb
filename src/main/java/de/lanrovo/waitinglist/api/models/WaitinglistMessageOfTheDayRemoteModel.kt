/*
 * Message-of-the-day shape as received; icon is the only optional field.
 */
package de.lanrovo.waitinglist.api.models

data class WaitinglistMessageOfTheDayRemoteModel(
    val id: String,
    val icon: String?,
    val text: String,
    val title: String
)
