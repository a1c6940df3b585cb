/*
 * Reads the pixel size kept in the shared state and converts it to dp with the given density.
 */
package de.lanrovo.derivativessearch.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import de.lanrovo.navigation.composable.ComposableElements

internal class ModalSizeProvider(
    private val density: Density,
    private val state: MutableState<IntSize>,
) : () -> DpSize {
    /**
     * For example, 300x600 px at density 2 gives 150x300 dp.
     */
    override fun invoke(): DpSize = with(density) { ComposableElements.readElementsSize(state).toSize().toDpSize() }
}
