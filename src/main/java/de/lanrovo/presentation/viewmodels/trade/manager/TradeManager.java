/*
 * Declares the state and actions of one trade entry as RxJava streams plus setters. Reads such as
 * price, shares, order mode, expiry, market state and warnings come back as Observables, while the
 * matching choices go in through void setters. submitOrder takes the suitability warnings the user
 * has accepted and returns an Observable of the order result. getCostTransparencyUrl and getIsin
 * are the only members that return plain Strings instead of streams.
 */
package de.lanrovo.presentation.viewmodels.trade.manager;

import com.gojuno.koptional.Optional;

import de.lanrovo.common.feature.models.InstrumentSuitabilityWarning;
import de.lanrovo.common.feature.models.OrderExpiryType;
import de.lanrovo.common.feature.models.OrderMode;
import de.lanrovo.common.feature.models.OrderType;
import de.lanrovo.coreandroid.orderresult.OrderResult;
import de.lanrovo.domain.interactor.order.IsMarketOpenUseCase;
import de.lanrovo.domain.model.instrument.InstrumentExchange;
import de.lanrovo.domain.model.instrument.InstrumentType;
import de.lanrovo.presentation.models.PriceChangeIndicator;
import de.lanrovo.presentation.viewmodels.trade.entries.OrderExpiry;

import io.reactivex.rxjava3.core.Observable;

import java.math.BigDecimal;
import java.util.List;

public interface TradeManager {
    Observable<String> exchangeId();

    Observable<InstrumentExchange> homeExchange();

    Observable<IsMarketOpenUseCase.InstrumentTradingState> isMarketOpenState();

    Observable<Boolean> isMarketOpen();

    Observable<Boolean> isFractionSellOnly();

    Observable<Boolean> isTradable();

    Observable<BigDecimal> marketPrice();

    Observable<OrderMode> orderMode();

    Observable<OrderExpiry> expiry();

    Observable<Integer> shares();

    Observable<String> stockName();

    Observable<BigDecimal> fractionalShares();

    Observable<BigDecimal> availableCash();

    Observable<BigDecimal> ticker();

    Observable<BigDecimal> applicableFraction();

    Observable<BigDecimal> availableSize();

    Observable<List<InstrumentSuitabilityWarning>> warningsToShow();

    Observable<PriceChangeIndicator> tickerIndicatorUpdate();

    /**
     * Takes a list of any InstrumentSuitabilityWarning subtype, so a caller can pass a list of a
     * narrower element type without converting it.
     */
    Observable<OrderResult> submitOrder(List<? extends InstrumentSuitabilityWarning> warningsAccepted);

    void setShares(int shares);

    void setOrderMode(OrderMode orderMode);

    void setExchangeId(String exchangeId);

    void setExpiry(OrderExpiry expiry);

    Observable<List<OrderMode>> supportedOrderModes();

    void setPrice(BigDecimal price);

    void setInstrumentId(String instrumentId);

    Observable<InstrumentType> instrumentType();

    Observable<String> instrumentId();

    Observable<OrderType> orderType();

    Observable<List<OrderExpiryType>> supportedExpiries();

    /**
     * The Optional wrapper, also used for the additional warning and the KID URL, lets a stream
     * report an absent value without emitting null, which RxJava 3 Observables do not allow.
     */
    Observable<Optional<BigDecimal>> estimatedPrice();

    Observable<Optional<String>> additionalWarning();

    Observable<Boolean> kidRequired();

    Observable<Optional<String>> kidUrl();

    void setOrderType(OrderType orderType);

    String getCostTransparencyUrl();

    String getIsin();
}
