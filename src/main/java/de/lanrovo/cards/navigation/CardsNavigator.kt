package de.lanrovo.cards.navigation

/**
 * The card flows' way into the main screen. Smallest form: no screen of the first commit calls it
 * yet.
 */
class CardsNavigator
