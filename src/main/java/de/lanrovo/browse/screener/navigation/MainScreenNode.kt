package de.lanrovo.browse.screener.navigation

import de.lanrovo.browse.screener.ScreenerDetailsArgs
import de.lanrovo.browse.screener.navigation.ScreenerDetailsRootNode.Target
import de.lanrovo.instrument.navigation.InstrumentMode
import de.lanrovo.instrumentlist.presentation.InstrumentSearchNode
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.NodeContext

/**
 * The instruments of the screener's type under the screener's title; a tap opens the instrument
 * on the details' own modal stack.
 */
internal class MainScreenNode(
    context: NodeContext,
    args: ScreenerDetailsArgs,
    modalStack: ModalStack<Target>,
) : InstrumentSearchNode(
    context,
    args.title,
    args.instrumentType,
    "",
    { instrumentId -> modalStack.push(Target.Instrument(instrumentId, InstrumentMode.Default)) },
)
