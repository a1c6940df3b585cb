package de.lanrovo.pricealarm.impl.common.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.input.TextInput
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.domain.model.instrument.PriceAlarm
import de.lanrovo.domain.model.instrument.PriceAlarmStatus

/**
 * The active alarms of one instrument (the list shows each target price, a tap deletes it), and
 * the entry that opens the price input.
 */
@Composable
internal fun AlarmsList(alarms: List<PriceAlarm>, onDelete: (PriceAlarm) -> Unit, onAddAlarm: () -> Unit, modifier: Modifier = Modifier) {
    ListScreen(
        title = Text.string(R.string.price_alarm_list_title),
        items = alarms.map { alarm ->
            ListItem.Action(Text.string(R.string.price_alarm_delete, alarm.targetPrice.toPlainString())) { onDelete(alarm) }
        } + ListItem.Action(Text.string(R.string.price_alarm_add)) { onAddAlarm() },
        modifier = modifier,
    )
}

/** The instrument's alarms that the list shows: active ones only. */
internal fun List<PriceAlarm>.activeFor(instrumentId: String): List<PriceAlarm> =
    filter { it.instrumentId == instrumentId && it.status == PriceAlarmStatus.StatusActive }

/**
 * A target price field; the button sets the alarm once the text is a price above zero.
 */
@Composable
internal fun PriceInput(onSetAlarm: (Float) -> Unit, modifier: Modifier = Modifier) {
    var text by rememberSaveable { mutableStateOf("") }
    val price = text.replace(',', '.').toFloatOrNull()?.takeIf { it > 0f }
    ListScreen(
        title = Text.string(R.string.price_alarm_input_title),
        items = if (price != null) listOf(ListItem.Action(Text.string(R.string.price_alarm_set)) { onSetAlarm(price) }) else emptyList(),
        modifier = modifier,
    ) {
        TextInput(text, { text = it }, Text.string(R.string.price_alarm_input_hint), keyboardType = KeyboardType.Decimal)
    }
}
