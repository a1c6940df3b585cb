/*
 * Builds Gson exactly as RemoteApiModule provides it, with the module's registered type adapters,
 * and reads literal JSON through it. Each case checks one reading rule: order error codes mapped
 * by OrderResponseMapper, timeline entries picked by their type key, dates as epoch milliseconds,
 * strict year-month-day days, a key that differs from its field, and the precision of large
 * amounts.
 */
package de.lanrovo.remote

import com.google.gson.JsonSyntaxException
import de.lanrovo.common.feature.domain.OrderResponseMapper
import de.lanrovo.common.feature.models.OrderAction
import de.lanrovo.common.feature.models.api.YearMonthDay
import de.lanrovo.common.feature.remote.OrderResponse
import de.lanrovo.data.models.response.TimelineResponse
import de.lanrovo.remote.di.RemoteApiModule
import de.lanrovo.remote.models.response.HttpResponse
import de.lanrovo.timeline.remote.models.TimelineTableSectionApiModel.TransactionDetailsTableItemApiModel.TransactionDetailsRowDetailApiModel.CurrencyDetail
import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The backend's JSON read through the app's Gson (RemoteApiModule) and its registered adapters.
 */
class RemoteGsonTest {

    private val module = RemoteApiModule()
    private val gson = module.provideGson(module.provideTypeAdapters())

    /**
     * Wraps one error object in a failed order answer, so the cases differ only in the error.
     */
    private fun failedOrder(error: String) = gson.fromJson(
        """{"status":"failed","message":"Order failed","orderId":"o1","error":$error}""",
        OrderResponse.OrderActionResponse::class.java
    )

    @Test
    fun `a failed order turns its backend error code into the error type`() {
        val mapper = OrderResponseMapper()
        // CASH_MISSING takes its amount from meta.requiredAmount, read as the decimal 12.50.
        assertEquals(
            OrderAction.Failure(OrderAction.ErrorType.CashMissing(BigDecimal("12.50"))),
            mapper.mapToOrderAction(failedOrder("""{"errorCode":"CASH_MISSING","errorMessage":"x","meta":{"requiredAmount":"12.50"}}"""))
        )
        assertEquals(
            OrderAction.Failure(OrderAction.ErrorType.SharesMissing),
            mapper.mapToOrderAction(failedOrder("""{"errorCode":"SHARES_MISSING","errorMessage":"x"}"""))
        )
        // SOMETHING_NEW is no known code, so the mapping falls back to General and carries the
        // backend's errorMessage "Not now".
        assertEquals(
            OrderAction.Failure(OrderAction.ErrorType.General("Not now")),
            mapper.mapToOrderAction(failedOrder("""{"errorCode":"SOMETHING_NEW","errorMessage":"Not now"}"""))
        )
    }

    @Test
    fun `timeline entries are read as the class their type names, and an unknown type keeps no data`() {
        val event = gson.fromJson(
            """{"type":"timelineEvent","data":{"id":"e1","timestamp":1700000000000,"icon":"i","title":"Buy",
               "body":"b","month":"2023-11"}}""",
            TimelineResponse.TimelineType::class.java
        )
        assertEquals("e1", (event.data as TimelineResponse.TimelineEvent).id)
        // A type with no matching class still yields a TimelineType rather than an exception, only
        // with data left null.
        val unknown = gson.fromJson("""{"type":"somethingElse","data":{"id":"x"}}""", TimelineResponse.TimelineType::class.java)
        assertNull(unknown.data)
    }

    @Test
    fun `dates come as milliseconds since the epoch`() {
        assertEquals(Date(1700000000000), gson.fromJson("1700000000000", Date::class.java))
        // Dates are also written as a bare number: Date(5) becomes 5.
        assertTrue(gson.toJson(Date(5)) == "5")
    }

    @Test
    fun `a day not in the year-month-day form is a JSON syntax error`() {
        assertThrows(JsonSyntaxException::class.java) { gson.fromJson("\"31.12.2024\"", YearMonthDay::class.java) }
    }

    @Test
    fun `a document type's maximum age is read from its key`() {
        val documentType = gson.fromJson("""{"type":"utilityBill","description":"Utility bill","dateRequired":true,"maximumAge":7776000}""",
            HttpResponse.AddressVerificationDocumentType::class.java)
        // The JSON key is maximumAge while the field is maximumAgeSeconds, so this passes only if
        // that name mapping holds.
        assertEquals(7776000, documentType.maximumAgeSeconds)
    }

    @Test
    fun `a currency amount in the millions keeps its cents`() {
        val detail = gson.fromJson("""{"currencyId":"EUR","value":1234567.89,"fractionDigits":2}""", CurrencyDetail::class.java)
        // Locale.ROOT keeps the decimal separator a dot. A float could not hold 1234567.89 to the
        // cent, so the exact string shows the amount was read with enough precision.
        assertEquals("1234567.89", "%.${detail.fractionDigits}f".format(Locale.ROOT, detail.value))
    }
}
