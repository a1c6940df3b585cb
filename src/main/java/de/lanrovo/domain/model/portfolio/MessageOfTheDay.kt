/*
 * Immutable message with an optional icon and any number of actions.
 */
package de.lanrovo.domain.model.portfolio

data class MessageOfTheDay(
    val id: String,
    val icon: String?,
    val text: String,
    val title: String,
    val actions: List<MessageOfTheDayAction>
)
