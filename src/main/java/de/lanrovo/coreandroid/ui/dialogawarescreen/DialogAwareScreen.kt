package de.lanrovo.coreandroid.ui.dialogawarescreen

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import io.reactivex.rxjava3.core.Observable

/**
 * A screen that shows its content and, over it, the dialog of the latest [dialogEvent] through
 * [dialogButtons]; the dialog goes away when its action calls onActionPerformed.
 */
@Composable
fun <T : Any> DialogAwareScreen(
    modifier: Modifier = Modifier,
    dialogEvent: Observable<T>,
    dialogButtons: @Composable (dialogState: T, onActionPerformed: () -> Unit) -> Unit,
    content: @Composable () -> Unit,
) {
    val shown = remember(dialogEvent) { mutableStateOf<T?>(null) }
    DisposableEffect(dialogEvent) {
        val disposable = dialogEvent.subscribe { shown.value = it }
        onDispose { disposable.dispose() }
    }
    Box(modifier = modifier) {
        content()
        shown.value?.let { dialogButtons(it) { shown.value = null } }
    }
}
