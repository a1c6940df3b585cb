/*
 * Exposes order operations over the injected SubscriptionCreator: live subscriptions for the order
 * overview, order prices, available cash and available size, and one-shot requests that create or
 * cancel orders. Subscription results are mapped to domain models by the injected
 * OrderModelMapper. Create and cancel results are mapped by a locally built OrderResponseMapper
 * into an OrderAction. The cost transparency link is a plain URL string, built from the HTTP
 * endpoint manager and the same mode and type mapping that order creation uses.
 */
package de.lanrovo.data.repositories.instrument

import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.feature.domain.OrderResponseMapper
import de.lanrovo.common.feature.models.InstrumentSuitabilityWarning
import de.lanrovo.common.feature.models.OrderAction
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.common.feature.models.api.CommonResponse
import de.lanrovo.common.feature.remote.OrderResponse
import de.lanrovo.data.managers.EndpointManager
import de.lanrovo.data.mapper.OrderModelMapper
import de.lanrovo.data.mapper.mapToCash
import de.lanrovo.data.models.topic.OrderTopic
import de.lanrovo.domain.model.orders.AvailableSize
import de.lanrovo.domain.model.orders.OrderExpiry
import de.lanrovo.domain.model.orders.Orders
import de.lanrovo.domain.model.orders.PriceForOrder
import de.lanrovo.domain.model.profile.Cash
import de.lanrovo.domain.repository.instrument.OrderRepository
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Websocket calls go to the delegate through Kotlin class delegation. The named qualifier selects
 * the HTTP endpoint manager, whose base URL prefixes the cost transparency link.
 */
@Singleton
class OrderRepositoryImpl @Inject constructor(
    delegate: SubscriptionCreator,
    private val orderModelMapper: OrderModelMapper,
    @Named("httpEndpointManager") private val httpEndpointManager: EndpointManager
) : SubscriptionCreator by delegate, OrderRepository {
    /**
     * This mapper is built here rather than injected, and the create and cancel calls share it.
     */
    private val orderResponseMapper = OrderResponseMapper()

    /**
     * Each orders message from the overview subscription is mapped on its own, so subscribers get
     * a fresh Orders value per update.
     */
    override fun subscribeOrdersOverview(): Observable<Orders> {
        return websocketSubscription(
            OrderTopic.Overview(),
            OrderResponse.Orders::class.java
        ).map {
            orderModelMapper.mapOrders(it)
        }
    }

    override fun subscribePriceForOrder(
        instrumentId: String,
        exchangeId: String,
        orderType: String,
    ): Observable<PriceForOrder> {
        // The parameters are positional in the order exchange, instrument, order type, which
        // differs from the method's argument order, so reordering either side silently swaps the
        // ids.
        return websocketSubscription(
            OrderTopic.PriceForOrder(
                OrderTopic.PriceForOrder.PriceForOrderParameters(exchangeId, instrumentId, orderType)
            ),
            OrderResponse.PriceForOrder::class.java
        ).map {
            orderModelMapper.mapPriceForOrder(it)
        }
    }

    override fun subscribeAvailableCash(): Observable<List<Cash>> {
        // Cash arrives as an array of common cash responses and is converted to a list of domain
        // Cash entries.
        return websocketSubscription(
            OrderTopic.AvailableCash(),
            Array<CommonResponse.Cash>::class.java
        ).map { it.mapToCash() }
    }

    override fun subscribeAvailableSize(instrumentId: String, exchangeId: String): Observable<AvailableSize> {
        // As with the price topic, the exchange id comes before the instrument id, and only the
        // size field of each response reaches AvailableSize.
        return websocketSubscription(
            OrderTopic.AvailableSize(
                OrderTopic.AvailableSize.AvailableSizeParameters(
                    exchangeId,
                    instrumentId
                )
            ),
            OrderResponse.AvailableSize::class.java
        )
            .map { AvailableSize(it.size) }
    }

    override fun oneShotCreateOrder(
        clientProcessId: String,
        exchangeId: String,
        instrumentId: String,
        mode: OrderMode?,
        type: OrderType?,
        size: Int,
        sellFractions: Boolean?,
        expiry: OrderExpiry?,
        price: BigDecimal?,
        stopPrice: BigDecimal?,
        note: String?,
        warningsShown: List<InstrumentSuitabilityWarning>
    ): Observable<OrderAction> {
        // Null mode, type or expiry stay null through the safe calls, stopOffset is always sent as
        // null, and only the type of each shown suitability warning is sent. Here limit and stop
        // are separate arguments, unlike the cost transparency link, which routes a single price
        // by mode.
        return websocketOneShot(
            OrderTopic.SimpleCreateOrder(
                clientProcessId = clientProcessId,
                parameters = OrderTopic.SimpleCreateOrderParameters(
                    exchangeId = exchangeId,
                    instrumentId = instrumentId,
                    mode = mode?.simpleCreateOrderMode,
                    type = type?.simpleCreateOrderType,
                    size = size,
                    sellFractions = sellFractions,
                    expiry = expiry?.simpleCreateOrderExpiry,
                    limit = price,
                    stop = stopPrice,
                    stopOffset = null
                ),
                warningsShown = warningsShown.map { it.type }
            ),
            OrderResponse.OrderActionResponse::class.java
        ).map { orderResponseMapper.mapToOrderAction(it) }
    }

    /**
     * Cancellation uses the same action response type and mapper as creation, so both return an
     * OrderAction.
     */
    override fun oneShotDeleteOrder(orderId: String): Observable<OrderAction> {
        return websocketOneShot(
            OrderTopic.CancelOrder(orderId),
            OrderResponse.OrderActionResponse::class.java
        ).map { orderResponseMapper.mapToOrderAction(it) }
    }

    override fun getCostTransparencyUrl(
        instrumentId: String,
        exchangeId: String,
        mode: OrderMode,
        type: OrderType,
        size: Int,
        price: BigDecimal?,
        sellFractions: Boolean
    ): String {
        // The mode and type are translated through the same mapper functions as order creation, so
        // the URL carries the same values the create request would send.
        val orderType = orderModelMapper.mapSimpleCreateOrderType(type).value
        val orderMode = orderModelMapper.mapSimpleCreateOrderMode(mode).value
        var fullUrl = httpEndpointManager.endpointUrl +
            "/api/v1/user/costtransparency?instrumentId=$instrumentId&exchangeId=$exchangeId&mode=$orderMode&type=$orderType&size=$size&sellFractions=$sellFractions"
        // A price is added only for limit and stop modes. For example, LimitOrder with a price of
        // 12.50 appends "&limit=12.50", StopOrder appends "&stop=12.50", and any other mode or a
        // null price leaves the base query unchanged.
        if (price != null) {
            when (mode) {
                OrderMode.LimitOrder -> fullUrl += "&limit=$price"
                OrderMode.StopOrder -> fullUrl += "&stop=$price"
                else -> {}
            }
        }
        return fullUrl
    }

    /**
     * These extension properties let the create request map optional values with safe calls, and
     * each one forwards to the injected mapper.
     */
    private val OrderType.simpleCreateOrderType: OrderTopic.OrderType?
        get() = orderModelMapper.mapSimpleCreateOrderType(this)

    private val OrderMode.simpleCreateOrderMode: OrderTopic.SimpleCreateOrderMode?
        get() = orderModelMapper.mapSimpleCreateOrderMode(this)

    private val OrderExpiry.simpleCreateOrderExpiry: OrderTopic.SimpleCreateOrderExpiry?
        get() = orderModelMapper.mapSimpleCreateOrderExpiry(this)
}
