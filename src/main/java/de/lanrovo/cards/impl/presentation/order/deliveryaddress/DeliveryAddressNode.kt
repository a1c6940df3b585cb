/*
 * Lets the user confirm where the physical card is sent and add a delivery note. The address and
 * the notes are Compose state seeded from the args. A new address chosen on another screen arrives
 * through DeliveryAddressResult and replaces the shown one. Every action goes to the parent
 * NodeRouter as a CardsOrderEvent: Back, ChangeAddress with the current address, or
 * AddressConfirmed with the address and the notes.
 */
package de.lanrovo.cards.impl.presentation.order.deliveryaddress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderArgs
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderEvent
import de.lanrovo.cards.impl.presentation.order.navigation.DeliveryAddressResult
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NodeRouter
import de.lanrovo.navigation.node.result.observeResult

/**
 * Where the physical card is sent: the registered address unless another one is entered, and a
 * note for the delivery.
 */
class DeliveryAddressNode(
    context: NodeContext,
    params: CardsOrderArgs.CardsDeliveryAddress,
) : Node(context) {

    /**
     * Compose state, so a new address from the result or a typed note recomposes the view.
     */
    private var address by mutableStateOf(params.address)
    /**
     * A missing note starts as an empty field.
     */
    private var deliveryNotes by mutableStateOf(params.deliveryNotes.orEmpty())

    override fun onCreate() {
        super.onCreate()
        // Each result replaces the address, and nothing merges it with the old one.
        observe(observeResult(DeliveryAddressResult)) { address = it }
    }

    private fun send(event: CardsOrderEvent) = (parent as NodeRouter).send(event)

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(stringResource(R.string.cards_order_delivery_title), modifier, onBack = { send(CardsOrderEvent.Back) }) {
            // A local copy, so the null check, the display and the `!!` all use the same value
            // within one composition.
            val current: UserAddress? = address
            FeatureText(
                current?.run { "$street $houseNumber\n$postalCode $city\n${country.countryName()}" }
                    ?: stringResource(R.string.cards_order_delivery_no_address),
            )
            FeatureLink(stringResource(R.string.cards_order_delivery_change)) { send(CardsOrderEvent.ChangeAddress(current)) }
            FeatureTextField(deliveryNotes, { deliveryNotes = it }, stringResource(R.string.cards_order_delivery_notes))
            // Continue is disabled without an address, which keeps the `!!` below from failing.
            FeatureButton(stringResource(R.string.feature_continue), enabled = current != null) {
                // The notes are trimmed and a blank note becomes null: "  " gives null, and " Ring
                // twice " gives "Ring twice".
                send(CardsOrderEvent.AddressConfirmed(current!!, deliveryNotes.trim().ifEmpty { null }))
            }
        }
    }
}
