/*
 * Places a market buy through TradeManagerImpl over the real order, instrument and exchange
 * repositories and SubscriptionCreatorImpl. The SubscriptionManager is an object that records
 * every topic as JSON from the app's Gson converter and answers by topic type with fixed JSON. A
 * trampoline scheduler keeps the work on the test thread. The test sets the instrument, exchange,
 * order type and share count, then checks the estimate, the submit result, the contents of the
 * last topic sent and the single tracked order.
 */
package de.lanrovo.presentation.viewmodels.trade

import com.gojuno.koptional.Some
import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.Topic
import de.lanrovo.common.core.tracking.interactor.TrackOrderUseCase
import de.lanrovo.common.core.tracking.repository.TrackingRepository
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.coreandroid.orderresult.OrderResult
import de.lanrovo.data.managers.EndpointManager
import de.lanrovo.data.managers.SubscriptionManager
import de.lanrovo.data.mapper.InstrumentDerivativeModelMapper
import de.lanrovo.data.mapper.InstrumentModelMapper
import de.lanrovo.data.mapper.OrderModelMapper
import de.lanrovo.data.repositories.instrument.ExchangeRepositoryImpl
import de.lanrovo.data.repositories.instrument.InstrumentRepositoryImpl
import de.lanrovo.data.repositories.instrument.OrderRepositoryImpl
import de.lanrovo.data.subscription.JsonResponseChecks
import de.lanrovo.data.subscription.SubscriptionCreatorImpl
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase
import de.lanrovo.domain.interactor.order.CreateLimitOrderUseCase
import de.lanrovo.domain.interactor.order.CreateMarketOrderUseCase
import de.lanrovo.domain.interactor.order.CreateStopMarketOrderUseCase
import de.lanrovo.domain.interactor.order.GetAvailableSize
import de.lanrovo.domain.interactor.order.GetCostTransparencyUrl
import de.lanrovo.domain.interactor.order.IsMarketOpenUseCase
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManagerImpl
import de.lanrovo.remote.converters.GsonPayloadConverter
import de.lanrovo.remote.di.RemoteApiModule
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import java.math.BigDecimal

/**
 * A market buy order placed through the trade manager, the app's order, instrument and exchange
 * repositories and its subscription layer, with the mobile server's answers given here per topic.
 */
class TradeManagerTest {

    /**
     * The Gson instance comes from the app's remote module together with its type adapters.
     */
    private val module = RemoteApiModule()
    /**
     * The same converter is given to the subscription creator and used by the server below to
     * record topics.
     */
    private val converter = GsonPayloadConverter(module.provideGson(module.provideTypeAdapters()))
    /**
     * Holds every topic in the order sent; the order itself is expected to be the last one.
     */
    private val sent = mutableListOf<String>()

    private val server = object : SubscriptionManager {
        // Streaming subscriptions and one-shots are answered alike, so the caching option has no
        // effect here.
        override fun createSubscription(topic: Topic, cachingOption: CachingOptions): Observable<String> = answer(topic)
        override fun oneShot(topic: Topic): Observable<String> = answer(topic)

        private fun answer(topic: Topic): Observable<String> {
            // The topic is recorded before answering, including topics that never get an answer.
            sent += converter.convert(topic)
            // Chosen by topic type; an unknown type returns a stream that never emits or
            // completes, so a `blockingFirst` that depended on it would never return.
            return when (topic.type) {
                "instrument" -> Observable.just(
                    """{"name":"Acme AG","legacyTypeChar":"S","isin":"DE0001","priceFactor":1,"tags":[],""" +
                        """"marketCap":{"currencyId":"EUR","value":"1000"},"homeSymbol":"ACM","dividends":[],"homeNsin":"A1",""" +
                        """"exchangeIds":["LSX"],"exchanges":[],"typeId":"stock","wkn":"A1","kidRequired":false,"tradable":true,""" +
                        """"derivativeProductCategories":[],"savable":true,"fractionalTradingAllowed":false,"derivativeProductCount":{}}"""
                )
                "availableSize" -> Observable.just("""{"size":0}""")
                "priceForOrder" -> Observable.just("""{"currencyId":"EUR","price":10.5,"priceFactor":1,"time":0}""")
                "simpleCreateOrder" -> Observable.just("""{"status":"succeeded","message":null,"orderId":"o1","error":null}""")
                else -> Observable.never()
            }
        }
    }

    @Test
    fun `a market buy of two shares is estimated from the ask price and sent as one order`() {
        val subscriptions = SubscriptionCreatorImpl(server, converter, JsonResponseChecks())
        val jurisdiction = object : JurisdictionGetterUseCase {
            // The jurisdiction is always Germany, resolved from the country code "DE".
            override fun jurisdiction(): Single<Jurisdiction> = Single.just(Jurisdiction(Region.fromCountryCode("DE")))
        }
        val instrumentMapper = InstrumentModelMapper(InstrumentDerivativeModelMapper())
        val orders = OrderRepositoryImpl(subscriptions, OrderModelMapper(), object : EndpointManager {
            // The endpoint manager answers this fixed URL.
            override val endpointUrl = "https://api.test"
        })
        val instruments = InstrumentRepositoryImpl(subscriptions, instrumentMapper, jurisdiction)
        // Each entry is the `trackOrder` arguments joined into one string.
        val tracked = mutableListOf<String>()
        // Tracking is outside this job: the repository only records which order was tracked.
        val tracking = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingRepository::class.java)) { _, method, args ->
            if (method.name == "trackOrder") tracked += args.joinToString()
            // Methods returning primitive boolean get false, because a proxy returning null for a
            // primitive return type throws NullPointerException; every other method gets null.
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as TrackingRepository
        // The process id "process-1" is expected to appear in the payload of the order that is
        // sent.
        val manager = TradeManagerImpl(
            "process-1",
            orders,
            instruments,
            TrackOrderUseCase(tracking),
            GetAvailableSize(orders),
            GetCostTransparencyUrl(orders),
            GetInstrumentNameUseCase(instruments),
            GetInstrumentExchangeUseCase(ExchangeRepositoryImpl(subscriptions, instrumentMapper)),
            CreateMarketOrderUseCase(orders),
            CreateLimitOrderUseCase(orders),
            CreateStopMarketOrderUseCase(orders),
            IsMarketOpenUseCase(),
            SchedulerProvider { Schedulers.trampoline() },
        )

        // The setters run before the estimate and submit calls below, which read this state.
        manager.setInstrumentId("DE0001")
        manager.setExchangeId("LSX")
        manager.setOrderType(OrderType.Buy)
        manager.setShares(2)

        // The expected value matches 2 shares × 10.5 from the priceForOrder answer with price
        // factor 1. BigDecimal equality also compares scale, so 21.0 or 21 would not match
        // "21.00".
        assertEquals(Some(BigDecimal("21.00")), manager.estimatedPrice().blockingFirst())
        // With the trampoline scheduler, the "succeeded" answer to simpleCreateOrder yields
        // OrderSuccess on this thread.
        assertEquals(OrderResult.OrderSuccess, manager.submitOrder(emptyList()).blockingFirst())
        val order = sent.last()
        // The payload is the assertion message, so a failure prints the order that was actually
        // sent.
        assertTrue(order, order.contains("simpleCreateOrder") && order.contains("\"size\":2") &&
            order.contains("\"exchangeId\":\"LSX\"") && order.contains("\"instrumentId\":\"DE0001\"") && order.contains("process-1"))
        // Exactly one `trackOrder` call is expected for the one submitted order.
        assertEquals(1, tracked.size)
    }
}
