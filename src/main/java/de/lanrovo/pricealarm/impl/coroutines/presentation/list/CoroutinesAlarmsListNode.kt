/*
 * Shows the instrument's active price alarms and deletes one on tap, with coroutines over the
 * repository's Rx streams. onCreate injects the repository, then collects the alarm list into the
 * Compose state alarms, which View hands to AlarmsList. A delete removes the alarm from that state
 * at once, then awaits the server call. Collection and deletion both run in lifecycleScope.
 */
package de.lanrovo.pricealarm.impl.coroutines.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import de.lanrovo.domain.model.instrument.PriceAlarm
import de.lanrovo.domain.repository.instrument.PriceAlarmRepository
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.pricealarm.impl.di.priceAlarmComponent
import de.lanrovo.pricealarm.impl.common.presentation.ui.AlarmsList
import de.lanrovo.pricealarm.impl.common.presentation.ui.activeFor
import de.lanrovo.pricealarm.impl.coroutines.presentation.asFlow
import de.lanrovo.pricealarm.impl.coroutines.presentation.await
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The instrument's price alarms, collected in the node's lifecycle scope.
 */
internal class CoroutinesAlarmsListNode(
    context: NodeContext,
    private val instrumentId: String,
    private val onAddAlarm: () -> Unit,
) : NavNode(context) {

    /**
     * Set by inject in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var priceAlarmRepository: PriceAlarmRepository

    private var alarms by mutableStateOf<List<PriceAlarm>>(emptyList())

    override fun onCreate() {
        // Injection must come before super.onCreate and before the collect below, which reads the
        // repository.
        priceAlarmComponent(instrumentId).inject(this)
        super.onCreate()
        lifecycleScope.launch {
            // Each emitted list replaces the state, filtered to this instrument's active alarms.
            // After an error, catch logs it and collection ends, leaving the last list shown.
            priceAlarmRepository.getListOfPriceAlarms().asFlow().catch { Timber.e(it) }.collect { alarms = it.activeFor(instrumentId) }
        }
    }

    private fun delete(alarm: PriceAlarm) {
        // The row disappears before the server answers. If the call fails, the failure is only
        // logged, and the alarm returns only when the list stream emits it again.
        alarms = alarms - alarm
        lifecycleScope.launch {
            runCatching { priceAlarmRepository.oneShotDeletePriceAlarm(alarm.id).await() }.onFailure(Timber::e)
        }
    }

    @Composable
    override fun View(modifier: Modifier) = AlarmsList(alarms, ::delete, onAddAlarm, modifier)
}
