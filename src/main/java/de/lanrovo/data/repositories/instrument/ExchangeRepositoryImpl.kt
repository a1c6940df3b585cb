/*
 * Streams the home exchange of a single instrument over a websocket topic and maps each response
 * to a domain InstrumentExchange. The websocketSubscription call comes from the injected
 * SubscriptionCreator through delegation.
 */
package de.lanrovo.data.repositories.instrument

import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.data.mapper.InstrumentModelMapper
import de.lanrovo.data.models.response.instrument.ExchangeResponse
import de.lanrovo.data.models.topic.ExchangesTopic
import de.lanrovo.domain.model.instrument.InstrumentExchange
import de.lanrovo.domain.repository.instrument.ExchangeRepository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExchangeRepositoryImpl @Inject constructor(
    delegate: SubscriptionCreator,
    val instrumentModelMapper: InstrumentModelMapper,
) : SubscriptionCreator by delegate, ExchangeRepository {
    /**
     * Each instrumentId gets its own HomeInstrumentExchange topic, and the mapper runs on every
     * emission. The Expiring options pass 60_000L as expiry time and single = false, and their
     * effect is decided inside SubscriptionCreator.
     */
    override fun subscribeInstrumentHomeExchange(instrumentId: String): Observable<InstrumentExchange> =
        websocketSubscription(
            topic = ExchangesTopic.HomeInstrumentExchange(instrumentId),
            clazz = ExchangeResponse.InstrumentExchange::class.java,
            options = CachingOptions.Expiring(
                expiryTime = 60_000L,
                single = false
            ),
        ).map { instrumentModelMapper.toInstrumentExchange(it) }
}
