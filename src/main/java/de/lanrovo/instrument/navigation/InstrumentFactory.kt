package de.lanrovo.instrument.navigation

import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext

/**
 * Opens the screen of one instrument, in the given mode, as a child of the calling flow.
 */
interface InstrumentFactory {
    fun create(context: NodeContext, instrumentId: String, mode: InstrumentMode = InstrumentMode.Default): NavNode
}
