/*
 * Hosts the instrument list on a modal stack. It starts from either the plain list or a
 * search-term list, depending on args.searchMode, and pushes an instrument screen on top when a
 * row is tapped. Its factories come from the instrument list subcomponent, injected in onCreate.
 */
package de.lanrovo.instrumentlist.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.app.R
import de.lanrovo.derivativessearch.navigation.DerivativeSearchFactory
import de.lanrovo.filterinstruments.navigation.FilterInstrumentListsArgs
import de.lanrovo.filterinstruments.navigation.Target
import de.lanrovo.instrument.navigation.InstrumentFactory
import de.lanrovo.instrumentlist.di.instrumentListComponent
import de.lanrovo.instrumentlist.presentation.InstrumentSearchNode
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.mlp.ModalElements
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * The filterable instrument list: the instruments of the args' type (or, in the show-more mode,
 * those matching a search term), each opening its instrument screen in the args' display mode.
 */
class FilterInstrumentsRootNode(
    context: NodeContext,
    private val args: FilterInstrumentListsArgs,
    private val modalStack: ModalStack<Target> = ModalStack(
        when (val mode = args.searchMode) {
            is FilterInstrumentListsArgs.SearchMode.SearchShowMore -> Target.InstrumentSearchMore(args, args.instrumentDisplayMode, mode.searchTerm)
            else -> Target.MainScreen(args)
        },
        context.savedState,
    ),
) : NavigationNode<Target>(context, modalStack) {

    // Set by instrumentListComponent().inject in onCreate and read in resolve.
    @Inject
    lateinit var instrumentFactory: InstrumentFactory

    @Inject
    lateinit var derivativeSearchFactory: DerivativeSearchFactory

    override fun onCreate() {
        // Injection comes before super.onCreate, so the lateinit factories are set before any
        // later step can reach resolve.
        instrumentListComponent().inject(this)
        super.onCreate()
    }

    // Both list targets resolve to the same search node; the main screen simply searches with an
    // empty term.
    override fun resolve(target: Target, context: NodeContext): NavNode = when (target) {
        is Target.MainScreen -> list(context, target.args, "")
        is Target.InstrumentSearchMore -> list(context, target.args, target.searchTerm)
        is Target.Instrument -> instrumentFactory.create(context, target.instrumentId, target.mode)
        is Target.InstrumentDerivative -> derivativeSearchFactory.create(context, target.args)
    }

    // The title comes from resources through the child context. Each tapped instrument id is
    // pushed as Target.Instrument with args.instrumentDisplayMode, which resolve then passes to
    // instrumentFactory as the mode.
    private fun list(context: NodeContext, args: FilterInstrumentListsArgs, searchTerm: String): NavNode =
        InstrumentSearchNode(
            context,
            context.interop.resources.getString(R.string.instrument_list_title),
            args.instrumentType,
            searchTerm,
        ) { modalStack.push(Target.Instrument(it, args.instrumentDisplayMode)) }

    @Composable
    override fun View(modifier: Modifier) = ModalElements(modalStack, modifier)
}
