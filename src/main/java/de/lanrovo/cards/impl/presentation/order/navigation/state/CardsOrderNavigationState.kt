/*
 * Card-order flow state as a Parcelable, so it can be saved and restored. Every field defaults to
 * null, and the screen defaults to CardSelection. Nullable accessors expose optional data, while
 * the get functions throw when a value is still missing. Screen records where going back leads.
 */
package de.lanrovo.cards.impl.presentation.order.navigation.state

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.cards.impl.domain.model.CardProductInfo
import de.lanrovo.cards.impl.presentation.common.model.CardUpgradeType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardsOrderNavigationState(
    val currentScreen: Screen = Screen.CardSelection,
    private val userFirstName: String? = null,
    private val userLastName: String? = null,
    private val selectedCard: CardProductInfo? = null,
    private val encryptedPin: String? = null,
    private val submittedAddress: UserAddress? = null,
    val submittedDeliveryNotes: String? = null,
    val cardUpgradeType: CardUpgradeType? = null,
) : Parcelable {

  /**
   * Nullable view for callers that must cope with no card being chosen yet, unlike
   * getSelectedCard.
   */
  val selectedCardOrNull: CardProductInfo?
    get() = selectedCard

  val submittedAddressOrNull: UserAddress?
    get() = submittedAddress

  /**
   * This and the following getters throw IllegalArgumentException instead of returning null, so
   * call them only after the value is set.
   */
  fun getEncryptedPin(): String =
      encryptedPin ?: throw IllegalArgumentException("Pin is required")

  fun getSelectedCard(): CardProductInfo =
      selectedCard ?: throw IllegalArgumentException("Selected card is required")

  fun getSubmittedAddress(): UserAddress =
      submittedAddress ?: throw IllegalArgumentException("Submitted address is required")

  fun getUserFirstName(): String =
      userFirstName ?: throw IllegalArgumentException("User first name is required")

  fun getUserLastName(): String =
      userLastName ?: throw IllegalArgumentException("User last name is required")

  /**
   * previousScreen is the back target, and CardSelection has none.
   */
  sealed class Screen(val previousScreen: Screen?) : Parcelable {
    @Parcelize object CardSelection : Screen(previousScreen = null)

    @Parcelize object SetPin : Screen(previousScreen = CardSelection)

    // A physical card goes back via DeliveryAddressOverview, then SetPin. Otherwise back goes
    // straight to CardSelection.
    @Parcelize
    data class FinaliseOrder(val isPhysicalCard: Boolean) :
        Screen(
            previousScreen =
                if (isPhysicalCard) DeliveryAddressOverview else CardSelection
        )

    @Parcelize
    object DeliveryAddressOverview : Screen(previousScreen = SetPin)
  }
}
