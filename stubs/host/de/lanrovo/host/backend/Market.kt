// Backend stand-in (host side, see BackendStandIn): the instruments the stand-in trades and their prices. Prices move
// with the clock (two slow waves around a base price), so tickers, charts and performance figures are all computed from
// one price function at the requested times, and limit and stop orders fill when that price crosses them.
package de.lanrovo.host.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import kotlin.math.PI
import kotlin.math.sin

class Instrument(
    val isin: String,
    val name: String,
    /** the wire name of CommonResponse.InstrumentType: stock, fund, derivative, crypto */
    val typeId: String,
    val base: Double,
    val phase: Double,
    val wkn: String,
    val symbol: String,
    val exchangeId: String = "LSX",
    val savable: Boolean = false,
    val sector: String,
    val country: String,
    val underlying: String? = null,
)

/** A watchlist that the backend curates: the browse page offers it, and a customer follows it; one with [jurisdictions] serves only those. */
class NamedWatchlist(val id: String, val title: String, val description: String, val isins: List<String>, val jurisdictions: Set<String>? = null)

object Market {
    val EUR: Currency = Currency.getInstance("EUR")

    val instruments: List<Instrument> = listOf(
        Instrument("DE000RHW0017", "Rheinwerk Maschinenbau AG", "stock", 84.20, 0.0, "RHW001", "RHW",
            savable = true, sector = "industrials", country = "DE"),
        Instrument("DE000NLE0026", "Nordlicht Energie AG", "stock", 23.45, 1.3, "NLE002", "NLE",
            savable = true, sector = "utilities", country = "DE"),
        Instrument("US00PSW00035", "Pacific Software Inc.", "stock", 312.10, 2.1, "PSW003", "PSW",
            sector = "technology", country = "US"),
        // the instrument whose home exchange the app asks whether the market is open (IsMarketOpenWorkaroundUseCase)
        Instrument("DE000BASF111", "Badische Farbwerke AG", "stock", 44.80, 0.4, "BASF11", "BFW", sector = "materials", country = "DE"),
        Instrument("IE00WEQ00044", "World Equity UCITS ETF", "fund", 98.76, 0.7, "WEQ004", "WEQ",
            savable = true, sector = "equities", country = "IE"),
        Instrument("IE00EBD00053", "Euro Bond UCITS ETF", "fund", 51.02, 3.0, "EBD005", "EBD",
            savable = true, sector = "fixedIncome", country = "IE"),
        Instrument("XF000BTC0017", "Bitcoin", "crypto", 61250.0, 4.2, "BTC001", "BTC", exchangeId = "BHS",
            sector = "crypto", country = "XF"),
        Instrument("DE000KO00RHW", "Knock-out call on Rheinwerk Maschinenbau", "derivative", 4.12, 0.0, "KORHW1", "KORHW",
            sector = "industrials", country = "DE", underlying = "DE000RHW0017"),
    )

    fun find(id: String): Instrument? = instruments.firstOrNull { it.isin == id }

    val watchlists: List<NamedWatchlist> = listOf(
        NamedWatchlist("german-industry", "German industry", "Machines, energy and chemicals from Germany",
            listOf("DE000RHW0017", "DE000NLE0026", "DE000BASF111")),
        NamedWatchlist("index-funds", "Index funds", "The world's equities and Europe's bonds", listOf("IE00WEQ00044", "IE00EBD00053")),
        NamedWatchlist("us-software", "US software", "Software from the United States", listOf("US00PSW00035"), setOf("US")),
    )

    /** The mid price of [instrument] at [timeMillis]. */
    fun price(instrument: Instrument, timeMillis: Long): BigDecimal {
        val t = timeMillis / 1000.0
        val day = sin(2 * PI * t / 86_400 + instrument.phase) * 0.04
        val minute = sin(2 * PI * t / 97 + instrument.phase * 3) * 0.004
        val derivativeGearing = if (instrument.underlying != null) 8 else 1
        return scale(instrument.base * (1 + (day + minute) * derivativeGearing))
    }

    fun spread(instrument: Instrument, mid: BigDecimal): BigDecimal =
        scale(mid.toDouble() * if (instrument.typeId == "crypto") 0.002 else 0.0005)

    fun ask(instrument: Instrument, now: Long): BigDecimal = price(instrument, now).add(spread(instrument, price(instrument, now)))

    fun bid(instrument: Instrument, now: Long): BigDecimal = price(instrument, now).subtract(spread(instrument, price(instrument, now)))

    /** The closing price of the previous day, which the app's daily performance is measured against. */
    fun previousClose(instrument: Instrument, now: Long): BigDecimal =
        price(instrument, startOfDay(now) - 1000)

    fun startOfDay(now: Long): Long = now - now % 86_400_000

    fun scale(value: Double): BigDecimal = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP)

    /** The span in milliseconds of an aggregate-history range as the app names it ("1d", "5d", "1m", ..., "max"). */
    fun rangeMillis(range: String): Long = when (range) {
        "1d" -> 86_400_000L
        "5d" -> 5 * 86_400_000L
        "1m" -> 30 * 86_400_000L
        "3m" -> 91 * 86_400_000L
        "6m" -> 182 * 86_400_000L
        "1y", "ytd" -> 365 * 86_400_000L
        "3y" -> 3 * 365 * 86_400_000L
        "5y" -> 5 * 365 * 86_400_000L
        else -> 10 * 365 * 86_400_000L
    }
}
