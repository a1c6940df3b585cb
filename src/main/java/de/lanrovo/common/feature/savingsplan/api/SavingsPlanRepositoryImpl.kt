/*
 * Implements the savings plan repository by sending savings plan topics through the injected
 * SubscriptionCreator, whose websocketSubscription and websocketOneShot calls the class gains by
 * Kotlin delegation. Each method builds a SavingsPlanTopic and names the class the reply is parsed
 * into. It then shapes that reply: the plan list is unwrapped from its wrapper, parameters pass
 * through unchanged, and create, change and cancel replies become OrderAction values through one
 * shared OrderResponseMapper.
 */
package de.lanrovo.common.feature.savingsplan.api

import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.feature.domain.OrderResponseMapper
import de.lanrovo.common.feature.models.InstrumentSuitabilityWarning
import de.lanrovo.common.feature.models.OrderAction
import de.lanrovo.common.feature.remote.OrderResponse
import de.lanrovo.common.feature.savingsplan.api.topic.SavingsPlanTopic
import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SavingsPlanRepositoryImpl @Inject constructor(
    delegate: SubscriptionCreator
) : SubscriptionCreator by delegate, SavingsPlanRepository {

    /**
     * Created directly rather than injected; because the class is a singleton, this one mapper
     * serves every create, edit and cancel call.
     */
    private val orderResponseMapper = OrderResponseMapper()
    /**
     * Each reply is parsed into SavingsPlansResponse and reduced to its plan list, so callers
     * never see the wrapper.
     */
    override fun subscribeSavingsPlans(): Observable<List<SavingsPlan>> =
        websocketSubscription(
            SavingsPlanTopic.SavingsPlans(),
            SavingsPlansResponse::class.java
        )
            .map { response -> response.savingsPlans }

    /**
     * The reply class is the result type itself, so no map step follows; the instrument id travels
     * inside the topic.
     */
    override fun subscribeSavingsPlansParameters(instrumentId: String): Observable<SavingsPlanModel.Parameters> =
        websocketOneShot(
            SavingsPlanTopic.SavingsPlansParameters(instrumentId),
            SavingsPlanModel.Parameters::class.java
        )

    /**
     * Warnings are sent only by their type strings, because the topic's warningsShown field is a
     * List<String>; an empty list gives an empty warningsShown.
     */
    override fun createSavingsPlan(
        instrumentId: String,
        amount: Int,
        interval: SavingPlan.IntervalType,
        startDate: SavingPlan.StartDate,
        warningsShown: List<InstrumentSuitabilityWarning>
    ): Observable<OrderAction> =
        websocketOneShot(
            SavingsPlanTopic.CreateSavingsPlan(
                parameters = SavingsPlanModel.SavingsPlanConfig(
                    instrumentId = instrumentId,
                    amount = amount,
                    interval = interval,
                    startDate = startDate,
                ),
                warningsShown = warningsShown.map { it.type }
            ),
            OrderResponse.OrderActionResponse::class.java,
        ).map(orderResponseMapper::mapToOrderAction)


    /**
     * Builds the same SavingsPlanConfig as createSavingsPlan but sends ChangeSavingsPlan, which
     * also carries the id of the plan to change; the reply goes through the same mapper.
     */
    override fun editSavingsPlan(
        id: String,
        instrumentId: String,
        amount: Int,
        interval: SavingPlan.IntervalType,
        startDate: SavingPlan.StartDate,
        warningsShown: List<InstrumentSuitabilityWarning>
    ): Observable<OrderAction> =
        websocketOneShot(
            SavingsPlanTopic.ChangeSavingsPlan(
                id = id,
                warningsShown = warningsShown.map { it.type },
                parameters = SavingsPlanModel.SavingsPlanConfig(
                    instrumentId = instrumentId,
                    amount = amount,
                    interval = interval,
                    startDate = startDate
                )
            ), OrderResponse.OrderActionResponse::class.java
        ).map(orderResponseMapper::mapToOrderAction)

    /**
     * Sends only the plan id; the reply is mapped to an OrderAction in the same way as create and
     * edit.
     */
    override fun cancelSavingsPlan(
        id: String
    ): Observable<OrderAction> =
        websocketOneShot(
            SavingsPlanTopic.CancelSavingsPlan(id),
            OrderResponse.OrderActionResponse::class.java,
        ).map(orderResponseMapper::mapToOrderAction)

}
