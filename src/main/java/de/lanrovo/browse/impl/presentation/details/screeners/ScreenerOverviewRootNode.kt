/*
 * Hosts a modal navigation stack of parcelable targets, starting from the overview screen, and
 * turns each target into a child node. The stack is built with the context's saved state, and
 * onCreate injects the two factories before the parent's creation logic runs. resolve hands the
 * same stack to the overview node, so that node can push watchlist or screener-detail targets
 * here, which the injected factories then build.
 */
package de.lanrovo.browse.impl.presentation.details.screeners

import android.os.Parcelable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.lanrovo.browse.impl.presentation.details.screeners.overview.ScreenersOverviewNode
import de.lanrovo.browse.impl.presentation.details.screeners.overview.ScreenersOverviewNodeArgs
import de.lanrovo.browse.screener.ScreenerDetailsArgs
import de.lanrovo.browse.screener.ScreenerDetailsNodeFactory
import de.lanrovo.coreandroid.di.ComponentHolder
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.mlp.ModalElements
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.ParentNode
import de.lanrovo.watchlist.v2.navigation.WatchlistArgs
import de.lanrovo.watchlist.v2.navigation.WatchlistNodeFactory

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

/**
 * Root node of the screeners overview.
 * It manages modal navigation between the overview, watchlists and screener details.
 */
class ScreenerOverviewRootNode(
    context: NodeContext,
    screenersOverviewNodeArgs: ScreenersOverviewNodeArgs,
    private val modalStack: ModalStack<Target> =
        ModalStack(
            initialElement = Target.MainScreen(screenersOverviewNodeArgs),
            savedState = context.savedState
        )
) : ParentNode<ScreenerOverviewRootNode.Target>(context, modalStack) {

    /**
     * Set only by the injection in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var watchlistNodeFactory: WatchlistNodeFactory

    @Inject
    lateinit var screenerDetailsNodeFactory: ScreenerDetailsNodeFactory

    /**
     * Sealed and parcelable, so every stack entry can be written into saved state and resolve's
     * when needs no else branch.
     */
    sealed class Target : Parcelable {

        @Parcelize
        data class MainScreen(
            val screenersOverviewNodeArgs: ScreenersOverviewNodeArgs
        ) : Target()

        @Parcelize
        data class Watchlist(val watchlistArgs: WatchlistArgs.Watchlist) : Target()

        @Parcelize
        data class ScreneerDetails(val screenerArgs: ScreenerDetailsArgs) : Target()
    }

    @Composable
    override fun View(modifier: Modifier) {
        ModalElements(modalStack, modifier.fillMaxSize())
    }

    override fun onCreate() {
        // single() throws if no registered component, or more than one, implements the parent
        // component.
        ComponentHolder.components
            .filterIsInstance<ScreenersDetailComponent.ParentComponent>()
            .single()
            .screenersDetailComponentFactory
            .create(this)
            .inject(this)

        // Injection runs first so both factories are set before the parent's creation logic runs.
        super.onCreate()
    }

    /**
     * A new Target subclass makes this when fail to compile until it gets a branch; MainScreen
     * shares modalStack so the overview can open further targets.
     */
    override fun resolve(target: Target, context: NodeContext): Node =
        when (target) {
            is Target.MainScreen -> ScreenersOverviewNode(
                context = context,
                screenersOverviewNodeArgs = target.screenersOverviewNodeArgs,
                modalStack = modalStack
            )

            is Target.Watchlist -> {
                watchlistNodeFactory.create(
                    modalContext = context,
                    args = target.watchlistArgs
                )
            }

            is Target.ScreneerDetails -> {
                screenerDetailsNodeFactory.create(
                    context = context,
                    args = target.screenerArgs
                )
            }
        }
}
