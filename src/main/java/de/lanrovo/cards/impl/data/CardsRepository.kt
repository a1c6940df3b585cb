package de.lanrovo.cards.impl.data

import de.lanrovo.cards.impl.data.api.CardsApi
import de.lanrovo.cards.impl.data.model.AddressApiModel
import de.lanrovo.cards.impl.data.model.CardInfoApiModel
import de.lanrovo.cards.impl.data.model.CardPinApiModel
import de.lanrovo.cards.impl.data.model.CardProductInfoApiModel
import de.lanrovo.cards.impl.data.model.CardProductType
import de.lanrovo.cards.impl.data.model.CardholderSpendingLimitApiModel
import de.lanrovo.cards.impl.data.model.CardsHomeApiModel
import de.lanrovo.cards.impl.data.model.CreateCardRequestApiModel
import de.lanrovo.cards.impl.data.model.PatchCardholderSpendingLimitRequest
import de.lanrovo.cards.impl.data.model.PhysicalCardFieldsApiModel
import de.lanrovo.cards.impl.data.model.PinValidationRequest
import de.lanrovo.cards.impl.data.model.SetPinRequest
import de.lanrovo.cards.impl.data.model.TerminateCardRequestApiModel
import de.lanrovo.cards.impl.data.model.TerminationReason
import de.lanrovo.cards.impl.domain.model.CardProductInfo
import de.lanrovo.cards.impl.domain.model.CardType
import de.lanrovo.cards.impl.domain.model.CardholderSpendingLimit
import de.lanrovo.cards.impl.presentation.management.settings.debugtransactions.DebugTransactionsState
import de.lanrovo.cards.impl.presentation.management.terminate.reason.ui.model.TerminationReasonType
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderArgs
import de.lanrovo.common.core.asset.AssetUrl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The customer's card as the card screens use it. The card calls go to the card the backend's home
 * view names; without one they fail.
 */
internal class CardsRepository @Inject constructor(private val api: CardsApi) {

    private fun card(): Single<CardInfoApiModel> = api.getHome().map { home ->
        (home as? CardsHomeApiModel.Card)?.cardInfo ?: throw IllegalStateException("The customer has no card")
    }

    fun getCurrentCardType(): Single<CardType> = card().map { it.cardProduct.type.toCardType() }

    /** The customer's card, if there is one. */
    fun getCard(): Maybe<CardInfoApiModel> = api.getHome().flatMapMaybe { home ->
        (home as? CardsHomeApiModel.Card)?.let { Maybe.just(it.cardInfo) } ?: Maybe.empty()
    }

    fun getSpendingLimits(): Single<CardholderSpendingLimit> = card().flatMap { api.getSpendingLimits(it.card.id) }.map { limits ->
        CardholderSpendingLimit(
            atmDaily = limits.atmDaily.toLimit(CardholderSpendingLimit.LimitType.ATM, CardholderSpendingLimit.LimitWindow.DAY),
            atmMonthly = limits.atmMonthly.toLimit(CardholderSpendingLimit.LimitType.ATM, CardholderSpendingLimit.LimitWindow.MONTH),
            spendDaily = limits.spendDaily.toLimit(CardholderSpendingLimit.LimitType.SPEND, CardholderSpendingLimit.LimitWindow.DAY),
            spendMonthly = limits.spendMonthly.toLimit(CardholderSpendingLimit.LimitType.SPEND, CardholderSpendingLimit.LimitWindow.MONTH),
        )
    }

    fun setSpendingLimit(limit: CardholderSpendingLimit.Limit): Completable = card().flatMapCompletable {
        api.setSpendingLimit(it.card.id, limit.limitType.name, limit.limitWindow.name, PatchCardholderSpendingLimitRequest(limit.limitAmount))
    }

    fun getTransactions(): Single<List<DebugTransactionsState.DebugTransactionItem>> =
        card().flatMap { api.getTransactions(it.card.id) }.map { page ->
            page.transactions.map {
                DebugTransactionsState.DebugTransactionItem(it.id, it.merchant.name, it.status, it.authorizedAmount, it.createTime, it.declineReason)
            }
        }

    /** The products a card can be ordered as; none while the customer has a card. */
    fun getCardProducts(): Single<List<CardProductInfo>> = api.getHome().map { home ->
        (home as? CardsHomeApiModel.OrderCard)?.cardProducts?.cardProducts.orEmpty().map { it.toCardProductInfo() }
    }

    /** Checks the new PIN and hands back its encrypted form. */
    fun encryptPin(pin: String): Single<String> =
        api.validatePin(PinValidationRequest(pin)).andThen(api.encryptPin(CardPinApiModel(pin))).map { it.encryptedPin }

    fun setPin(encryptedPin: String): Completable = card().flatMapCompletable { api.setPin(it.card.id, SetPinRequest(encryptedPin)) }

    fun terminateCard(type: TerminationReasonType, comment: String?): Completable = card().flatMapCompletable {
        api.terminateCard(it.card.id, TerminateCardRequestApiModel(TerminationReason.valueOf(type.name), comment))
    }

    /** Orders the card; a physical one goes to the given address with its encrypted PIN. */
    fun createCard(order: CardsOrderArgs.FinalizeOrder): Completable = api.createCard(
        CreateCardRequestApiModel(
            physicalCardFields = (order as? CardsOrderArgs.FinalizeOrder.PhysicalCard)?.let {
                PhysicalCardFieldsApiModel(
                    shippingAddress = AddressApiModel(
                        firstName = it.userFirstName,
                        lastName = it.userLastName,
                        postalCode = it.submittedAddress.postalCode,
                        city = it.submittedAddress.city,
                        countryCode = it.submittedAddress.country.rawValue,
                        address1 = "${it.submittedAddress.street} ${it.submittedAddress.houseNumber}".trim(),
                        address2 = null,
                        careOfLine = it.submittedDeliveryNotes,
                    ),
                    encryptedPin = it.encryptedPin,
                )
            },
            cardProductId = order.selectedCard.id,
        ),
    )

    /** A limit whose type or window the backend leaves out is the one asked for. */
    private fun CardholderSpendingLimitApiModel.LimitApiModel.toLimit(
        type: CardholderSpendingLimit.LimitType,
        window: CardholderSpendingLimit.LimitWindow,
    ) = CardholderSpendingLimit.Limit(
        limitType = limitType?.let { CardholderSpendingLimit.LimitType.valueOf(it) } ?: type,
        limitWindow = limitWindow?.let { CardholderSpendingLimit.LimitWindow.valueOf(it) } ?: window,
        limitAmount = limitAmount,
        currentSpend = currentSpend,
        maxAllowedLimit = maxAllowedLimit,
    )

    private fun CardProductType.toCardType(): CardType = CardType.valueOf(name)

    private fun CardProductInfoApiModel.toCardProductInfo(): CardProductInfo = CardProductInfo(
        id = id,
        name = name,
        description = description,
        price = price,
        priceWaived = priceWaived,
        cardAsset = AssetUrl(cardAsset.front, cardAsset.front),
        interactiveCardAsset = AssetUrl(cardAsset.interactive, cardAsset.interactive),
        type = type.toCardType(),
        delayTimeframe = delayTimeframe,
    )
}
