/*
 * Runs the card order flow's navigation. Each CardsOrderEvent from a screen updates the flow state
 * in CardsOrderFlowStateCache and pushes or pops a target through BackStackModalRouter. The
 * cache's currentScreen records the step reached, and its previousScreen decides where Back goes.
 * The router's back stack holds the screens themselves, and the address input flow goes on the
 * modal stack. Data from earlier steps (card, names, encrypted PIN, address, notes) collects in
 * the cache and is read back to build the physical card's FinalizeOrder args. OrderPlaced clears
 * the cache before leaving for card management.
 */
package de.lanrovo.cards.impl.presentation.order.navigation

import de.lanrovo.addressinput.presentation.navigation.AddressInputArgs
import de.lanrovo.cards.impl.data.cache.CardsOrderFlowStateCache
import de.lanrovo.cards.impl.domain.model.CardType
import de.lanrovo.cards.impl.navigation.CardsTarget
import de.lanrovo.cards.impl.presentation.order.addressinput.CardsOrderAddressInputArgs
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderNodeRoot.Target
import de.lanrovo.cards.impl.presentation.order.navigation.state.CardsOrderNavigationState.Screen
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack

/** The order's own screens go on its back stack; the flows it starts (address input) open as modals. */
internal class BackStackModalRouter(
    private val backStack: BackStack<Target>,
    private val modalStack: ModalStack<Any>,
) {
    fun push(target: Target) = backStack.push(target)

    fun pop() = backStack.pop()

    /** The target shown on top of the order's back stack. */
    val top: Target?
        get() = backStack.state.value?.lastOrNull { it.destinationState == BackStack.State.ACTIVE }?.target

    fun pushModal(target: Any) = modalStack.push(target)
}

/**
 * The card order's steps: a card; for a physical card its PIN twice and the delivery address; then
 * the order. The steps' data is kept in the cache, the screen reached in its current screen.
 */
internal class CardsOrderController(
    private val router: BackStackModalRouter,
    private val cache: CardsOrderFlowStateCache,
    private val navigateToManagement: () -> Unit,
    private val finishFlow: () -> Unit,
) {

    fun onEvent(event: Any) {
        when (event) {
            CardsOrderEvent.Back -> {
                // previousScreen is read before anything changes, so Back steps exactly one screen
                // down from where the cache stands.
                val previous = cache.state.currentScreen.previousScreen
                // ConfirmPin has no Screen of its own in the cache. A pop alone returns to the
                // PIN's first entry, and currentScreen stays SetPin.
                if (router.top is Target.ConfirmPin) {
                    // The PIN's second entry is part of the SetPin screen: back goes to its first entry.
                    router.pop()
                } else if (previous == null) {
                    // With no earlier step recorded, Back leaves the whole flow instead of
                    // popping.
                    finishFlow()
                } else {
                    // The cache and the back stack are moved together, so currentScreen keeps
                    // matching the screen on top.
                    cache.update { copy(currentScreen = previous) }
                    router.pop()
                }
            }

            CardsOrderEvent.Close -> finishFlow()

            is CardsOrderEvent.CardSelected -> {
                // Only PHYSICAL goes through PIN and address. Any other type, such as a virtual
                // card, goes straight to the order with isPhysicalCard = false.
                val physical = event.card.type == CardType.PHYSICAL
                // An address already in the cache wins over the registered one. If the customer
                // goes back and picks another card, the address entered earlier stays, and
                // event.address only fills an empty slot.
                cache.update {
                    copy(
                        currentScreen = if (physical) Screen.SetPin else Screen.FinaliseOrder(isPhysicalCard = false),
                        userFirstName = event.firstName,
                        userLastName = event.lastName,
                        selectedCard = event.card,
                        submittedAddress = submittedAddressOrNull ?: event.address,
                        cardUpgradeType = event.upgradeType,
                    )
                }
                // A virtual card's FinalizeOrder args are built here from the event alone. A
                // physical card first goes to CreatePin.
                router.push(
                    if (physical) Target.CreatePin else Target.FinalizeOrder(CardsOrderArgs.FinalizeOrder.VirtualCard(event.card, event.upgradeType)),
                )
            }

            is CardsOrderEvent.PinEntered -> router.push(Target.ConfirmPin(CardsOrderArgs.CardsConfirmPin(event.pin)))

            is CardsOrderEvent.PinConfirmed -> {
                // Only the encrypted PIN is kept in the cache. The plain PIN from PinEntered
                // travels only in the ConfirmPin args.
                cache.update { copy(currentScreen = Screen.DeliveryAddressOverview, encryptedPin = event.encryptedPin) }
                // The cache is read after the update above, and the address and notes stored so
                // far preset the delivery address screen.
                router.push(Target.DeliveryAddress(CardsOrderArgs.CardsDeliveryAddress(cache.state.submittedAddressOrNull, cache.state.submittedDeliveryNotes)))
            }

            is CardsOrderEvent.ChangeAddress -> router.pushModal(
                CardsTarget.Order.AddressInputFlow(
                    CardsOrderAddressInputArgs.Autocomplete(
                        AddressInputArgs.AutocompleteAddressArgs.AutocompleteByAddressArgs(event.currentAddress, event.currentAddress?.country),
                    ),
                ),
            )

            is CardsOrderEvent.AddressConfirmed -> {
                // currentScreen becomes FinaliseOrder with isPhysicalCard = true, so Back from the
                // order screen returns to the DeliveryAddressOverview recorded as its previous
                // step.
                cache.update {
                    copy(
                        currentScreen = Screen.FinaliseOrder(isPhysicalCard = true),
                        submittedAddress = event.address,
                        submittedDeliveryNotes = event.deliveryNotes,
                    )
                }
                // The state is read after the update, so the args carry the address and notes just
                // confirmed, together with the card, names and PIN stored in earlier steps.
                val state = cache.state
                router.push(
                    Target.FinalizeOrder(
                        CardsOrderArgs.FinalizeOrder.PhysicalCard(
                            userFirstName = state.getUserFirstName(),
                            userLastName = state.getUserLastName(),
                            selectedCard = state.getSelectedCard(),
                            upgradeType = state.cardUpgradeType,
                            encryptedPin = state.getEncryptedPin(),
                            submittedAddress = state.getSubmittedAddress(),
                            submittedDeliveryNotes = state.submittedDeliveryNotes,
                        ),
                    ),
                )
            }

            CardsOrderEvent.OrderPlaced -> {
                // The cache is cleared first, so a later order starts without the last one's card,
                // PIN or address.
                cache.clear()
                navigateToManagement()
            }
        }
    }
}
