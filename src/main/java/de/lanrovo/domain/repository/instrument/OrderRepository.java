package de.lanrovo.domain.repository.instrument;

import de.lanrovo.common.feature.models.InstrumentSuitabilityWarning;
import de.lanrovo.common.feature.models.OrderAction;
import de.lanrovo.common.feature.models.OrderMode;
import de.lanrovo.common.feature.models.OrderType;
import de.lanrovo.domain.model.orders.AvailableSize;
import de.lanrovo.domain.model.orders.OrderExpiry;
import de.lanrovo.domain.model.orders.Orders;
import de.lanrovo.domain.model.orders.PriceForOrder;
import de.lanrovo.domain.model.profile.Cash;

import io.reactivex.rxjava3.core.Observable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Order reads and order actions. In oneShotCreateOrder, quantity is an int, so only whole units
 * can be ordered. limitPrice and stopPrice are BigDecimal, and each applies only to its matching
 * order type. shouldPayExpense is a boxed Boolean and so can be null, unlike the primitive flag in
 * getCostTransparencyUrl. isSavingsPlanRelated is passed as a String, not a boolean.
 * subscribePriceForOrder takes the order mode as a String, while creating an order and building
 * the cost URL take the OrderMode type. getCostTransparencyUrl returns a plain String rather than
 * a stream. It takes the same exchange, ISIN, mode, type, quantity and limit price as an order.
 */
public interface OrderRepository {

    /**
     * Get the orders overview, to list any active orders.
     *
     * @return Observable with {@link Orders}
     */
    Observable<Orders> subscribeOrdersOverview();


    /**
     * Get the available amount of cash.
     *
     * @return Observable with list of {@link Cash}
     */
    Observable<List<Cash>> subscribeAvailableCash();


    /**
     * Get price information for the target order
     *
     * @return Observable with {@link PriceForOrder}
     */
    Observable<PriceForOrder> subscribePriceForOrder(String exchangeId, String isin, String orderMode);


    /**
     * Get available size for the provided isin and exchange
     *
     * @return Observable with {@link AvailableSize}
     */
    Observable<AvailableSize> subscribeAvailableSize(String exchangeId, String isin);

    /**
     * Execute new order for defined trade orders.
     *
     * @param exchangeId            Exchange ID mandatory to execute trade action
     * @param instrumentId          Instrument ISIN code
     * @param accountId             Account ID
     * @param orderMode             The order mode the user desires (i.e. buy, sell)
     * @param orderType             Order type (i.e. market, limit, stop)
     * @param quantity              Quantity of shares the user wants to trade
     * @param shouldPayExpense      Whether the user wishes to pay expense.
     * @param orderExpiry           Market and limit orders expiration criteria.
     * @param limitPrice            Limit price, when limit order is selected
     * @param stopPrice             Stop price, when stop order is selected
     * @param isSavingsPlanRelated  Savings plan relation of the order
     * @param instrumentSuitabilityWarning  Instrument suitability warnings.
     * @return Observable with {@link OrderAction}
     */
    Observable<OrderAction> oneShotCreateOrder(String exchangeId,
                                               String instrumentId,
                                               String accountId,
                                               OrderMode orderMode,
                                               OrderType orderType,
                                               int quantity,
                                               Boolean shouldPayExpense,
                                               OrderExpiry orderExpiry,
                                               BigDecimal limitPrice,
                                               BigDecimal stopPrice,
                                               String isSavingsPlanRelated,
                                               List<? extends InstrumentSuitabilityWarning> instrumentSuitabilityWarning);


    /**
     * Delete existing pending order for defined orderId
     *
     * @param orderId
     * @return Observable with {@link OrderAction}
     */
    Observable<OrderAction> oneShotDeleteOrder(String orderId);

    /**
     * Get URL to cost transparency
     */
    String getCostTransparencyUrl(
            String exchangeId,
            String isin,
            OrderMode orderMode,
            OrderType orderType,
            int quantity,
            BigDecimal orderLimitPriceString,
            boolean shouldOrderPriceStringBePaid
    );

}
