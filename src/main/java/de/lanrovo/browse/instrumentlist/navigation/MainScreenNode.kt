package de.lanrovo.browse.instrumentlist.navigation

import de.lanrovo.browse.instrumentlist.InstrumentListDetailsArgs
import de.lanrovo.browse.instrumentlist.navigation.InstrumentListDetailsRootNode.Target
import de.lanrovo.instrument.navigation.InstrumentMode
import de.lanrovo.instrumentlist.presentation.InstrumentSearchNode
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.NodeContext

/**
 * The instruments of the list's type under the list's title; a tap opens the instrument on the
 * details' own modal stack.
 */
internal class MainScreenNode(
    context: NodeContext,
    args: InstrumentListDetailsArgs,
    modalStack: ModalStack<Target>,
) : InstrumentSearchNode(
    context,
    args.title,
    args.instrumentType,
    "",
    { instrumentId -> modalStack.push(Target.Instrument(instrumentId, InstrumentMode.Default)) },
)
