/*
 * Lets the customer type a target price and creates an alarm for the node's instrument. PriceInput
 * calls setAlarm only with a price above zero, and setAlarm observes the repository's create call
 * through NavNode's observe.
 */
package de.lanrovo.pricealarm.impl.rx.presentation.priceinput

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.domain.repository.instrument.PriceAlarmRepository
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.pricealarm.impl.di.priceAlarmComponent
import de.lanrovo.pricealarm.impl.common.presentation.ui.PriceInput
import javax.inject.Inject

/**
 * Sets a price alarm for the instrument; once the server has created it, [onAlarmCreated] runs.
 */
internal class RxPriceInputNode(
    context: NodeContext,
    private val instrumentId: String,
    private val onAlarmCreated: () -> Unit,
) : NavNode(context) {

    @Inject
    lateinit var priceAlarmRepository: PriceAlarmRepository

    override fun onCreate() {
        priceAlarmComponent(instrumentId).inject(this)
        super.onCreate()
    }

    private fun setAlarm(price: Float) {
        // toSingleDefault(Unit) turns completion into one Unit item, so the handler and
        // onAlarmCreated run once, on success only. An error emits no item.
        observe(priceAlarmRepository.oneShotCreatePriceAlarm(instrumentId, price).toSingleDefault(Unit).toObservable()) {
            onAlarmCreated()
        }
    }

    @Composable
    override fun View(modifier: Modifier) = PriceInput(::setAlarm, modifier)
}
