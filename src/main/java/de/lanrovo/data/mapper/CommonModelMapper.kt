/*
 * Converts API response and data-layer models into domain models, and one domain range into a
 * data-layer range, as top-level extension functions. Most are field-by-field copies. Some
 * delegate: aggregate history hands its bars to the bar-list mapper, and an instrument tag hands
 * its optional type to the instrument-type mapper. The enum and sealed mappings use exhaustive
 * when expressions, so a new source case stops compilation until a branch is added. The
 * registration-country mapper works on an RxJava Single and transforms each list element inside
 * the stream.
 */
package de.lanrovo.data.mapper

import de.lanrovo.common.feature.domain.model.HistoryRange
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.models.api.CommonResponse
import de.lanrovo.common.feature.models.api.RegistrationCountry
import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.data.models.AggregateHistoryRange
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.data.models.response.instrument.ExchangeResponse
import de.lanrovo.domain.model.Cursors
import de.lanrovo.domain.model.Expiry
import de.lanrovo.domain.model.instrument.CurrencyHolder
import de.lanrovo.domain.model.instrument.Exchange
import de.lanrovo.domain.model.instrument.InstrumentTag
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.domain.model.profile.AttributeStyle
import de.lanrovo.domain.model.profile.Cash
import de.lanrovo.domain.model.quotes.AggregateHistory
import de.lanrovo.domain.model.quotes.AggregateHistoryBar
import io.reactivex.rxjava3.core.Single

/**
 * Turns the response array into a List, copying each cash entry's currency and amount unchanged.
 */
fun Array<CommonResponse.Cash>.mapToCash(): List<Cash> =
    map { Cash(it.currency, it.amount) }

fun List<CommonResponse.Attribute>.mapToAttributesStyleList(): List<AttributeStyle> = map {
    AttributeStyle(it.location, it.length, it.type, it.action)
}

/**
 * A null aggregates field becomes an empty bar list, so the resulting AggregateHistory always gets
 * a non-null list.
 */
fun CommonResponse.AggregateHistory.mapToAggregateHistory(): AggregateHistory =
    AggregateHistory(
        (aggregates ?: emptyList()).mapToAggregateHistoryBarList(),
        expectedClosingTime,
        lastAggregateEndTime,
    )

fun List<CommonResponse.AggregateHistoryBar>.mapToAggregateHistoryBarList(): List<AggregateHistoryBar> =
    map {
        // The arguments are positional, so their order must match the AggregateHistoryBar
        // constructor's parameter order.
        AggregateHistoryBar(it.open, it.high, it.low, it.close, it.time, it.volume, it.adjValue)
    }

fun ExchangeResponse.CurrencyHolder.mapToCurrencyHolder(): CurrencyHolder =
    CurrencyHolder(currency, name)

fun ExchangeResponse.Exchange.mapToExchange(): Exchange = Exchange(id, name, timeZoneId)

fun CommonResponse.Expiry.mapToExpiry(): Expiry = Expiry(
    type = type,
    value = value,
)

/**
 * A null instrumentType stays null through the safe call instead of being mapped.
 */
fun CommonResponse.InstrumentTag.mapToInstrumentTag(): InstrumentTag = InstrumentTag(
    name = name,
    id = id,
    type = type,
    icon = icon,
    instrumentType = instrumentType?.mapInstrumentType(),
)

fun CommonResponse.InstrumentType.mapInstrumentType(): InstrumentType = when (this) {
    CommonResponse.InstrumentType.STOCK -> InstrumentType.STOCK
    CommonResponse.InstrumentType.FUND -> InstrumentType.FUND
    CommonResponse.InstrumentType.DERIVATIVE -> InstrumentType.DERIVATIVE
    CommonResponse.InstrumentType.SYNTHETIC -> InstrumentType.SYNTHETIC
    CommonResponse.InstrumentType.CRYPTO -> InstrumentType.CRYPTO
}

fun CommonResponse.Cursors.mapToCursor(): Cursors = Cursors(
    before,
    after,
)

/**
 * LastDay is the only case that carries data, and its date is passed on to the data-layer LastDay.
 * Every other case maps to the object of the same name.
 */
fun HistoryRange.mapToAggregateHistoryRange(): AggregateHistoryRange = when (this) {
    HistoryRange.OneDay -> AggregateHistoryRange.OneDay
    HistoryRange.FiveDays -> AggregateHistoryRange.FiveDays
    HistoryRange.OneMonth -> AggregateHistoryRange.OneMonth
    HistoryRange.ThreeMonth -> AggregateHistoryRange.ThreeMonth
    HistoryRange.SixMonth -> AggregateHistoryRange.SixMonth
    HistoryRange.OneYear -> AggregateHistoryRange.OneYear
    HistoryRange.FiveYears -> AggregateHistoryRange.FiveYears
    HistoryRange.Max -> AggregateHistoryRange.Max
    is HistoryRange.LastDay -> AggregateHistoryRange.LastDay(this.date)
}

/**
 * Region is derived from the country code through Region.fromCountryCode rather than copied, while
 * availability is mapped constant for constant.
 */
fun Single<List<HttpResponse.RegistrationCountry>>.mapToRegistrationCountry(): Single<List<RegistrationCountry>> =
    mapList {
        RegistrationCountry(
            name = it.name,
            region = Region.fromCountryCode(it.countryCode),
            availability = when (it.availability) {
                HttpResponse.RegistrationCountry.Availability.Regular -> RegistrationCountry.Availability.Regular
                HttpResponse.RegistrationCountry.Availability.WaitingList -> RegistrationCountry.Availability.WaitingList
                HttpResponse.RegistrationCountry.Availability.Potential -> RegistrationCountry.Availability.Potential
            },
        )
    }
