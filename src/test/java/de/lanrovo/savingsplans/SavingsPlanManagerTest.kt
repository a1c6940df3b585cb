/*
 * Wires SavingsPlanManagerImpl to the real repositories, SubscriptionCreatorImpl and
 * GsonPayloadConverter, and replaces only the SubscriptionManager with an object that answers by
 * topic type. Every topic passes through the converter into sent, so the exact JSON of the final
 * create request can be checked. The manager first reads the plan parameters and the instrument
 * suitability. After that the amount is entered, and only then is the plan created.
 */
package de.lanrovo.savingsplans

import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.Topic
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import de.lanrovo.common.feature.savingsplan.api.SavingsPlanRepositoryImpl
import de.lanrovo.coreandroid.orderresult.OrderResult
import de.lanrovo.data.managers.EndpointManager
import de.lanrovo.data.managers.SubscriptionManager
import de.lanrovo.data.mapper.InstrumentDerivativeModelMapper
import de.lanrovo.data.mapper.InstrumentModelMapper
import de.lanrovo.data.repositories.instrument.InstrumentRepositoryImpl
import de.lanrovo.data.subscription.JsonResponseChecks
import de.lanrovo.data.subscription.SubscriptionCreatorImpl
import de.lanrovo.remote.converters.GsonPayloadConverter
import de.lanrovo.remote.di.RemoteApiModule
import de.lanrovo.savingsplans.presentation.SavingsPlanManagerImpl
import de.lanrovo.savingsplans.ui.SavingsPlanMode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * A savings plan set up and created through the savings plan manager, the app's savings plan and
 * instrument repositories and its subscription layer, with the mobile server's answers given
 * here per topic.
 */
class SavingsPlanManagerTest {

    private val module = RemoteApiModule()
    private val gson = module.provideGson(module.provideTypeAdapters())
    private val converter = GsonPayloadConverter(gson)
    /**
     * Topic JSON in the order it was sent, so the last entry is the most recent request.
     */
    private val sent = mutableListOf<String>()

    private val server = object : SubscriptionManager {
        override fun createSubscription(topic: Topic, cachingOption: CachingOptions): Observable<String> = answer(topic)
        override fun oneShot(topic: Topic): Observable<String> = answer(topic)

        // Both subscription methods share this, so cached and one-shot topics get the same
        // answers.
        private fun answer(topic: Topic): Observable<String> {
            val json = converter.convert(topic)
            sent += json
            // Weekly is offered first, yet monthly is expected, so the default interval is not
            // simply the first one listed. Monthly offers days 1 and 15, and amounts run from 25
            // to 10000 in steps of 1.
            return when (topic.type) {
                "savingsPlanParameters" -> Observable.just(
                    """{"intervals":[{"interval":"weekly","startDates":[{"type":"weekday","value":1}]},""" +
                        """{"interval":"monthly","startDates":[{"type":"dayOfMonth","value":1},{"type":"dayOfMonth","value":15}]}],""" +
                        """"amount":{"min":25,"max":10000,"unit":1}}"""
                )
                "instrumentSuitability" -> Observable.just("""{"instrumentId":"DE0001","warnings":["targetMarket"]}""")
                "createSavingsPlan" -> Observable.just("""{"status":"succeeded","message":null,"orderId":"o1","error":null}""")
                else -> Observable.never()
            }
        }
    }

    @Test
    fun `a new plan starts monthly on the first date offered and is created with the shown warnings`() {
        val subscriptions = SubscriptionCreatorImpl(server, converter, JsonResponseChecks())
        val jurisdiction = object : JurisdictionGetterUseCase {
            override fun jurisdiction(): Single<Jurisdiction> = Single.just(Jurisdiction(Region.fromCountryCode("DE")))
        }
        val manager = SavingsPlanManagerImpl(
            SavingsPlanMode.Create("DE0001"),
            SavingsPlanRepositoryImpl(subscriptions),
            InstrumentRepositoryImpl(subscriptions, InstrumentModelMapper(InstrumentDerivativeModelMapper()), jurisdiction),
            object : EndpointManager {
                override val endpointUrl = "https://api.test"
            },
        )

        // These block until the parameters have arrived. The expected choice is the monthly
        // interval with day 1, the first of its offered dates.
        val startDate = manager.output.selectedStartDate.blockingFirst()
        assertEquals(SavingPlan.IntervalType.MONTHLY, manager.output.selectedInterval.blockingFirst().interval)
        assertEquals(SavingPlan.StartDate(SavingPlan.StartDateType.DAY_OF_MONTH, 1, null), startDate)
        // Waits for the suitability answer, so its warnings are known before the plan is created.
        manager.output.warningsToShow.blockingFirst()

        // 50 lies inside the offered range of 25 to 10000.
        manager.input.amountEntered(50)
        // The URL joins endpointUrl with the instrument, the amount just entered and the selected
        // interval.
        assertEquals(
            "https://api.test/api/v1/user/savingsplancosttransparency/?instrumentId=DE0001&amount=50&interval=monthly",
            manager.output.costTransparencyUrl
        )
        // The timeout makes a missing answer fail after five seconds instead of blocking forever.
        // Any topic that falls to the never branch would end up here.
        assertEquals(OrderResult.OrderSuccess, manager.createSavingsPlan().timeout(5, TimeUnit.SECONDS).blockingFirst())
        // The payload carries the chosen parameters and the warnings shown, targetMarket from the
        // suitability answer, tagged with the topic type.
        assertEquals(
            """{"parameters":{"instrumentId":"DE0001","amount":50,"interval":"monthly","startDate":{"type":"dayOfMonth","value":1}},""" +
                """"warningsShown":["targetMarket"],"type":"createSavingsPlan"}""",
            sent.last()
        )
    }
}
