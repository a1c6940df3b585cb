package de.lanrovo.cards.navigation

/**
 * The card flows' way into the main screen: [openCardFlow] opens a card flow as a modal of the
 * main screen.
 */
class CardsNavigator(private val openCardFlow: (CardFlow.NodeFlow) -> Unit) {

    fun open(flow: CardFlow.NodeFlow) = openCardFlow(flow)
}
