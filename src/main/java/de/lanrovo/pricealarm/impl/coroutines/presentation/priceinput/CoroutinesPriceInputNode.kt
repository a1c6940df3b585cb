/*
 * Lets the customer type a target price and creates an alarm for the node's instrument. PriceInput
 * calls setAlarm only with a price above zero. setAlarm awaits the repository's Completable in
 * lifecycleScope and calls onAlarmCreated when it completes; a failure is only logged, and the
 * screen stays as it is.
 */
package de.lanrovo.pricealarm.impl.coroutines.presentation.priceinput

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import de.lanrovo.domain.repository.instrument.PriceAlarmRepository
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.pricealarm.impl.di.priceAlarmComponent
import de.lanrovo.pricealarm.impl.common.presentation.ui.PriceInput
import de.lanrovo.pricealarm.impl.coroutines.presentation.await
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Sets a price alarm for the instrument in the node's lifecycle scope; once the server has created
 * it, [onAlarmCreated] runs.
 */
internal class CoroutinesPriceInputNode(
    context: NodeContext,
    private val instrumentId: String,
    private val onAlarmCreated: () -> Unit,
) : NavNode(context) {

    @Inject
    lateinit var priceAlarmRepository: PriceAlarmRepository

    override fun onCreate() {
        // Fills priceAlarmRepository; this must happen before setAlarm can run.
        priceAlarmComponent(instrumentId).inject(this)
        super.onCreate()
    }

    private fun setAlarm(price: Float) {
        lifecycleScope.launch {
            // Each tap launches its own coroutine and request. onAlarmCreated runs only after the
            // Completable has completed.
            runCatching { priceAlarmRepository.oneShotCreatePriceAlarm(instrumentId, price).await() }
                .onSuccess { onAlarmCreated() }
                .onFailure(Timber::e)
        }
    }

    @Composable
    override fun View(modifier: Modifier) = PriceInput(::setAlarm, modifier)
}
