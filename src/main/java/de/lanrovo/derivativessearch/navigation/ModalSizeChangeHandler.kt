/*
 * Forwards each measured pixel size into the shared state through writeElementsSize, so
 * ModalSizeProvider can read it back.
 */
package de.lanrovo.derivativessearch.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import de.lanrovo.navigation.composable.ComposableElements

internal class ModalSizeChangeHandler(
    private val state: MutableState<IntSize>,
) : (IntSize) -> Unit {
    override fun invoke(it: IntSize) {
        ComposableElements.writeElementsSize(state, it)
    }
}
