/*
 * Runs the search as the bottom of a modal stack. The stack starts with the main screen for the
 * given arguments, and selecting a derivative pushes an Instrument target whose node comes from
 * the injected factory. View draws each visible entry under its own key, with a transition whose
 * end it reports through a handler.
 */
package de.lanrovo.derivativessearch.navigation

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.derivativessearch.di.derivativesSearchComponent
import de.lanrovo.derivativessearch.presentation.search.DerivativesSearchNode
import de.lanrovo.instrument.navigation.InstrumentFactory
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.impl.modalstack.transitions.rememberModalTransitionHandler
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.transition.TransitionState
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The derivatives search of one underlying: the search screen, with the instruments it opens as
 * modals over it.
 */
class DerivativesSearchRootNode(
    context: NodeContext,
    args: DerivativesSearchArgs,
    private val modalStack: ModalStack<Target> = ModalStack(Target.MainScreen(args), context.savedState),
) : NavigationNode<DerivativesSearchRootNode.Target>(context, modalStack) {

    /**
     * The stack's entries. Both kinds are Parcelable, because the stack is built over the
     * context's saved state.
     */
    sealed class Target : Parcelable {
        @Parcelize
        data class MainScreen(val args: DerivativesSearchArgs) : Target()

        @Parcelize
        data class Instrument(val isin: String) : Target()
    }

    @Inject
    lateinit var instrumentFactory: InstrumentFactory

    /**
     * Injects before the base onCreate, so instrumentFactory is already set when an Instrument
     * target is resolved; reading the lateinit earlier throws.
     */
    override fun onCreate() {
        derivativesSearchComponent().inject(this)
        super.onCreate()
    }

    /**
     * The main screen's callback receives an ISIN and pushes it as a new Instrument target, so a
     * tap on a result opens that instrument as a modal over the search.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode = when (target) {
        is Target.MainScreen -> DerivativesSearchNode(context, target.args) { modalStack.push(Target.Instrument(it)) }
        is Target.Instrument -> instrumentFactory.create(context, target.isin)
    }

    @Composable
    override fun View(modifier: Modifier) {
        val scope = rememberCoroutineScope()
        val density = LocalDensity.current
        // Starts at zero and is filled by the Box's size handler, so a transition built before the
        // first layout sees a zero size.
        val elementsSize = remember { mutableStateOf(IntSize.Zero) }
        val transitionHandler = rememberModalTransitionHandler()
        // Remembered per stack, so the renderer survives recomposition and is rebuilt only when
        // the stack instance changes.
        val renderer = remember(modalStack) { ModalContentRenderer(this, true, ModalEntryHandler(scope, this)) }
        val screenState by modalStack.screenState.subscribeAsState(null)
        Box(modifier.fillMaxSize().onSizeChanged(ModalSizeChangeHandler(elementsSize))) {
            // Nothing is drawn until the stack has emitted a first state.
            val state = screenState ?: return@Box
            state.visible.forEach { entry ->
                key(entry.key.id) {
                    val child = remember(entry.key.id) { getOrCreateChild(entry.key) }
                    // Remembered per entry, so the size is read when the entry appears or changes,
                    // not on every recomposition.
                    val transitionState = remember(entry) {
                        TransitionState(ModalSizeProvider(density, elementsSize)(), entry.sourceState, entry.destinationState)
                    }
                    val transition = transitionHandler.handle(transitionState, ModalTransitionFinishedHandler(this@DerivativesSearchRootNode, entry))
                    // a class whose supertype is a composable function type lacks the generic bridge of the function
                    // interface (Kotlin 2.2's Compose plugin), so a decorator's call of it fails: it is called directly
                    renderer(entry, state, transition.transitionModifier) { ModalComposeContent(child)() }
                }
            }
        }
    }
}
