/*
 * Extensions turn quote responses into domain Performance and Ticker values. Each Observable
 * extension maps one emission to one domain value. Every ticker side shares the Tick conversion
 * from mapToTick.
 */
package de.lanrovo.data.mapper

import de.lanrovo.data.models.response.QuotesResponse
import de.lanrovo.domain.model.quotes.Performance
import de.lanrovo.domain.model.quotes.Tick
import de.lanrovo.domain.model.quotes.Ticker

import io.reactivex.rxjava3.core.Observable

/**
 * The twelve period and range figures are copied field by field, with no calculation.
 */
fun Observable<QuotesResponse.Performance>.mapToPerformance(): Observable<Performance> {
    return this.map { quotePerformanceResponse ->
        Performance(
            price5d = quotePerformanceResponse.price5d,
            price1m = quotePerformanceResponse.price1m,
            price3m = quotePerformanceResponse.price3m,
            price6m = quotePerformanceResponse.price6m,
            price1y = quotePerformanceResponse.price1y,
            price3y = quotePerformanceResponse.price3y,
            price5y = quotePerformanceResponse.price5y,
            low1d = quotePerformanceResponse.low1d,
            high1d = quotePerformanceResponse.high1d,
            low52w = quotePerformanceResponse.low52w,
            high52w = quotePerformanceResponse.high52w,
            volatility52w = quotePerformanceResponse.volatility52w
        )
    }
}

/**
 * Only ask is mapped with a null-safe call, so a missing ask gives a null ask. bid, last, pre and
 * open are called directly, so their response types must be non-null.
 */
fun Observable<QuotesResponse.Ticker>.mapToTicker(): Observable<Ticker> {
    return this.map { quoteTickerResponse ->
        Ticker(
            ask = quoteTickerResponse.ask?.mapToTick(),
            bid = quoteTickerResponse.bid.mapToTick(),
            last = quoteTickerResponse.last.mapToTick(),
            pre = quoteTickerResponse.pre.mapToTick(),
            open = quoteTickerResponse.open.mapToTick(),
            leverage = quoteTickerResponse.leverage,
            delta = quoteTickerResponse.delta,
            qualityId = quoteTickerResponse.qualityId
        )
    }
}
/**
 * price, size and time are copied unchanged, and this is shared by every side of the ticker.
 */
fun QuotesResponse.Tick.mapToTick(): Tick {
    return Tick(
        price = this.price,
        size = this.size,
        time = this.time
    )
}
