/*
 * Shows the instrument's active price alarms through the repository's Rx streams, using the
 * observe helper of NavNode. onCreate injects the repository and observes the alarm list into the
 * Compose state alarms, which View passes to AlarmsList. A delete drops the alarm from that state
 * first, then observes the server deletion.
 */
package de.lanrovo.pricealarm.impl.rx.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import de.lanrovo.domain.model.instrument.PriceAlarm
import de.lanrovo.domain.repository.instrument.PriceAlarmRepository
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.pricealarm.impl.di.priceAlarmComponent
import de.lanrovo.pricealarm.impl.common.presentation.ui.AlarmsList
import de.lanrovo.pricealarm.impl.common.presentation.ui.activeFor
import javax.inject.Inject

/**
 * The instrument's price alarms, through the price alarm repository's streams.
 */
internal class RxAlarmsListNode(
    context: NodeContext,
    private val instrumentId: String,
    private val onAddAlarm: () -> Unit,
) : NavNode(context) {

    @Inject
    lateinit var priceAlarmRepository: PriceAlarmRepository

    private var alarms by mutableStateOf<List<PriceAlarm>>(emptyList())

    override fun onCreate() {
        // Injection comes before the observe call below, which reads the repository.
        priceAlarmComponent(instrumentId).inject(this)
        super.onCreate()
        // Each emitted list is filtered to this instrument's active alarms and replaces the state.
        observe(priceAlarmRepository.getListOfPriceAlarms()) { alarms = it.activeFor(instrumentId) }
    }

    private fun delete(alarm: PriceAlarm) {
        // Removed locally before the server answers; the list stream decides whether it comes
        // back.
        alarms = alarms - alarm
        // The Completable, turned into an Observable, emits no item, so the empty handler never
        // runs. The observe call is there only to subscribe to the deletion.
        observe(priceAlarmRepository.oneShotDeletePriceAlarm(alarm.id).toObservable<Unit>()) {}
    }

    @Composable
    override fun View(modifier: Modifier) = AlarmsList(alarms, ::delete, onAddAlarm, modifier)
}
