package de.lanrovo.cards.impl.data.cache

import de.lanrovo.cards.impl.presentation.order.navigation.state.CardsOrderNavigationState
import javax.inject.Inject

/**
 * What the card order has gathered so far (card, names, PIN, address), kept in memory while the
 * order's screens go back and forth.
 */
class CardsOrderFlowStateCache @Inject constructor() {
    var state: CardsOrderNavigationState = CardsOrderNavigationState()
        private set

    fun update(change: CardsOrderNavigationState.() -> CardsOrderNavigationState) {
        state = state.change()
    }

    fun clear() {
        state = CardsOrderNavigationState()
    }
}
