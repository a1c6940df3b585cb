package de.lanrovo.designsystemmlp.pattern.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog as WindowDialog
import de.lanrovo.designsystem.common.foundation.UiText
import de.lanrovo.designsystemmlp.foundation.TRTheme

/**
 * What a dialog shows: an optional title, its message and the label of its one button.
 */
data class DialogState(
    val title: UiText?,
    val message: UiText,
    val buttonText: UiText,
)

/** The dialog patterns of the design system. */
object Dialog

/** The same patterns, under the name older screens use. */
object Dialogs

/**
 * A plain dialog; its button and a dismiss from outside both call [onDismissRequest].
 */
@Composable
fun Dialog.Default(state: DialogState, onDismissRequest: () -> Unit) {
    val resources = LocalContext.current.resources
    WindowDialog(onDismissRequest = onDismissRequest) {
        Column(Modifier.background(TRTheme.colors.surface).padding(24.dp)) {
            state.title?.let { BasicText(it.resolve(resources), style = TRTheme.title) }
            BasicText(state.message.resolve(resources), Modifier.padding(vertical = 16.dp), style = TRTheme.body)
            BasicText(
                state.buttonText.resolve(resources),
                Modifier
                    .background(TRTheme.colors.accent)
                    .clickable(onClick = onDismissRequest)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                style = TRTheme.body.copy(color = TRTheme.colors.onAccent),
            )
        }
    }
}

@Composable
fun Dialogs.Default(state: DialogState, onDismissRequest: () -> Unit) = Dialog.Default(state, onDismissRequest)
