// Backend stand-in (host side, see BackendStandIn): the state the stand-in holds and the rules it keeps. Accounts are
// created from a phone number, confirmed with an SMS code and given a PIN; every later answer is computed from the
// account's stored data: personal data, cash, positions, orders, savings plans, price alarms, watchlist, documents and
// a timeline of what happened. Codes that would reach the phone (SMS codes, TANs) go to the stand-in's log.
package de.lanrovo.host.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** An error that the API answers with an HTTP status and, unless [code] is null, the app's error list. */
class ApiError(val status: Int, val code: String?, val field: String = "", message: String? = null) :
    Exception(message ?: code)

class Position(var size: BigDecimal, var averageCost: BigDecimal)

class Order(
    val id: String,
    val instrumentId: String,
    val exchangeId: String,
    val type: String,
    val mode: String,
    val size: BigDecimal,
    val limit: BigDecimal?,
    val stop: BigDecimal?,
    val expiryType: String,
    val expiryValue: String?,
    val createdTime: Long,
    var status: String = "open",
    var executionPrice: BigDecimal? = null,
    var executionTime: Long? = null,
)

class SavingsPlan(
    val id: String,
    val createdAt: Long,
    var instrumentId: String,
    var amount: BigDecimal,
    var interval: String,
    var startType: String,
    var startValue: Int,
)

class PriceAlarm(
    val id: String,
    val instrumentId: String,
    val createdPrice: BigDecimal,
    val targetPrice: BigDecimal,
    val createdAt: Long,
    var status: String = "active",
    var triggeredAt: Long? = null,
)

class TimelineEntry(
    val id: String,
    val timestamp: Long,
    val icon: String,
    val title: String,
    val body: String,
    val cashChange: BigDecimal?,
    val cashBalance: BigDecimal,
    /** what the detail view shows: title to value */
    val table: List<Pair<String, String>>,
    val orderId: String? = null,
    val savingsPlanId: String? = null,
    val documentId: String? = null,
)

class Document(val id: String, val title: String, val description: String, val created: Long, val text: String) {
    /** What the document's link carries: the app opens it in another app (a PDF viewer), which holds no session. */
    val token = newId()
}

/** A change of a personal detail that the bank reviews with its documents (the app's ChangeRequestApiModel). */
class ChangeRequest(val id: String, val type: String, val action: String, val content: com.google.gson.JsonObject,
    val currentContent: com.google.gson.JsonObject? = null) {
    var status = "CREATED"
    val documents = mutableListOf<String>()
}

class LoginAttempt(val token: String, val device: String?, val time: Long, val ip: String) {
    var state = "NEW"
}

class Closure(val id: String, val createdAt: java.time.LocalDateTime) {
    var status = "STARTED"
    var reason: String? = null
    var completedAt: java.time.LocalDateTime? = null
}

class Account(val id: String, var phone: String, var deviceKey: String, val jurisdiction: String) {
    var pin: String = ""
    var puk: String = digits(6)
    var pukSentAt: java.time.LocalDateTime = java.time.LocalDateTime.now()
    var createdAt: java.time.LocalDate = java.time.LocalDate.now()
    var state = "REGISTRATION_PERSONAL"
    var firstName = ""
    var lastName = ""
    var email = ""
    var emailVerified = false
    var street = ""
    var houseNo = ""
    var zip = ""
    var city = ""
    var country = ""
    var birthday = ""
    var birthplace = ""
    var birthcountry = ""
    var usTaxResidency = false
    var referenceAccount = ""
    var registrationAccount = false
    val citizenships = mutableListOf<String>()
    val taxResidencies = linkedMapOf<String, String?>()
    var taxId: String? = null
    val experience = linkedMapOf<String, String>()
    val acceptedTerms = mutableSetOf<String>()
    var personalDataSubmitted = false
    var kycState = "NONE"
    /** The identification's provider that the bank chose for the account: "webid", or "fourthline". */
    var kycProvider = "webid"
    var kycActionId: String? = null
    /** The identification's files (selfie, document pages, data) that the app uploaded as a zip. */
    var kycUpload: ByteArray? = null
    /** The qualified electronic signature after the identification: its status (Fourthline's wire name), its SMS code. */
    var qesState = "new"
    var qesOtp: String? = null
    /** The MiFID identifiers (national client identifiers) that the customer gave, by country. */
    val mifids = linkedMapOf<String, String>()
    var exemptionOrder: BigDecimal? = null
    var exemptionOrderValidUntil: String? = null
    var cash: BigDecimal = BigDecimal.ZERO.setScale(2)
    val positions = linkedMapOf<String, Position>()
    val orders = mutableListOf<Order>()
    val savingsPlans = mutableListOf<SavingsPlan>()
    val priceAlarms = mutableListOf<PriceAlarm>()
    val watchlist = linkedMapOf<String, BigDecimal>()
    val followedWatchlists = linkedSetOf<String>()
    val timeline = mutableListOf<TimelineEntry>()
    val documents = mutableListOf<Document>()
    val changeRequests = mutableListOf<ChangeRequest>()
    val closures = mutableListOf<Closure>()
    var card: Card? = null
    val savingsVaults = mutableListOf<SavingsVault>()
    val storedCards = mutableListOf<StoredCard>()
    val logins = mutableListOf<LoginAttempt>()
    var pinResetToken: String? = null
    val questionAnswers = linkedMapOf<String, String>()
    var firstPortfolioUsage = true
    val securitiesAccountNumber = digits(10)
    val cashIban = "DE89" + digits(18)
}

/** A confirmation that waits for an SMS code (and for some flows a PUK) before it may go on. */
class Process(
    val id: String,
    val kind: String,
    val accountId: String?,
    var code: String,
    var phone: String? = null,
    var requiresPuk: Boolean = false,
    var codeConfirmed: Boolean = false,
    var pukConfirmed: Boolean = false,
    var codeSent: Boolean = false,
    var token: String? = null,
    var amount: BigDecimal? = null,
    var validUntil: String? = null,
    var deviceKey: String? = null,
    /** The new reference account that a reference account change waits to set. */
    var referenceAccount: String? = null,
)

class Registration(val id: String, val phone: String, val deviceKey: String, val jurisdiction: String) {
    var code: String = digits(4)
    var confirmed = false
}

private val random = SecureRandom()

fun digits(n: Int): String = (1..n).map { random.nextInt(10) }.joinToString("")

fun newId(): String = UUID.randomUUID().toString()

class StandInLog {
    val lines = CopyOnWriteArrayList<String>()

    fun say(line: String) {
        lines += line
        println("[backend stand-in] $line")
    }

    /** The codes that were sent to the phone [phone], newest last. */
    fun codesFor(phone: String): List<String> =
        lines.filter { it.startsWith("SMS to $phone:") }.map { it.substringAfterLast(' ') }
}

class Bank(val log: StandInLog) {
    val accounts = linkedMapOf<String, Account>()
    val registrations = linkedMapOf<String, Registration>()
    val processes = linkedMapOf<String, Process>()

    /** Counts every change, so that the mobile server knows when to compute its answers again. */
    @Volatile var version = 0L

    fun changed() {
        version++
    }

    fun byPhone(phone: String): Account? = accounts.values.firstOrNull { it.phone == normalize(phone) }

    fun normalize(phone: String) = phone.filter { it.isDigit() || it == '+' }

    fun sms(phone: String, why: String, code: String) = log.say("SMS to $phone: $why code $code")

    // ---- account creation, login ----

    fun createRegistration(phone: String, deviceKey: String, jurisdiction: String): Registration {
        val number = normalize(phone)
        if (!number.matches(Regex("\\+[1-9][0-9]{6,14}"))) throw ApiError(400, "INVALID_PHONE_NUMBER", "phoneNumber")
        if (deviceKey.isBlank()) throw ApiError(400, "DEVICE_KEY_INVALID", "deviceKey")
        val registration = Registration(newId(), number, deviceKey, jurisdiction)
        registrations[registration.id] = registration
        sms(number, "registration", registration.code)
        return registration
    }

    fun registration(id: String): Registration = registrations[id] ?: throw ApiError(404, "NOT_FOUND", "registrationId")

    fun resendRegistrationCode(id: String): Registration = registration(id).also {
        it.code = digits(4)
        sms(it.phone, "registration", it.code)
    }

    fun confirmRegistration(id: String, code: String) {
        val registration = registration(id)
        if (registration.code != code) throw ApiError(400, "VALIDATION_CODE_INVALID", "code")
        registration.confirmed = true
    }

    fun setRegistrationPin(id: String, pin: String): Account {
        val registration = registration(id)
        if (!registration.confirmed) throw ApiError(400, "PROCESS_PRECONDITION_FAILED", "code")
        checkPin(pin)
        // A phone number that registers again starts afresh, as the registration replaces the unfinished account.
        byPhone(registration.phone)?.let { existing ->
            if (existing.state == "ACTIVE") throw ApiError(400, "REGISTRATION_ALREADY_DONE", "phoneNumber")
            accounts.remove(existing.id)
        }
        val account = Account(newId(), registration.phone, registration.deviceKey, registration.jurisdiction)
        account.pin = pin
        account.country = registration.jurisdiction
        accounts[account.id] = account
        registrations.remove(id)
        log.say("account ${account.id} created for ${account.phone}; its PUK (sent by letter) is ${account.puk}")
        changed()
        return account
    }

    fun checkPin(pin: String) {
        if (!pin.matches(Regex("[0-9]{4}"))) throw ApiError(400, "PIN_INVALID", "pin")
    }

    fun login(phone: String, pin: String): Account {
        val account = byPhone(phone) ?: throw ApiError(401, "AUTHENTICATION_ERROR", "phoneNumber")
        if (account.pin != pin) throw ApiError(401, "PIN_INVALID", "pin")
        return account
    }

    // ---- confirmations by SMS code (PIN reset, device reset, number change, payout, ...) ----

    fun startProcess(kind: String, account: Account?, phone: String?, requiresPuk: Boolean = false): Process {
        val process = Process(newId(), kind, account?.id, digits(4), phone = phone, requiresPuk = requiresPuk)
        processes[process.id] = process
        (phone ?: account!!.phone.takeIf { !requiresPuk })?.let { sms(it, kind, process.code); process.codeSent = true }
        return process
    }

    fun process(id: String, kind: String, account: Account? = null): Process {
        val process = processes[id]?.takeIf { it.kind == kind } ?: throw ApiError(404, "PROCESS_GONE", "processId")
        if (account != null && process.accountId != account.id) throw ApiError(404, "PROCESS_GONE", "processId")
        return process
    }

    fun resend(process: Process): Process {
        process.code = digits(4)
        sms(process.phone ?: accounts[process.accountId]!!.phone, process.kind, process.code)
        process.codeSent = true
        return process
    }

    fun confirmCode(process: Process, code: String) {
        if (!process.codeSent) throw ApiError(400, "PROCESS_PRECONDITION_FAILED", "puk")
        if (process.code != code) throw ApiError(400, "VALIDATION_CODE_INVALID", "code")
        process.codeConfirmed = true
    }

    fun confirmPuk(process: Process, puk: String) {
        val account = accounts[process.accountId] ?: throw ApiError(404, "PROCESS_GONE", "processId")
        if (account.puk != puk) throw ApiError(400, "PUK_INVALID", "puk")
        process.pukConfirmed = true
        if (process.code.isNotEmpty() && !process.codeSent && process.phone != null) { sms(process.phone!!, process.kind, process.code); process.codeSent = true }
    }

    fun requireConfirmed(process: Process) {
        if (!process.codeConfirmed || (process.requiresPuk && !process.pukConfirmed)) {
            throw ApiError(400, "PROCESS_PRECONDITION_FAILED", "code")
        }
    }

    // ---- money and trading ----

    fun record(
        account: Account,
        icon: String,
        title: String,
        body: String,
        cashChange: BigDecimal?,
        table: List<Pair<String, String>>,
        orderId: String? = null,
        savingsPlanId: String? = null,
        documentTitle: String? = null,
    ): TimelineEntry {
        val now = System.currentTimeMillis()
        val document = documentTitle?.let {
            Document(newId(), it, body, now, "$title\n$body\n" + table.joinToString("\n") { (k, v) -> "$k: $v" })
                .also(account.documents::add)
        }
        val entry = TimelineEntry(newId(), now, icon, title, body, cashChange, account.cash, table, orderId, savingsPlanId, document?.id)
        account.timeline += entry
        changed()
        return entry
    }

    fun deposit(account: Account, amount: BigDecimal) {
        account.cash = account.cash.add(amount).setScale(2, RoundingMode.HALF_UP)
        record(account, "deposit", "Deposit", "Incoming transfer", amount, listOf("Amount" to money(amount)))
    }

    fun availableCash(account: Account): BigDecimal =
        account.cash.subtract(
            account.orders.filter { it.status == "open" && it.type == "buy" }
                .fold(BigDecimal.ZERO) { sum, order -> sum.add(order.size.multiply(order.limit ?: order.stop ?: BigDecimal.ZERO)) }
        ).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP)

    fun availableSize(account: Account, instrumentId: String): BigDecimal {
        val held = account.positions[instrumentId]?.size ?: BigDecimal.ZERO
        val reserved = account.orders.filter { it.status == "open" && it.type == "sell" && it.instrumentId == instrumentId }
            .fold(BigDecimal.ZERO) { sum, order -> sum.add(order.size) }
        return held.subtract(reserved).max(BigDecimal.ZERO)
    }

    /** Places an order; market orders fill at once, limit and stop orders when the price reaches them. */
    fun placeOrder(
        account: Account,
        instrumentId: String,
        exchangeId: String,
        type: String,
        mode: String,
        size: BigDecimal,
        limit: BigDecimal?,
        stop: BigDecimal?,
        expiryType: String,
        expiryValue: String?,
    ): Order {
        if (account.state != "ACTIVE") throw OrderError("PORTFOLIO_INACTIVE", "The portfolio is not active yet")
        val instrument = Market.find(instrumentId) ?: throw OrderError("UNKNOWN_INSTRUMENT", "Unknown instrument $instrumentId")
        if (size.signum() <= 0) throw OrderError("MAX_QUANTITY_EXCEEDED", "The size must be positive")
        val now = System.currentTimeMillis()
        if (type == "sell" && availableSize(account, instrumentId) < size) {
            throw OrderError(if (account.positions.containsKey(instrumentId)) "SHARES_MISSING" else "SHORT_POSITION_NOT_ALLOWED", "Not enough shares")
        }
        if (type == "buy") {
            val required = size.multiply(limit ?: stop ?: Market.ask(instrument, now)).add(ORDER_FEE)
            if (availableCash(account) < required) throw CashMissing(required.setScale(2, RoundingMode.HALF_UP), availableCash(account))
        }
        val order = Order(newId(), instrumentId, exchangeId.ifEmpty { instrument.exchangeId }, type, mode, size, limit, stop,
            expiryType, expiryValue, now)
        account.orders += order
        log.say("order ${order.id}: $type $size ${instrument.name} ($mode) for ${account.phone}")
        if (mode == "market") execute(account, order, now)
        else record(account, type, instrument.name, (if (type == "buy") "Buy" else "Sell") + " order placed", null,
            listOf("Order" to "$type $size", "Status" to "Open"), orderId = order.id)
        return order
    }

    fun cancelOrder(account: Account, orderId: String) {
        val order = account.orders.firstOrNull { it.id == orderId } ?: throw OrderError("UNKNOWN_INSTRUMENT", "Unknown order $orderId")
        if (order.status != "open") throw OrderError("ORDER_ALREADY_DELETED", "The order is no longer open")
        order.status = "cancelled"
        val instrument = Market.find(order.instrumentId)!!
        record(account, "cancelled", "${instrument.name}", "Order cancelled", null,
            listOf("Order" to "${order.type} ${order.size}", "Status" to "Cancelled"), orderId = order.id)
    }

    fun execute(account: Account, order: Order, now: Long) {
        val instrument = Market.find(order.instrumentId)!!
        val price = if (order.type == "buy") Market.ask(instrument, now) else Market.bid(instrument, now)
        val value = price.multiply(order.size).setScale(2, RoundingMode.HALF_UP)
        val position = account.positions.getOrPut(order.instrumentId) { Position(BigDecimal.ZERO, BigDecimal.ZERO) }
        val change: BigDecimal
        if (order.type == "buy") {
            val total = position.size.add(order.size)
            position.averageCost = position.averageCost.multiply(position.size).add(value).divide(total, 4, RoundingMode.HALF_UP)
            position.size = total
            change = value.add(ORDER_FEE).negate()
        } else {
            position.size = position.size.subtract(order.size)
            if (position.size.signum() == 0) account.positions.remove(order.instrumentId)
            change = value.subtract(ORDER_FEE)
        }
        account.cash = account.cash.add(change).setScale(2, RoundingMode.HALF_UP)
        order.status = "executed"
        order.executionPrice = price
        order.executionTime = now
        record(account, order.type, instrument.name, (if (order.type == "buy") "Buy" else "Sell") + " order executed", change,
            listOf("Order" to "${order.type} ${order.size}", "Price" to money(price), "Fee" to money(ORDER_FEE), "Total" to money(change.abs())),
            orderId = order.id, documentTitle = "Settlement ${instrument.name}")
    }

    /** Runs each second: fills limit and stop orders whose price was reached, triggers price alarms. */
    fun tick(now: Long) {
        for (account in accounts.values) {
            for (order in account.orders.filter { it.status == "open" }) {
                val instrument = Market.find(order.instrumentId) ?: continue
                val ask = Market.ask(instrument, now)
                val bid = Market.bid(instrument, now)
                val reached = when (order.mode) {
                    "limit" -> if (order.type == "buy") ask <= order.limit!! else bid >= order.limit!!
                    "stopMarket" -> if (order.type == "buy") ask >= order.stop!! else bid <= order.stop!!
                    else -> true
                }
                if (reached && (order.type == "sell" || account.cash >= ask.multiply(order.size).add(ORDER_FEE))) {
                    execute(account, order, now)
                } else if (order.expiryType == "gfd" && now - order.createdTime > 86_400_000L) {
                    order.status = "expired"
                    changed()
                }
            }
            for (alarm in account.priceAlarms.filter { it.status == "active" }) {
                val instrument = Market.find(alarm.instrumentId) ?: continue
                val price = Market.price(instrument, now)
                val rising = alarm.targetPrice >= alarm.createdPrice
                if (if (rising) price >= alarm.targetPrice else price <= alarm.targetPrice) {
                    alarm.status = "triggered"
                    alarm.triggeredAt = now
                    log.say("push to ${account.phone}: price alarm ${instrument.name} reached ${money(alarm.targetPrice)}")
                    record(account, "priceAlarm", instrument.name, "Price alarm reached ${money(alarm.targetPrice)}", null,
                        listOf("Target price" to money(alarm.targetPrice), "Price" to money(price)))
                }
            }
        }
    }

    fun portfolioValue(account: Account, now: Long): BigDecimal =
        account.positions.entries.fold(BigDecimal.ZERO) { sum, (id, position) ->
            sum.add(position.size.multiply(Market.price(Market.find(id)!!, now)))
        }.setScale(2, RoundingMode.HALF_UP)

    companion object {
        val ORDER_FEE: BigDecimal = BigDecimal.ONE.setScale(2)

        fun money(amount: BigDecimal) = amount.setScale(2, RoundingMode.HALF_UP).toPlainString() + " EUR"

        fun day(millis: Long): String = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
    }
}

open class OrderError(val code: String, message: String) : Exception(message)

class CashMissing(val required: BigDecimal, val available: BigDecimal) : OrderError("CASH_MISSING", "Not enough cash")
