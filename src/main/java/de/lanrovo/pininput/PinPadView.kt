/*
 * Stateless composable PIN pad: the caller supplies how many digits are entered, the message and
 * the loading flag, and receives key presses through onDigit and onDelete. The keys come from a
 * grid of rows of numbers in which null leaves an empty cell and -1 stands for delete, so the
 * bottom row is blank, 0 and delete.
 */
package de.lanrovo.pininput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText

/**
 * A four digit PIN pad: the digits entered so far as dots, the keys, and a message.
 */
@Composable
fun PinPadView(
    title: String,
    enteredDigits: Int,
    error: String?,
    loading: Boolean,
    onDigit: (Int) -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    back: (() -> Unit)? = null,
    extra: @Composable ColumnScope.() -> Unit = {},
) {
    FeatureScreen(title = title, subtitle = subtitle, modifier = modifier, onBack = back) {
        // Filled dots mark entered digits and hollow ones the rest, e.g. 3 entered gives ●●●○. The
        // hollow count is clamped at zero, so values above PIN_LENGTH show only filled dots.
        FeatureText("●".repeat(enteredDigits) + "○".repeat((PIN_LENGTH - enteredDigits).coerceAtLeast(0)))
        FeatureError(error)
        // The loading flag adds an ellipsis line and also disables every key below.
        if (loading) FeatureText("…")
        listOf(listOf(1, 2, 3), listOf(4, 5, 6), listOf(7, 8, 9), listOf(null, 0, -1)).forEach { keys ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(dp8)) {
                keys.forEach { key ->
                    when (key) {
                        // The weighted empty box keeps 0 in the middle column, lined up under 2, 5
                        // and 8.
                        null -> Box(Modifier.weight(1f))
                        -1 -> FeatureButton(stringResource(R.string.pin_delete), Modifier.weight(1f), enabled = !loading, onClick = onDelete)
                        else -> FeatureButton(key.toString(), Modifier.weight(1f), enabled = !loading) { onDigit(key) }
                    }
                }
            }
        }
        // Caller content is placed below the keys.
        extra()
    }
}

private val dp8 = androidx.compose.ui.unit.Dp(8f)

/**
 * Shared by NewPinViewModel and the PinPadView overload that wraps the app's PIN view models.
 */
const val PIN_LENGTH = 4
