package de.lanrovo.cards.impl.presentation.order.navigation

import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.cards.impl.domain.model.CardProductInfo
import de.lanrovo.cards.impl.presentation.common.model.CardUpgradeType
import de.lanrovo.navigation.node.result.NodeResultListener

/** What the card order's screens send to CardsOrderNodeRoot. */
sealed interface CardsOrderEvent {
    data object Back : CardsOrderEvent

    data object Close : CardsOrderEvent

    /** The card is chosen; the names and the registered address go with a physical card. */
    data class CardSelected(
        val card: CardProductInfo,
        val upgradeType: CardUpgradeType?,
        val firstName: String,
        val lastName: String,
        val address: UserAddress?,
    ) : CardsOrderEvent

    data class PinEntered(val pin: String) : CardsOrderEvent

    data class PinConfirmed(val encryptedPin: String) : CardsOrderEvent

    data class ChangeAddress(val currentAddress: UserAddress?) : CardsOrderEvent

    data class AddressConfirmed(val address: UserAddress, val deliveryNotes: String?) : CardsOrderEvent

    data object OrderPlaced : CardsOrderEvent
}

/** The delivery address that the address input flow hands back to the delivery address screen. */
object DeliveryAddressResult : NodeResultListener<UserAddress>
