/*
 * Shows the country-of-residence onboarding step, with a country search that opens over it as a
 * modal. The node injects its dependencies in onCreate, builds its view model lazily from the
 * injected factory and the args, and routes two view model outputs: one leaves the step through
 * next with account types, the other pushes a search target onto the modal stack. View draws each
 * visible stack entry with its own transition and decorator, and resolve turns each target into a
 * child node. Picking a country in the search writes it back to the view model and pops the modal.
 */
package de.lanrovo.onboarding.v2.impl.countryresidence.presentation.ui

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.common.feature.models.Region
import de.lanrovo.countrysearch.v2.domain.CountryModel
import de.lanrovo.countrysearch.v2.presentation.ui.CountrySearchNode
import de.lanrovo.coreandroid.di.ComponentHolder
import de.lanrovo.coreandroid.extensions.toOptional
import de.lanrovo.coreandroid.tracking.event.id
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.NavStack
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.impl.modalstack.transitions.rememberModalTransitionHandler
import de.lanrovo.navigation.core.plugin.OnDismissPlugin
import de.lanrovo.navigation.mlp.MainScreenDecorator
import de.lanrovo.navigation.mlp.ModalDecorator
import de.lanrovo.navigation.mlp.ModalNodeSize
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.lifecycle.ViewModelOwnerNode
import de.lanrovo.navigation.node.node
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.onboarding.v2.impl.countryresidence.domain.CountrySearchUseCase
import de.lanrovo.onboarding.v2.impl.countryresidence.presentation.CountryResidenceArgs
import de.lanrovo.onboarding.v2.impl.countryresidence.presentation.CountryResidenceViewModel
import de.lanrovo.onboarding.v2.impl.countryresidence.presentation.CountryResidenceViewModelType
import de.lanrovo.onboarding.v2.impl.di.OnboardingComponent
import de.lanrovo.tracking.events.CountryResidenceScreenEvents
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import javax.inject.Inject
import de.lanrovo.onboarding.v2.impl.countryresidence.presentation.ui.CountryResidenceNode.Target

/**
 * Navigation node whose stack is a ModalStack starting at MainScreen, restored from the context's
 * saved state; next and back are the parent's callbacks for leaving the step forward or backward.
 */
class CountryResidenceNode(
    context: NodeContext,
    private val args: CountryResidenceArgs,
    private val modalStack: ModalStack<Target> = ModalStack(
        Target.MainScreen,
        savedState = context.savedState,
    ),
    private val next: (accountTypes: List<String>) -> Unit,
    private val back: () -> Unit,
) : NavigationNode<CountryResidenceNode.Target>(
    context,
    modalStack,
), ViewModelOwnerNode<CountryResidenceViewModelType> {

    /**
     * Set by the inject call in onCreate; reading it earlier, for example through viewModel,
     * throws because it is lateinit.
     */
    @Inject
    lateinit var viewModelFactory: CountryResidenceViewModel.Factory

    /**
     * Also injected in onCreate and only read when resolve builds the search node.
     */
    @Inject
    lateinit var countrySearchUseCase: CountrySearchUseCase

    /**
     * Built on first access from the injected factory and args; ViewModelProvider returns the
     * instance already held for this owner if one exists.
     */
    override val viewModel: CountryResidenceViewModel by lazy {
        val factory = CountryResidenceViewModel.provideFactory(viewModelFactory, args)
        ViewModelProvider(this, factory).get(CountryResidenceViewModel::class.java)
    }

    /**
     * Injection runs before super.onCreate and before the outputs are read, so both lateinit
     * fields are set before the lazy viewModel needs them; single throws if no ParentComponent or
     * more than one is registered.
     */
    override fun onCreate() {
        ComponentHolder.components
            .filterIsInstance<OnboardingComponent.ParentComponent>()
            .single()
            .onboardingComponentFactory
            .create(interop.activity)
            .inject(this)
        super.onCreate()
        // Each account type list emitted by the view model is passed straight to next.
        viewModel.output
            .proceedToNextScreen
            .consume { accountTypes ->
                next(accountTypes)
            }
        // Opening the search pushes a modal target carrying the current selection, so the search
        // can start with it preselected.
        viewModel.output
            .openCountrySearchListOutput
            .consume { selectedCountry ->
                modalStack.push(Target.CountrySearchScreen(selectedCountry))
            }
    }

    /**
     * Content of the MainScreen target; the screen's back action calls the parent's back callback
     * directly, not the modal stack.
     */
    @Composable
    private fun MainNode() {
        CountryResidenceScreenView(
            viewModel = viewModel,
            onBack = back
        )
    }

    /**
     * Tracking name taken from the screen event's id.
     */
    override fun screenName(): String = CountryResidenceScreenEvents.screenEvent().id

    /**
     * Renders the modal stack: reads the current screen state, sizes and pads a container, and
     * draws each visible entry inside its transition and decorator.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val isMultiLevel = false
        val fillMaxSizeModifier = Modifier.fillMaxSize()
        val modalTransitionHandler = rememberModalTransitionHandler()
        val scope = rememberCoroutineScope()

        // Notifies the entry's node of the dismissal and, if requested, removes the entry from the modal stack
        val dismiss: (removeEntry: Boolean, isUserInitiated: Boolean, entry: NavElement<Target, out ModalStack.ModalEntryState>) -> Unit =
            remember(modalStack) {
                { removeEntry, _, entry ->
                    scope.launch {
                        // The child is told about the dismissal before its entry is popped; when
                        // removeEntry is false it is only notified and stays on the stack.
                        // isUserInitiated is accepted but not used here.
                        val child = getChild(entry.key)
                        if (child is OnDismissPlugin) {
                            child.onDismiss()
                        }
                        if (removeEntry) {
                            (stack as ModalStack<Target>).modalPop(entry)
                        }
                    }
                }
            }

        // Wraps each entry in a main-screen or modal decoration, recreated only when modalStack
        // changes; branches are checked in order and the first match wins.
        val decorator: @Composable (
            NavElement<Target, out ModalStack.ModalEntryState>,
            NavStack.ScreenState<Target, out ModalStack.ModalEntryState>,
            Modifier,
            @Composable () -> Unit,
        ) -> Unit = remember(modalStack) {
            { entry, screen, entryModifier, content ->
                val child = getChild(entry.key)
                // A missing child or config counts as dismissible and not fit-height, since null
                // never equals FitHeightSize.
                val nonDismissible = child?.modalNodeConfig?.isNonDismissible ?: false
                val isFitHeight = child?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize
                val entryNode = getChild(entry.key)
                val parentNode = parent
                // Position among visible entries; an entry not in the list gives -1, so neither
                // isFirst nor isSecond holds.
                val index = screen.visible.indexOf(entry)
                val isFirst = index == 0
                val isSecond = index == 1
                if (isMultiLevel && isFirst) {
                    val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                    val onDismiss = remember(dismiss, entry) { { dismiss(true, false, entry) } }
                    MainScreenDecorator(
                        content = content,
                        isMainScreen = true,
                        isStashed = isStashed,
                        entry = entry,
                        onDismiss = onDismiss,
                        isInBackStack = false,
                    )
                } else if (entryNode is NavigationNode<*> &&
                    entryNode.stack is ModalStack<*> &&
                    parentNode?.stack !is BackStack<*>
                ) {
                    // An entry whose node has its own modal stack, under a parent that is not a
                    // BackStack, gets main-screen decoration that reflects whether it is stashed.
                    val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                    val onDismiss = remember(dismiss, entry) { { dismiss(true, false, entry) } }
                    MainScreenDecorator(
                        content = content,
                        isStashed = isStashed,
                        entry = entry,
                        onDismiss = onDismiss,
                        isInBackStack = false,
                    )
                } else if (parentNode?.stack is BackStack<*> && isFirst) {
                    // When the parent is a BackStack, only the bottom entry takes this branch and
                    // is marked as living in a back stack.
                    val onDismiss = remember(dismiss, entry) { { dismiss(true, false, entry) } }
                    MainScreenDecorator(
                        content = content,
                        entry = entry,
                        onDismiss = onDismiss,
                        isInBackStack = true,
                    )
                } else {
                    // Every other entry gets modal decoration.
                    val isParentBackStack = parentNode?.stack is BackStack<*>
                    // && binds tighter than ||, so this reads (parent is root and entry is first)
                    // or (this node is root and entry is second); with a root node and visible [A,
                    // B], B is root level.
                    val isRootLevel = parentNode != null && parentNode.isRoot && isFirst || isRoot && isSecond
                    val isDeepLevel = isMultiLevel && screen.visible.indexOf(entry) > 2
                    // Unlike the other branches, which always remove with (true, false), this
                    // callback passes the decorator's own removeEntry and isUserInitiated through.
                    val onDismiss = remember(dismiss, entry) {
                        { removeEntry: Boolean, isUserInitiated: Boolean ->
                            dismiss(removeEntry, isUserInitiated, entry)
                        }
                    }
                    ModalDecorator(
                        entry,
                        content,
                        onDismiss,
                        isRootLevel,
                        isDeepLevel,
                        entryModifier,
                        isParentBackStack,
                        nonDismissible,
                        isFitHeight,
                    )
                }
            }
        }

        val density = LocalDensity.current
        // Stays 0x0 until onSizeChanged reports the first measured size.
        var containerSizeState by remember { mutableStateOf(IntSize(0, 0)) }
        // Converted to dp with the density read at composition, and recomputed whenever the
        // measured pixel size changes.
        val dpSize by remember(containerSizeState) {
            derivedStateOf {
                with(density) { containerSizeState.toSize().toDpSize() }
            }
        }
        // Starts as null, so nothing is drawn until the stack emits its first state.
        val currentScreen by modalStack.screenState.subscribeAsState(null)
        // The last visible entry is the top one; it alone decides whether the container goes full
        // screen.
        val topKey = currentScreen?.visible?.lastOrNull()?.key
        // Full screen only if the top child resolves and reports it; an empty stack or unresolved
        // child keeps the default.
        val isContainerFullscreen = if (topKey != null) {
            getChild(topKey)?.isFullScreen() ?: false
        } else {
            false
        }
        Box(
            modifier = Modifier
                .then(
                    if (isContainerFullscreen) {
                        // A full-screen top entry gets only status bar padding; any other case
                        // fills the available size.
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else {
                        fillMaxSizeModifier
                    },
                )
                .onSizeChanged { size ->
                    containerSizeState = size
                },
        ) {
            currentScreen?.let { screenSnapshot ->
                for (element in screenSnapshot.visible) {
                    // Keying by entry id keeps each entry's remembered state tied to that entry
                    // when the visible list changes.
                    key(element.key.id) {
                        val child = getChild(element.key)
                        // Starts from this entry's own fit-height setting and may be replaced by
                        // the entry above it.
                        var childWantsFullScreen =
                            if (child != null) {
                                child.isFitHeightSize()
                            } else {
                                false
                            }
                        // Index of the entry directly above this one; for the top entry it equals
                        // the list size.
                        val nextIndex = screenSnapshot.visible.indexOf(element) + 1
                        // The entry above decides the transition; an unresolved node falls back to the modal one
                        val transitionHandler: TransitionHandler<ModalStack.ModalEntryState> = run {
                            // With visible [A, B], A has nextIndex 1 < 2, so B's setting picks A's
                            // transition; B has nextIndex 2, so its own setting is used.
                            if (screenSnapshot.visible.size > nextIndex) {
                                val nextChild = getChild(screenSnapshot.visible[nextIndex].key)
                                    ?: return@run modalTransitionHandler
                                childWantsFullScreen = nextChild.isFitHeightSize()
                            }
                            if (childWantsFullScreen) {
                                // Fit-height chooses the animated transition; anything else uses
                                // the modal transition handler.
                                AnimatedTransition()
                            } else {
                                modalTransitionHandler
                            }
                        }

                        val containerDpSize = dpSize
                        // Resolved once per entry id; getOrCreateChild builds the node if it does
                        // not exist yet.
                        val childNode = remember(element.key.id) {
                            getOrCreateChild(element.key)
                        }
                        // Recreated only when the element object changes, so the container size it
                        // captured is not refreshed by later resizes of the same element.
                        val transitionState =
                            remember(element) {
                                TransitionState(
                                    containerDpSize,
                                    element.sourceState,
                                    element.destinationState,
                                )
                            }
                        // The transition's modifier is passed to the decorator, and when the
                        // transition finishes the stack is told using the entry's id.
                        decorator(
                            element,
                            screenSnapshot,
                            transitionHandler.handle(transitionState) {
                                stack.onTransitionFinished(element.key.id)
                            }.transitionModifier,
                        ) {
                            childNode.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each target to a child node; the search node gets the view model's selection and two
     * callbacks that both close the modal.
     */
    override fun resolve(
        target: Target,
        context: NodeContext,
    ): NavNode {
        return when (target) {
            is Target.CountrySearchScreen -> CountrySearchNode(
                context,
                target.selectedCountry.toOptional(),
                countrySearchUseCase,
                { selectedCountry: CountryModel.CountryModelItem ->
                    viewModel.input.setSelectedCountry(selectedCountry)
                    // The chosen country reaches the view model before the modal is popped.
                    modalStack.pop()
                },
                {
                    // Cancelling the search only pops the modal, leaving the selection unchanged.
                    modalStack.pop()
                },
            )

            // The main screen is a plain composable node that shows MainNode.
            Target.MainScreen -> node(context) {
                MainNode()
            }
        }
    }

    companion object {}

    /**
     * Targets are Parcelable, so they can be written into saved state such as the one the default
     * ModalStack is built with.
     */
    sealed class Target : Parcelable {
        @Parcelize
        object MainScreen : Target()

        /**
         * Carries the currently selected region into the search modal.
         */
        @Parcelize
        data class CountrySearchScreen(val selectedCountry: Region) : Target()
    }
}
