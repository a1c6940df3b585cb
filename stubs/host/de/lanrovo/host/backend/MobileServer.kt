// Backend stand-in (host side, see BackendStandIn): the websocket "mobile server" that the app reaches on its API host
// (de.lanrovo.mobileserver). It speaks the app's text protocol: "connect <version> <json>" gets "connected", "echo <t>"
// comes back, "sub <id> <json topic>" gets "<id> A <json>" answers (again whenever the answer changes: prices move each
// second, and orders, alarms and the rest change the Bank's state), actions get their answer and "<id> C", failures
// "<id> E <json errors>", and "unsub <id>" ends a subscription. Topics that carry the session token ("token", the app's
// PrivilegedTopic) are answered for that token's account only.
package de.lanrovo.host.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import de.lanrovo.common.feature.models.api.CommonResponse
import de.lanrovo.common.feature.models.api.YearMonthDay
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.common.feature.remote.OrderModeDto
import de.lanrovo.common.feature.remote.OrderResponse
import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import de.lanrovo.common.feature.savingsplan.api.SavingsPlanModel
import de.lanrovo.common.feature.savingsplan.api.SavingsPlansResponse
import de.lanrovo.data.models.response.ExperienceResponse
import de.lanrovo.data.models.response.InstrumentsResponse
import de.lanrovo.data.models.response.NewsResponse
import de.lanrovo.data.models.response.PortfolioResponse
import de.lanrovo.data.models.response.PriceAlarmResponse
import de.lanrovo.data.models.response.QuotesResponse
import de.lanrovo.data.models.response.TimelineResponse
import de.lanrovo.data.models.response.WatchlistResponse
import de.lanrovo.watchlist.v2.api.model.FollowingWatchlistApiModel
import de.lanrovo.watchlist.v2.api.model.WatchlistDetailApiModel
import de.lanrovo.watchlist.v2.api.model.WatchlistOverviewApiModel
import de.lanrovo.watchlist.v2.data.WatchlistImageApiModel
import de.lanrovo.wealth.api.model.CompactOverviewApiModel
import de.lanrovo.wealth.api.model.CompactOverviewApiModel.CategoryApiModel.CategoryTypeApiModel
import de.lanrovo.data.models.response.instrument.DerivativeSearchResponse
import de.lanrovo.data.models.response.instrument.EtfCompositionResponse
import de.lanrovo.data.models.response.instrument.ExchangeResponse
import de.lanrovo.data.models.response.instrument.PayoutHistoryApiModel
import de.lanrovo.data.models.response.instrument.SearchResponse
import de.lanrovo.data.models.response.instrument.TagAggregationResponse
import de.lanrovo.data.models.response.CompositionBreakdownEntryApiModel
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.sqrt

class MobileServer(private val bank: Bank) {
    private val connections = CopyOnWriteArrayList<Connection>()

    /** What a topic answers: a payload, a payload that ends the subscription, or an error that ends it. */
    private sealed class Answer {
        class Update(val json: String) : Answer()
        class Final(val json: String) : Answer()
        class Failure(val json: String) : Answer()
    }

    private class Subscription(val id: Int, val topic: JsonObject, val accountId: String?, var last: String? = null)

    fun listener(): WebSocketListener = Connection()

    /** Computes every open subscription's answer again and sends those that changed. */
    fun refresh() {
        for (connection in connections) connection.refresh()
    }

    private inner class Connection : WebSocketListener() {
        private var socket: WebSocket? = null
        private val subscriptions = ConcurrentHashMap<Int, Subscription>()

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            connections += this
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val command = text.substringBefore(' ')
            val rest = text.substringAfter(' ', "")
            when (command) {
                "connect" -> {
                    val info = try { JsonParser.parseString(rest.substringAfter(' ')).asJsonObject } catch (e: Exception) { null }
                    if (rest.substringBefore(' ').toIntOrNull() == null || info == null) webSocket.send("failed unreadable connect")
                    else webSocket.send("connected")
                }
                "echo" -> webSocket.send(text)
                "sub" -> {
                    val id = rest.substringBefore(' ').toIntOrNull() ?: return
                    val topic = try { JsonParser.parseString(rest.substringAfter(' ')).asJsonObject } catch (e: Exception) {
                        webSocket.send("$id E ${error("JSON_PARSE_ERROR", "Unreadable topic")}")
                        return
                    }
                    val token = topic["token"]?.takeIf { it.isJsonPrimitive }?.asString
                    val accountId = token?.let { Tokens.verify(it, "session") }
                    if (token != null && accountId == null) {
                        webSocket.send("$id E ${error("AUTHENTICATION_ERROR", "Invalid session token")}")
                        return
                    }
                    val subscription = Subscription(id, topic, accountId)
                    subscriptions[id] = subscription
                    send(subscription)
                }
                "unsub" -> rest.toIntOrNull()?.let { subscriptions.remove(it) }
            }
        }

        fun refresh() {
            for (subscription in subscriptions.values) send(subscription)
        }

        private fun send(subscription: Subscription) {
            val ws = socket ?: return
            // One answer at a time per subscription: a refresh that overlaps the first answer of an order must not
            // place the order a second time.
            synchronized(subscription) {
                if (subscriptions[subscription.id] !== subscription) return
                val answer = try {
                    synchronized(bank) { answer(subscription) }
                } catch (e: ApiError) {
                    Answer.Failure(error(e.code ?: "UNKNOWN_ERROR", e.message ?: ""))
                }
                when (answer) {
                    is Answer.Update -> if (answer.json != subscription.last) {
                        subscription.last = answer.json
                        ws.send("${subscription.id} A ${answer.json}")
                    }
                    is Answer.Final -> {
                        subscriptions.remove(subscription.id)
                        ws.send("${subscription.id} A ${answer.json}")
                        ws.send("${subscription.id} C")
                    }
                    is Answer.Failure -> {
                        subscriptions.remove(subscription.id)
                        ws.send("${subscription.id} E ${answer.json}")
                    }
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
            connections -= this
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            connections -= this
        }
    }

    private fun error(code: String, message: String) = Wire.errors(ApiError(400, code, "", message))

    private fun JsonObject.string(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.obj(name: String): JsonObject = get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    private fun instrument(id: String?): Instrument =
        Market.find(id?.substringBefore('.') ?: "") ?: throw ApiError(404, "UNKNOWN_INSTRUMENT", "id", "Unknown instrument $id")

    private fun namedWatchlist(id: String?) =
        Market.watchlists.firstOrNull { it.id == id } ?: throw ApiError(404, "NOT_FOUND", "watchlistId", "Unknown watchlist $id")

    private val noCover = WatchlistImageApiModel(emptyList(), emptyList(), emptyList())

    private fun update(value: Any?) = Answer.Update(Wire.json(value))

    private fun final(value: Any?) = Answer.Final(Wire.json(value))

    private fun answer(subscription: Subscription): Answer {
        val topic = subscription.topic
        val now = System.currentTimeMillis()
        val type = topic.string("type") ?: throw ApiError(400, "JSON_PARSE_ERROR", "type", "Topic without type")
        val account = { subscription.accountId?.let { bank.accounts[it] } ?: throw ApiError(401, "AUTHENTICATION_ERROR", "token") }
        return when (type) {
            // ---- portfolio ----
            "portfolio" -> account().let { a ->
                update(PortfolioResponse.Overview(bank.portfolioValue(a, now), a.positions.map { (id, p) ->
                    PortfolioResponse.Position(id, p.size, p.size.multiply(Market.price(Market.find(id)!!, now)).setScale(2, RoundingMode.HALF_UP), p.averageCost)
                }))
            }
            "compactPortfolio" -> update(PortfolioResponse.CompactOverview(account().positions.map { (id, p) ->
                PortfolioResponse.CompactPosition(id, p.size, p.averageCost)
            }))
            "compactPortfolioByType" -> update(CompactOverviewApiModel(account().positions.entries.groupBy { (id, _) ->
                when (Market.find(id)!!.typeId) {
                    "stock", "fund" -> CategoryTypeApiModel.STOCKS_AND_ETFS
                    "crypto" -> CategoryTypeApiModel.CRYPTO
                    "derivative" -> CategoryTypeApiModel.DERIVATIVES
                    else -> CategoryTypeApiModel.OTHERS
                }
            }.map { (category, positions) ->
                CompactOverviewApiModel.CategoryApiModel(category, positions.map { (id, p) ->
                    val i = Market.find(id)!!
                    CompactOverviewApiModel.CategoryApiModel.PositionApiModel(id, i.name, de.lanrovo.remote.models.response.CommonResponse.InstrumentType.valueOf(i.typeId.uppercase()), p.averageCost, p.size, null, null, null)
                })
            }, account().savingsVaults.takeIf { it.isNotEmpty() }?.let { vaults ->
                listOf(CompactOverviewApiModel.ProductApiModel(CompactOverviewApiModel.ProductApiModel.ProductTypeApiModel.SAVINGS_VAULT, vaults.map {
                    CompactOverviewApiModel.ProductApiModel.SavingVaultPositionApiModel(it.id, it.vaultPackage.name,
                        CompactOverviewApiModel.ProductApiModel.SavingsVaultInfoApiModel(it.vaultPackage.yieldPercent, it.invested, it.vaultPackage.endDate),
                        it.vaultPackage.id)
                }))
            }.orEmpty()))
            "portfolioStatus" -> account().let { a ->
                val status = if (a.state == "ACTIVE") PortfolioResponse.PortfolioStatusType.Created else PortfolioResponse.PortfolioStatusType.Creating
                Answer.Update(Wire.tree(PortfolioResponse.PortfolioStatus(status, a.timeline.any { it.icon == "deposit" }, a.firstPortfolioUsage)).asJsonObject.apply {
                    for (flag in listOf("bitgoTermsRequired", "proprietaryTradingTermsRequired", "bondsTermsRequired")) addProperty(flag, false)
                    add("reKycRequired", Wire.tree(emptyList<String>()))
                    addProperty("hasInvested", a.orders.any { it.status == "executed" })
                }.toString())
            }
            "portfolioAggregateHistory" -> account().let { a ->
                update(history(topic.string("range") ?: "1d", now) { time ->
                    a.positions.entries.fold(a.cash) { sum, (id, p) -> sum.add(p.size.multiply(Market.price(Market.find(id)!!, time))) }
                })
            }
            "cash", "availableCash", "availableCashForPayout" -> account().let { a ->
                update(listOf(CommonResponse.Cash(Market.EUR, if (type == "cash") a.cash else bank.availableCash(a))))
            }
            "messageOfTheDay" -> update(messageOfTheDay(account()))
            "neonCards" -> update(emptyList<Any>())
            "experience" -> account().let { a ->
                val level = { kind: String -> ExperienceResponse.TradeExperience(a.orders.count { it.status == "executed" && Market.find(it.instrumentId)?.typeId == kind },
                    a.experience[kind] ?: "NOT_PROVIDED", a.experience[kind] in listOf(null, "NONE", "NOT_PROVIDED")) }
                update(ExperienceResponse.TradeExperienceList(level("stock"), level("fund"), level("derivative")))
            }

            // ---- quotes ----
            "ticker" -> {
                val instrument = instrument(topic.string("id"))
                val open = Market.price(instrument, Market.startOfDay(now))
                update(QuotesResponse.Ticker(
                    QuotesResponse.Tick(Market.ask(instrument, now), 100, now),
                    QuotesResponse.Tick(Market.bid(instrument, now), 100, now),
                    QuotesResponse.Tick(Market.price(instrument, now), 10, now),
                    QuotesResponse.Tick(Market.previousClose(instrument, now), 0, Market.startOfDay(now) - 1000),
                    QuotesResponse.Tick(open, 0, Market.startOfDay(now)),
                    if (instrument.underlying != null) BigDecimal("8.00") else null,
                    if (instrument.underlying != null) BigDecimal("0.95") else null,
                    "realtime",
                ))
            }
            "performance" -> update(performance(instrument(topic.string("id")), now))
            "aggregateHistoryLight" -> {
                val instrument = instrument(topic.string("id"))
                update(history(topic.string("range") ?: "1d", now) { Market.price(instrument, it) })
            }

            // ---- instruments ----
            "instrument" -> update(overview(instrument(topic.string("id"))))
            "stockDetails" -> update(stockDetails(instrument(topic.string("id")), now))
            "stockDetailKpis" -> {
                val i = instrument(topic.string("id"))
                val revenue = { year: Int -> BigDecimal.valueOf(i.base * 1_000_000 * (1 + (year - 2020) * 0.07)).setScale(0, RoundingMode.HALF_UP) }
                val years = (2021..2024)
                update(InstrumentsResponse.StockDetailKpis(
                    years.map { InstrumentsResponse.StockDetailKpis.Ebitda(revenue(it).multiply(BigDecimal("0.2")), BigDecimal("0.20"), it) },
                    years.map { InstrumentsResponse.StockDetailKpis.Ebit(revenue(it).multiply(BigDecimal("0.15")), it, BigDecimal("0.07")) },
                    years.map { InstrumentsResponse.StockDetailKpis.Revenue(revenue(it), it, BigDecimal("0.07")) },
                ))
            }
            "etfDetails" -> update(etfDetails(instrument(topic.string("id"))))
            "cryptoDetails" -> instrument(topic.string("id")).let { i ->
                update(InstrumentsResponse.CryptoDetails(i.isin, BigDecimal("19700000"), BigDecimal("21000000"), 1, BigDecimal("0.52"),
                    "${i.name} is a decentralised digital currency.", "https://bitcoin.org", LocalDate.of(2009, 1, 3)))
            }
            "instrumentSuitability" -> account().let { a ->
                val i = instrument(topic.string("instrumentId"))
                val experience = a.experience[if (i.typeId == "crypto") "crypto" else i.typeId]
                val warnings = if (i.typeId == "derivative" && experience in listOf(null, "NONE", "NOT_PROVIDED")) listOf("inappropriate") else emptyList()
                update(InstrumentsResponse.InstrumentSuitability(i.isin, warnings))
            }
            "etfComposition" -> {
                val i = instrument(topic.string("id"))
                val holdings = Market.instruments.filter { it.typeId == "stock" }
                val after = topic.string("after")?.toIntOrNull() ?: 0
                val page = holdings.drop(after).take(2)
                update(EtfCompositionResponse(page.mapIndexed { n, h ->
                    CompositionBreakdownEntryApiModel(h.isin, h.name, (40.0 - 10 * (after + n)) / 100, emptyList(), true)
                }, CommonResponse.Cursors(if (after > 0) "${after - 2}" else null, if (after + 2 < holdings.size) "${after + 2}" else null)).also { i.isin })
            }
            "stockDetailDividends", "etfDistributions" -> {
                val i = instrument(topic.string("id"))
                update(PayoutHistoryApiModel(payouts(i, now)))
            }
            "homeInstrumentExchange" -> {
                val i = instrument(topic.string("id"))
                update(ExchangeResponse.InstrumentExchange(i.exchangeId, ExchangeResponse.Exchange(i.exchangeId, exchangeName(i.exchangeId), "Europe/Berlin"),
                    ExchangeResponse.CurrencyHolder(Market.EUR, "Euro"), listOf("0.01"),
                    listOf(OrderModeDto.MARKET, OrderModeDto.LIMIT, OrderModeDto.STOP_MARKET),
                    listOf(ExchangeResponse.OrderExpiry.GoodForDay, ExchangeResponse.OrderExpiry.GoodTillDate), true))
            }
            "derivatives" -> {
                val underlying = instrument(topic.string("underlying"))
                val category = topic.string("productCategory")
                val results = Market.instruments.filter { it.underlying == underlying.isin && (category == null || category == "knockOutProduct") }
                update(DerivativeSearchResponse.Results(results.size, results.map {
                    DerivativeSearchResponse.SearchResult(it.isin, InstrumentsResponse.DerivativeProperties.OptionType.LONG, "Knock-out",
                        Market.scale(underlying.base * 0.9), BigDecimal("8.00"), null, Market.scale(underlying.base * 0.9), BigDecimal("0.95"),
                        BigDecimal("0.1"), "EUR", null)
                }))
            }

            // ---- search and news ----
            "neonSearch" -> {
                val data = topic.obj("data")
                val matches = search(data)
                val pageSize = data["pageSize"]?.asInt ?: 20
                val page = data["page"]?.asInt ?: 1
                update(SearchResponse.SearchResults(matches.drop((page - 1) * pageSize).take(pageSize).map {
                    // an instrument that derivatives are written on is their underlying, with the product groups of those
                    val groups = if (Market.instruments.any { d -> d.underlying == it.isin }) listOf(InstrumentsResponse.ProductGroupType.KNOCK_OUT_PRODUCT) else emptyList()
                    SearchResponse.SearchResultItem(it.name, it.isin, tags(it),
                        if (groups.isEmpty()) SearchResponse.InstrumentSearchResultType.Instrument else SearchResponse.InstrumentSearchResultType.Underlying, groups)
                }, matches.size))
            }
            // each kind of instrument has tags of its own (the sectors of stocks, those of ETFs), which its search filters offer
            "neonSearchTags" -> update(SearchResponse.SearchTagsList(Market.instruments.flatMap { i -> tags(i).map { it.copy(instrumentType = instrumentType(i)) } }.distinct()))
            "neonSearchSuggestedTags" -> {
                val q = topic.obj("data").string("q").orEmpty()
                update(SearchResponse.SearchSuggestionList(Market.instruments.filter { q.isNotEmpty() && it.name.contains(q, ignoreCase = true) }.map {
                    val at = it.name.indexOf(q, ignoreCase = true)
                    SearchResponse.SearchSuggestion(it.name, instrumentType(it), listOf(CommonResponse.Attribute(at, q.length, "bold", null)), tags(it))
                }))
            }
            "neonSearchAggregations" -> {
                val matches = search(topic.obj("data"))
                update(TagAggregationResponse.TagAggregationResults(matches.flatMap { tags(it) }.groupBy { it.id }.map { (id, list) ->
                    TagAggregationResponse.TagAggregationItem(id, list.size)
                }, matches.size))
            }
            "neonNews" -> {
                val i = instrument(topic.string("isin"))
                val change = Market.price(i, now).subtract(Market.previousClose(i, now))
                update(listOf(NewsResponse.NeonNews("${i.isin}-${Market.startOfDay(now)}", "Stand-in news",
                    "${i.name} ${if (change.signum() >= 0) "up" else "down"} ${Bank.money(change.abs())} since yesterday's close",
                    Market.startOfDay(now), "https://api.dev.pretrade.example/api/v1/news/${i.isin}")))
            }

            // ---- orders ----
            "orders" -> account().let { a ->
                val terminated = topic["terminated"]?.asBoolean ?: false
                update(OrderResponse.Orders(a.orders.filter { terminated || it.status == "open" }.map { order(it) }, 0))
            }
            "priceForOrder" -> {
                account()
                val parameters = topic.obj("parameters")
                val i = instrument(parameters.string("instrumentId"))
                update(OrderResponse.PriceForOrder(Market.EUR,
                    if (parameters.string("type") == "sell") Market.bid(i, now) else Market.ask(i, now), BigDecimal.ONE, now))
            }
            "availableSize" -> account().let { a ->
                update(OrderResponse.AvailableSize(bank.availableSize(a, instrument(topic.obj("parameters").string("instrumentId")).isin)))
            }
            "simpleCreateOrder" -> account().let { a ->
                val p = topic.obj("parameters")
                val expiry = p.obj("expiry")
                action {
                    bank.placeOrder(a, p.string("instrumentId") ?: "", p.string("exchangeId") ?: "", p.string("type") ?: "buy",
                        p.string("mode") ?: "market", p["size"]?.asBigDecimal ?: BigDecimal.ZERO, p["limit"]?.takeIf { !it.isJsonNull }?.asBigDecimal,
                        p["stop"]?.takeIf { !it.isJsonNull }?.asBigDecimal, expiry.string("type") ?: "gfd", expiry.string("value")).id
                }
            }
            "cancelOrder" -> account().let { a -> action { bank.cancelOrder(a, topic.string("orderId") ?: ""); topic.string("orderId") } }

            // ---- savings plans ----
            "savingsPlans" -> update(SavingsPlansResponse(account().savingsPlans.map { savingsPlan(it, now) }))
            "savingsPlanParameters" -> {
                val i = instrument(topic.string("instrumentId"))
                if (!i.savable) throw ApiError(400, "INVALID_SECURITY_NON_DERIVATIVE", "instrumentId", "${i.name} has no savings plans")
                final(SavingsPlanModel.Parameters(SavingPlan.IntervalType.values().map { interval ->
                    SavingsPlanModel.Interval(interval, if (interval == SavingPlan.IntervalType.WEEKLY || interval == SavingPlan.IntervalType.EVERY_SECOND_WEEK)
                        (1..5).map { SavingPlan.StartDate(SavingPlan.StartDateType.WEEKDAY, it, ymd(nextExecution(SavingPlan.StartDateType.WEEKDAY, it, now))) }
                    else listOf(1, 15).map { SavingPlan.StartDate(SavingPlan.StartDateType.DAY_OF_MONTH, it, ymd(nextExecution(SavingPlan.StartDateType.DAY_OF_MONTH, it, now))) })
                }, SavingsPlanModel.Amount(10, 10_000, BigDecimal.ONE)))
            }
            "createSavingsPlan", "changeSavingsPlan" -> account().let { a ->
                val config = Wire.read(topic.obj("parameters").toString(), SavingsPlanModel.SavingsPlanConfig::class.java)
                action { saveSavingsPlan(a, topic.string("id"), config) }
            }
            "cancelSavingsPlan" -> account().let { a ->
                action {
                    val plan = a.savingsPlans.firstOrNull { it.id == topic.string("id") } ?: throw OrderError("UNKNOWN_INSTRUMENT", "Unknown savings plan")
                    a.savingsPlans.remove(plan)
                    bank.record(a, "savingsPlan", Market.find(plan.instrumentId)!!.name, "Savings plan cancelled", null,
                        listOf("Amount" to Bank.money(plan.amount), "Interval" to plan.interval), savingsPlanId = plan.id)
                    plan.id
                }
            }

            // ---- price alarms and watchlist ----
            "priceAlarms" -> update(account().priceAlarms.filter { it.status != "canceled" }.map {
                PriceAlarmResponse.Overview(it.id, it.instrumentId, when (it.status) {
                    "triggered" -> PriceAlarmResponse.PriceAlarmStatusType.StatusTriggered
                    else -> PriceAlarmResponse.PriceAlarmStatusType.StatusActive
                }, it.createdPrice, it.targetPrice, it.createdAt, it.triggeredAt)
            })
            "createPriceAlarm" -> account().let { a ->
                val i = instrument(topic.string("instrumentId"))
                val target = topic["targetPrice"]?.asBigDecimal?.setScale(2, RoundingMode.HALF_UP)
                if (target == null || target.signum() <= 0) throw ApiError(400, "AMOUNT_NOT_POSSIBLE", "targetPrice")
                a.priceAlarms += PriceAlarm(newId(), i.isin, Market.price(i, now), target, now)
                bank.changed()
                final(null)
            }
            "cancelPriceAlarm" -> account().let { a ->
                val alarm = a.priceAlarms.firstOrNull { it.id == topic.string("id") } ?: throw ApiError(404, "NOT_FOUND", "id")
                alarm.status = "canceled"
                bank.changed()
                final(null)
            }
            "watchlist" -> update(account().watchlist.map { (id, price) -> WatchlistResponse.WatchlistItem(id, price) })
            "addToWatchlist" -> account().let { a ->
                val i = instrument(topic.string("instrumentId"))
                a.watchlist.putIfAbsent(i.isin, Market.price(i, now))
                bank.changed()
                final(null)
            }
            "removeFromWatchlist" -> account().let { a ->
                a.watchlist.remove(topic.string("instrumentId"))
                bank.changed()
                final(null)
            }
            // the named watchlists (Market.watchlists) that the customer follows, one of them, following it
            "watchlists" -> account().let { a ->
                update(FollowingWatchlistApiModel(Market.watchlists.filter { it.id in a.followedWatchlists }.map {
                    WatchlistOverviewApiModel(it.id, it.title, it.description, noCover, it.isins.size, true, null)
                }))
            }
            "namedWatchlist" -> account().let { a ->
                val w = namedWatchlist(topic.string("watchlistId"))
                update(WatchlistDetailApiModel(w.id, w.title, w.description, w.description, noCover, w.isins.size,
                    w.isins.map { WatchlistDetailApiModel.Instrument(it, null) }, w.id in a.followedWatchlists, true, false, null, w.jurisdictions?.contains(a.jurisdiction) == false, false, null))
            }
            "followWatchlist", "unfollowWatchlist" -> account().let { a ->
                val id = namedWatchlist(topic.string("watchlistId")).id
                if (type == "followWatchlist") a.followedWatchlists += id else a.followedWatchlists -= id
                bank.changed()
                final(null)
            }

            // ---- timeline ----
            "timeline" -> account().let { a ->
                val entries = a.timeline.reversed()
                val from = topic.string("after")?.toIntOrNull() ?: 0
                val page = entries.drop(from).take(TIMELINE_PAGE)
                update(TimelineResponse.TimelineOverview(page.map { TimelineResponse.TimelineType("timelineEvent", event(it)) },
                    CommonResponse.Cursors(if (from > 0) "${maxOf(0, from - TIMELINE_PAGE)}" else null,
                        if (from + TIMELINE_PAGE < entries.size) "${from + TIMELINE_PAGE}" else null)))
            }
            "timelineActions" -> account().let { a ->
                val actions = mutableListOf<TimelineResponse.TimelineType>()
                if (a.email.isNotEmpty() && !a.emailVerified) {
                    actions += TimelineResponse.TimelineType("timelineEvent", TimelineResponse.TimelineEvent("verify-email", now, null, "email",
                        "Verify your email", "We sent a link to ${a.email}", null, null, AttributeAction.ResendVerificationEmail, null, month(now), null))
                }
                update(actions)
            }
            "timelineDetail" -> account().let { a ->
                val entry = a.timeline.lastOrNull {
                    it.id == topic.string("id") || (it.orderId != null && it.orderId == topic.string("orderId")) ||
                        (it.savingsPlanId != null && it.savingsPlanId == topic.string("savingsPlanId"))
                } ?: throw ApiError(404, "NOT_FOUND", "id")
                // The app tells the sections apart by their "type"; the action buttons' class has none of its own.
                Answer.Update(Wire.tree(detail(a, entry)).asJsonObject.apply {
                    getAsJsonArray("sections").map { it.asJsonObject }.filter { !it.has("type") }.forEach { it.addProperty("type", "actionButtons") }
                }.toString())
            }
            else -> throw ApiError(400, "NOT_FOUND", "type", "Topic $type is not served")
        }
    }

    /** Runs an order-like action and answers it as the app's OrderActionResponse, then completes. */
    private fun action(block: () -> String?): Answer =
        try {
            final(OrderResponse.OrderActionResponse(OrderResponse.OrderActionResponseStatus.SUCCEEDED, null, block(), null))
        } catch (e: OrderError) {
            val error = Wire.obj("errorCode" to e.code, "errorMessage" to e.message)
            if (e is CashMissing) error.add("meta", Wire.obj("requiredAmount" to e.required, "availableAmount" to e.available))
            Answer.Final(Wire.obj("status" to "failed", "message" to e.message, "orderId" to null, "error" to error).toString())
        }

    private fun history(range: String, now: Long, value: (Long) -> BigDecimal): CommonResponse.AggregateHistory {
        val span = Market.rangeMillis(range)
        val step = when {
            span <= 86_400_000L -> 300_000L
            span <= 5 * 86_400_000L -> 1_800_000L
            span <= 91 * 86_400_000L -> 86_400_000L
            else -> 7 * 86_400_000L
        }
        val start = if (range == "1d") Market.startOfDay(now) else now - span
        val bars = generateSequence(start - start % step) { it + step }.takeWhile { it < now }.map { t ->
            val samples = (0..3).map { value(t + it * step / 4) }
            CommonResponse.AggregateHistoryBar(samples.first(), samples.maxOrNull()!!, samples.minOrNull()!!, samples.last(), t, null, samples.last())
        }.toList()
        return CommonResponse.AggregateHistory(bars, Market.startOfDay(now) + 22 * 3_600_000L, bars.lastOrNull()?.time?.plus(step) ?: now)
    }

    private fun performance(i: Instrument, now: Long): QuotesResponse.Performance {
        val ago = { days: Int -> Market.price(i, now - days * 86_400_000L) }
        val day = (0..47).map { Market.price(i, Market.startOfDay(now) + it * 1_800_000L) }.filterIndexed { n, _ -> Market.startOfDay(now) + n * 1_800_000L <= now }
        val year = (0..52).map { Market.price(i, now - it * 7 * 86_400_000L) }
        // the 52 weeks' range holds each price that the day's range and the charts' bars within the year show
        val bars = listOf("1d", "5d", "1m", "3m", "6m", "1y").flatMap { history(it, now) { t -> Market.price(i, t) }.aggregates.orEmpty() }
        val mean = year.map { it.toDouble() }.average()
        val volatility = sqrt(year.map { (it.toDouble() - mean) * (it.toDouble() - mean) }.average()) / mean
        return QuotesResponse.Performance(ago(5), ago(30), ago(91), ago(182), ago(365), ago(3 * 365), ago(5 * 365),
            day.minOrNull(), day.maxOrNull(), (year + day + bars.map { it.low }).minOrNull(), (year + day + bars.map { it.high }).maxOrNull(), BigDecimal.valueOf(volatility).setScale(4, RoundingMode.HALF_UP))
    }

    private fun instrumentType(i: Instrument) = when (i.typeId) {
        "fund" -> CommonResponse.InstrumentType.FUND
        "crypto" -> CommonResponse.InstrumentType.CRYPTO
        "derivative" -> CommonResponse.InstrumentType.DERIVATIVE
        else -> CommonResponse.InstrumentType.STOCK
    }

    private fun tags(i: Instrument) = listOf(
        CommonResponse.InstrumentTag(i.typeId, "type:${i.typeId}", "type", null, instrumentType(i)),
        CommonResponse.InstrumentTag(i.sector, "sector:${i.sector}", "sector", null, null),
        CommonResponse.InstrumentTag(i.country, "country:${i.country}", "country", null, null),
    )

    private fun search(data: JsonObject): List<Instrument> {
        val q = data.string("q").orEmpty()
        val filters = data["filter"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
        return Market.instruments.filter { i ->
            (q.isEmpty() || i.name.contains(q, ignoreCase = true) || i.isin.equals(q, ignoreCase = true) || i.symbol.equals(q, ignoreCase = true)) &&
                filters.all { f ->
                    // a section's chosen values, comma-joined: plain values, or the ids of its tags ("sector:utilities")
                    val key = f.string("key")
                    val own = when (key) {
                        "type" -> i.typeId
                        "sector" -> i.sector
                        "country" -> i.country
                        else -> null
                    }
                    own == null || f.string("value").orEmpty().split(',').any { it == own || it == "$key:$own" }
                }
        }
    }

    private fun exchangeName(id: String) = if (id == "BHS") "Stand-in Crypto Exchange" else "Stand-in Exchange"

    private fun overview(i: Instrument): InstrumentsResponse.Overview {
        val firstSeen = Date(0)
        return InstrumentsResponse.Overview(
            name = i.name, legacyTypeChar = i.typeId.take(1), isin = i.isin, priceFactor = 1, custodyType = null,
            intlSymbol = i.symbol, shareType = null, shortName = i.name.substringBefore(' '), cfi = null,
            company = InstrumentsResponse.Company(i.name, "${i.name} (${i.sector})", null),
            tags = tags(i).map { InstrumentsResponse.CompanyTags(it.name, it.type, it.id) },
            lastDividend = null, marketCap = InstrumentsResponse.MarketCap(Market.EUR, "${(i.base * 50_000_000).toLong()}"),
            homeSymbol = i.symbol, dividends = emptyList(), homeNsin = i.wkn, exchangeIds = listOf(i.exchangeId),
            // the stand-in's exchanges trade around the clock, so that an order does not depend on the hour a test runs at
            exchanges = listOf(InstrumentsResponse.InstrumentSpecificExchange(i.exchangeId, true, i.name, i.symbol, firstSeen, Date(Market.startOfDay(System.currentTimeMillis())), null, null,
                InstrumentsResponse.TradingTimes(0L, 24 * 3_600_000L))),
            typeId = instrumentType(i), wkn = i.wkn, kidRequired = i.typeId == "fund" || i.typeId == "derivative",
            kidLink = if (i.typeId == "fund" || i.typeId == "derivative") "https://api.dev.pretrade.example/api/v1/documents/terms/kid-${i.isin}" else null,
            tradable = true,
            derivativeInfo = i.underlying?.let { u ->
                val under = Market.find(u)!!
                InstrumentsResponse.DerivativeInfo(InstrumentsResponse.CategoryType.LEVERAGE, "Knock-out", InstrumentsResponse.ProductGroupType.KNOCK_OUT_PRODUCT, false,
                    InstrumentsResponse.DerivativeUnderlying(under.name, under.symbol, under.isin, true),
                    InstrumentsResponse.DerivativeProperties(Market.scale(under.base * 0.9), Market.scale(under.base * 0.9), null, null, "EUR", BigDecimal("0.1"),
                        null, null, InstrumentsResponse.DerivativeProperties.ExerciseType.AMERICAN, InstrumentsResponse.DerivativeProperties.SettlementType.PAYMENT,
                        InstrumentsResponse.DerivativeProperties.OptionType.LONG, InstrumentsResponse.DerivativeProperties.QuoteType.CONTRACT,
                        YearMonthDay(Date(0)), null),
                    InstrumentsResponse.DerivativeMifid(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, "EUR"))
            },
            derivativeProductCategories = if (Market.instruments.any { it.underlying == i.isin }) listOf(InstrumentsResponse.ProductGroupType.KNOCK_OUT_PRODUCT) else emptyList(),
            savable = i.savable, fractionalTradingAllowed = false,
            fundInfo = if (i.typeId == "fund") InstrumentsResponse.FundInfo("0.20", InstrumentsResponse.FundInfo.ProfitType.ACCUMULATING) else null,
            derivativeProductCount = InstrumentsResponse.DerivativeProductCount(Market.instruments.count { it.underlying == i.isin }, 0, 0),
            additionalBuyWarning = null, warningMessage = null,
        )
    }

    private fun stockDetails(i: Instrument, now: Long) = InstrumentsResponse.StockDetails(
        InstrumentsResponse.StockDetails.Company(i.name, "${i.name} is a company in ${i.sector}.", 1950 + i.wkn.hashCode().mod(60), i.symbol,
            BigDecimal("14.2"), BigDecimal("2.1"), BigDecimal("0.025"), null, BigDecimal.valueOf((i.base * 50_000_000).toLong()), null, BigDecimal("1.05")),
        InstrumentsResponse.StockDetails.AnalystRating(
            InstrumentsResponse.StockDetails.TargetPrice(Market.scale(i.base * 1.1), Market.scale(i.base * 1.3), Market.scale(i.base * 0.9)),
            InstrumentsResponse.StockDetails.Recommendation(6, 3, 4, 1, 1)),
        null, payouts(i, now),
        Market.instruments.filter { it.typeId == "stock" && it.isin != i.isin }.map {
            InstrumentsResponse.StockDetails.SimilarStock(it.isin, it.name, emptyList())
        },
        true,
    )

    private fun payouts(i: Instrument, now: Long): List<InstrumentsResponse.PayoutItem> =
        if (i.typeId == "crypto" || i.typeId == "derivative") emptyList()
        else (1..3).map { years ->
            val date = LocalDate.ofEpochDay(now / 86_400_000L).minusYears(years.toLong()).withMonth(5).withDayOfMonth(15)
            InstrumentsResponse.PayoutItem(date, Market.scale(i.base * 0.025), BigDecimal("0.025"))
        }

    private fun etfDetails(i: Instrument): InstrumentsResponse.EtfDetails {
        val holdings = Market.instruments.filter { it.typeId == "stock" }
        return InstrumentsResponse.EtfDetails(
            LocalDate.of(2015, 3, 2), "IE", InstrumentsResponse.EtfDetails.ReplicationMethod.PHYSICAL,
            InstrumentsResponse.EtfDetails.RebalancingInterval.QUARTERLY, i.name.removeSuffix(" UCITS ETF") + " Index",
            InstrumentsResponse.EtfDetails.DistributionPolicy.ACCUMULATING, emptyList(),
            holdings.mapIndexed { n, h -> CompositionBreakdownEntryApiModel(h.isin, h.name, (40.0 - 10 * n) / 100, emptyList(), true) },
            holdings.size,
            if (i.sector == "fixedIncome") InstrumentsResponse.EtfDetails.AssetClass.FIXED_INCOME else InstrumentsResponse.EtfDetails.AssetClass.EQUITIES,
            "Stand-in Asset Management", listOf(i.sector),
            InstrumentsResponse.EtfDetails.Metrics(BigDecimal("16.0"), BigDecimal("2.5"), BigDecimal("0.018"), BigDecimal("1200000000")),
            InstrumentsResponse.EtfDetails.Exposure(
                holdings.groupBy { it.sector }.map { (sector, list) ->
                    InstrumentsResponse.EtfDetails.CommonBreakdownEntry(BigDecimal(list.size).divide(BigDecimal(holdings.size), 4, RoundingMode.HALF_UP), "sector", sector, "sector:$sector", null)
                },
                holdings.groupBy { it.country }.map { (country, list) ->
                    InstrumentsResponse.EtfDetails.CommonBreakdownEntry(BigDecimal(list.size).divide(BigDecimal(holdings.size), 4, RoundingMode.HALF_UP), "country", country, "country:$country", null)
                }),
        )
    }

    private fun messageOfTheDay(a: Account): PortfolioResponse.MessageOfTheDay = when {
        a.email.isNotEmpty() && !a.emailVerified -> PortfolioResponse.MessageOfTheDay("verify-email", null, "We sent a link to ${a.email}.",
            "Verify your email", listOf(PortfolioResponse.MessageOfTheDayAction("Send again", AttributeAction.ResendVerificationEmail)))
        a.cash.signum() == 0 && a.positions.isEmpty() -> PortfolioResponse.MessageOfTheDay("first-deposit", null,
            "Transfer money to ${a.cashIban} to start investing.", "Add money", listOf(PortfolioResponse.MessageOfTheDayAction("Cash account", AttributeAction.CashManager)))
        else -> PortfolioResponse.MessageOfTheDay("portfolio-${a.positions.size}", null,
            "You hold ${a.positions.size} instruments and ${Bank.money(a.cash)} in cash.", "Your portfolio", listOf(PortfolioResponse.MessageOfTheDayAction("Search", AttributeAction.Search)))
    }

    private fun order(o: Order) = OrderResponse.SingleOrder(
        OrderResponse.ChangeCap(o.status == "open", null, false, emptyList(), false, false),
        o.createdTime, Market.EUR, o.exchangeId,
        listOfNotNull(o.executionPrice?.let { OrderResponse.Execution(it, o.size, o.executionTime!!) }),
        CommonResponse.Expiry(o.expiryType, o.expiryValue), o.id, o.instrumentId, o.limit,
        when (o.mode) { "limit" -> OrderModeDto.LIMIT; "stopMarket" -> OrderModeDto.STOP_MARKET; else -> OrderModeDto.MARKET },
        false, o.size, o.status, o.stop, null, if (o.type == "sell") OrderResponse.OrderType.SELL else OrderResponse.OrderType.BUY,
    )

    private fun saveSavingsPlan(a: Account, id: String?, config: SavingsPlanModel.SavingsPlanConfig): String {
        if (a.state != "ACTIVE") throw OrderError("PORTFOLIO_INACTIVE", "The portfolio is not active yet")
        val i = Market.find(config.instrumentId) ?: throw OrderError("UNKNOWN_INSTRUMENT", "Unknown instrument ${config.instrumentId}")
        if (!i.savable) throw OrderError("INVALID_SECURITY_NON_DERIVATIVE", "${i.name} has no savings plans")
        if (config.amount < 10 || config.amount > 10_000) {
            throw OrderError("MAX_QUANTITY_EXCEEDED", "The amount must lie between 10 and 10000 EUR")
        }
        val plan = if (id == null) {
            SavingsPlan(newId(), System.currentTimeMillis(), i.isin, BigDecimal(config.amount), config.interval.serializedName,
                wireName(config.startDate.type), config.startDate.value).also { a.savingsPlans += it }
        } else {
            (a.savingsPlans.firstOrNull { it.id == id } ?: throw OrderError("UNKNOWN_INSTRUMENT", "Unknown savings plan")).apply {
                instrumentId = i.isin
                amount = BigDecimal(config.amount)
                interval = config.interval.serializedName
                startType = wireName(config.startDate.type)
                startValue = config.startDate.value
            }
        }
        bank.record(a, "savingsPlan", i.name, if (id == null) "Savings plan created" else "Savings plan changed", null,
            listOf("Amount" to Bank.money(plan.amount), "Interval" to plan.interval), savingsPlanId = plan.id)
        return plan.id
    }

    private fun wireName(type: SavingPlan.StartDateType) = if (type == SavingPlan.StartDateType.WEEKDAY) "weekday" else "dayOfMonth"

    private fun nextExecution(type: SavingPlan.StartDateType, value: Int, now: Long): LocalDate {
        val today = LocalDate.ofEpochDay(now / 86_400_000L)
        return if (type == SavingPlan.StartDateType.WEEKDAY) today.with(TemporalAdjusters.next(DayOfWeek.of(value.coerceIn(1, 7))))
        else today.withDayOfMonth(value.coerceIn(1, 28)).let { if (it.isAfter(today)) it else it.plusMonths(1) }
    }

    private fun ymd(date: LocalDate) = YearMonthDay(Date.from(date.atStartOfDay().toInstant(ZoneOffset.UTC)))

    private fun savingsPlan(p: SavingsPlan, now: Long): de.lanrovo.common.feature.savingsplan.api.SavingsPlan {
        val type = if (p.startType == "weekday") SavingPlan.StartDateType.WEEKDAY else SavingPlan.StartDateType.DAY_OF_MONTH
        val next = nextExecution(type, p.startValue, now)
        val previous = if (type == SavingPlan.StartDateType.WEEKDAY) next.minusWeeks(1) else next.minusMonths(1)
        return de.lanrovo.common.feature.savingsplan.api.SavingsPlan(p.id, Date(p.createdAt), p.instrumentId, p.amount,
            SavingPlan.IntervalType.values().first { it.serializedName == p.interval }, SavingPlan.StartDate(type, p.startValue, ymd(next)),
            null, ymd(next), null, ymd(previous), null, false)
    }

    private fun month(time: Long) = Bank.day(time).take(7)

    private fun event(e: TimelineEntry) = TimelineResponse.TimelineEvent(e.id, e.timestamp, null, e.icon, e.title, e.body, e.cashBalance,
        e.cashChange, AttributeAction.TimelineDetail(e.id), null, month(e.timestamp), null)

    private fun detail(a: Account, e: TimelineEntry): TimelineResponse.TimelineDetail {
        val sections = mutableListOf<TimelineResponse.TimelineDetailSections>()
        sections += TimelineResponse.TableEntry("table", "Overview", e.table.map { (title, value) ->
            TimelineResponse.TableData(title, TimelineResponse.TableDataText("text", value), "plain")
        })
        val order = a.orders.firstOrNull { it.id == e.orderId }
        val plan = a.savingsPlans.firstOrNull { it.id == e.savingsPlanId }
        val document = a.documents.firstOrNull { it.id == e.documentId }
        if (document != null) {
            sections += TimelineResponse.DocumentsEntry("documents", "Documents", listOf(TimelineResponse.DocumentData(document.title,
                Bank.day(document.created), AttributeAction.PdfModal("https://api.dev.pretrade.example/api/v1/documents/${document.id}?token=${document.token}"))))
        }
        val buttons = listOfNotNull(
            order?.takeIf { it.status == "open" }?.let { TimelineResponse.ActionButton("Cancel order", AttributeAction.DeleteOrder(it.id), TimelineResponse.ActionButton.ActionButtonStyle.Destructive) },
            plan?.let { savingsPlan(it, System.currentTimeMillis()) }?.let { TimelineResponse.ActionButton("Edit savings plan", AttributeAction.EditSavingsPlan(
                AttributeAction.SavingsPlan(it.id, it.instrumentId, it.amount, Market.EUR.currencyCode, it.interval, it.startDate)), TimelineResponse.ActionButton.ActionButtonStyle.Default) },
            plan?.let { TimelineResponse.ActionButton("Cancel savings plan", AttributeAction.DeleteSavingsPlan(it.id), TimelineResponse.ActionButton.ActionButtonStyle.Destructive) },
        )
        if (buttons.isNotEmpty()) sections += TimelineResponse.ActionButtonsEntry(null, buttons)
        val history = a.timeline.filter { it !== e && ((e.orderId != null && it.orderId == e.orderId) || (e.savingsPlanId != null && it.savingsPlanId == e.savingsPlanId)) }
        if (history.isNotEmpty()) sections += TimelineResponse.HistoryEntry("timeline", "History", history.map { event(it) })
        return TimelineResponse.TimelineDetail(e.id, e.title, e.body, sections)
    }

    companion object {
        const val TIMELINE_PAGE = 20
    }
}
