/*
 * Runs the onboarding address step as a modal stack that starts on manual address entry, with
 * autocomplete and country search pushed on top as modals. resolve turns each Target into a child
 * node: manual-address events either call the next/back callbacks or push a new Target, and the
 * autocomplete and country search children are wrapped with startForResult and pop themselves off
 * the stack. View subscribes to the stack's screen state and draws every visible entry in one Box.
 * For each entry it picks a transition and a decorator based on its position and the parent's
 * stack type. onCreate must run injection before resolve is asked for a CountrySearch child,
 * because that child needs countrySearchUseCase.
 */
package de.lanrovo.onboarding.v2.impl.address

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

import de.lanrovo.addressinput.domain.CountrySearchUseCase
import de.lanrovo.addressinput.presentation.manual.ManualAddressEvent
import de.lanrovo.addressinput.presentation.manual.ManualAddressResults
import de.lanrovo.addressinput.presentation.navigation.AddressInputArgs
import de.lanrovo.common.feature.models.Region
import de.lanrovo.countrysearch.v2.domain.CountryModel
import de.lanrovo.countrysearch.v2.presentation.ui.CountrySearchNode
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.extensions.toOptional
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.NavStack
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.impl.modalstack.transitions.rememberModalTransitionHandler
import de.lanrovo.navigation.core.plugin.DismissablePlugin
import de.lanrovo.navigation.mlp.MainScreenDecorator
import de.lanrovo.navigation.mlp.ModalDecorator
import de.lanrovo.navigation.mlp.ModalNodeSize
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.result.startForResult
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.onboarding.v2.impl.address.autocomplete.AutocompleteAddressNode
import de.lanrovo.onboarding.v2.impl.address.manual.ManualAddressNode
import de.lanrovo.onboarding.v2.impl.di.OnboardingComponent

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import de.lanrovo.onboarding.v2.impl.address.OnboardingAddressNode.Target

/**
 * By default the stack starts with a manual-address entry that has no initial input, and it is
 * given context.savedState. The same modalStack is handed to the NavigationNode superclass and
 * used directly for push and pop.
 */
internal class OnboardingAddressNode(
    context: NodeContext,
    private val next: () -> Unit,
    private val back: () -> Unit,
    private val modalStack: ModalStack<Target> = ModalStack(
        initialElement = Target.ManualAddress(params = AddressInputArgs.ManualAddressArgs.NoInitialAddressInput),
        savedState = context.savedState,
    ),
) : NavigationNode<OnboardingAddressNode.Target>(context, modalStack) {

    /**
     * Set only by inject(this) in onCreate; resolving a CountrySearch target before that throws,
     * because the property is lateinit.
     */
    @Inject
    lateinit var countrySearchUseCase: CountrySearchUseCase

    override fun onCreate() {
        // single() throws if the app holds no OnboardingComponent.ParentComponent or more than
        // one, so onboarding cannot start without exactly one.
        AppDiHolder.components
            .filterIsInstance<OnboardingComponent.ParentComponent>()
            .single()
            .onboardingComponentFactory
            .create(interop.activity)
            .inject(this)

        // Injection happens first, so the field is already set when the base class's onCreate
        // runs.
        super.onCreate()
    }

    /**
     * Only the two modal targets are wrapped with startForResult, each with its own
     * ManualAddressResults key. The manual-address node instead reports plain events that this
     * node turns into callbacks or pushes.
     */
    override fun resolve(
        target: Target,
        context: NodeContext,
    ): NavNode = when (target) {
        is Target.AutocompleteAddress -> startForResult(
            AutocompleteAddressNode(
                nodeContext = context,
                params = target.params,
                navigateToPreviousScreen = modalStack::pop,
            ),
            ManualAddressResults.ManualAddressSubmit,
        )

        is Target.ManualAddress -> ManualAddressNode(
            nodeContext = context,
            params = target.params,
            event = { event ->
                when (event) {
                    is ManualAddressEvent.AddressSubmitted -> next()
                    // Back and close both leave the step through back(), and a submit goes on
                    // through next(). The two request events push a new modal that carries the
                    // event's address and region, or the currently selected region.
                    ManualAddressEvent.BackClicked, ManualAddressEvent.Closed -> back()
                    is ManualAddressEvent.AutocompleteByAddress -> modalStack.push(
                        Target.AutocompleteAddress(
                            params = AddressInputArgs.AutocompleteAddressArgs.AutocompleteByAddressArgs(
                                event.address,
                                event.region,
                            ),
                        ),
                    )

                    is ManualAddressEvent.CountrySearchRequested -> modalStack.push(
                        Target.CountrySearch(selectedCountry = event.selectedRegion),
                    )
                }
            },
        )

        is Target.CountrySearch -> startForResult(
            CountrySearchNode(
                context = context,
                selectedCountry = target.selectedCountry.toOptional(),
                countrySearchUseCase = countrySearchUseCase,
                onItemClicked = { _: CountryModel.CountryModelItem -> modalStack.pop() },
                onCloseClicked = modalStack::pop,
            ),
            ManualAddressResults.CountrySearchResult,
        )
    }

    /**
     * Draws the visible modal entries itself rather than through a shared container, choosing per
     * entry the transition, the decorator and the outer padding.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        // Default transition for every entry unless a fit-height node calls for AnimatedTransition
        // further down.
        val modalTransitions = rememberModalTransitionHandler()

        val scope = rememberCoroutineScope()
        // Runs the child's DismissablePlugin.onDismiss, if it has one, in a coroutine, and pops
        // the entry only when dismissed is true; the stashed flag is ignored. It is remembered per
        // modalStack so the decorators keep a stable callback.
        val onEntryDismissed: (dismissed: Boolean, stashed: Boolean, NavElement<Target, ModalStack.ModalEntryState>) -> Unit =
            remember(modalStack) {
                { dismissed, _, entry ->
                    scope.launch {
                        (getChild(entry.key) as? DismissablePlugin)?.onDismiss()
                        // modalPop is given the exact entry, so the entry that was dismissed is
                        // the one removed.
                        if (dismissed) (stack as ModalStack<Target>).modalPop(entry)
                    }
                }
            }

        val showPill = false
        // Wraps each entry in a decorator. The checks run in order, so the first matching branch
        // wins.
        val content: @Composable (
            NavElement<Target, ModalStack.ModalEntryState>,
            NavStack.ScreenState<Target, ModalStack.ModalEntryState>,
            Modifier,
            nodeWrapper: @Composable () -> Unit,
        ) -> Unit =
            remember(modalStack) {
                @Composable
                { entry, state, elementModifier, nodeWrapper ->
                    val target = getChild(entry.key)

                    // A missing child or missing config counts as dismissible.
                    val isNonDismissible = target?.modalNodeConfig?.isNonDismissible ?: false
                    val modalNodeSize = target?.modalNodeConfig?.modalNodeSize
                    // A null size, when there is no child or no config, gives false.
                    val isHeightSized = modalNodeSize == ModalNodeSize.FitHeightSize
                    val entryNode = getChild(entry.key)
                    val parentNode = parent
                    // indexOf returns -1 for an entry that is not visible, which makes both flags
                    // false. With visible [manual, country], manual has index 0 (inModalStack) and
                    // country has index 1 (isLastScreen).
                    val index = state.visible.indexOf(entry)
                    val inModalStack = index == 0
                    val isLastScreen = index == 1

                    if (showPill && inModalStack) {
                        MainScreenDecorator(
                            content = nodeWrapper,
                            isMainScreen = true,
                            isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED,
                            entry = entry,
                            onDismiss = remember(onEntryDismissed, entry) {
                                {
                                    // Main-screen decorators always report dismissed=true and
                                    // stashed=false, so any dismissal through them pops the entry.
                                    onEntryDismissed(
                                        true,
                                        false,
                                        entry,
                                    )
                                }
                            },
                            isInBackStack = false,
                        )
                    } else if (entryNode is NavigationNode<*> &&
                        entryNode.stack is ModalStack<*> &&
                        parentNode?.stack !is BackStack<*>
                    ) {
                        // Chosen when the child is itself a NavigationNode built on a ModalStack
                        // and this node's parent is not on a BackStack.
                        MainScreenDecorator(
                            content = nodeWrapper,
                            isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED,
                            entry = entry,
                            onDismiss = remember(onEntryDismissed, entry) {
                                {
                                    onEntryDismissed(
                                        true,
                                        false,
                                        entry,
                                    )
                                }
                            },
                            isInBackStack = false,
                        )
                    } else if (parentNode?.stack is BackStack<*> && inModalStack) {
                        // Chosen for the bottom entry when this node's parent is on a BackStack.
                        MainScreenDecorator(
                            content = nodeWrapper,
                            entry = entry,
                            onDismiss = remember(onEntryDismissed, entry) {
                                {
                                    onEntryDismissed(
                                        true,
                                        false,
                                        entry,
                                    )
                                }
                            },
                            isInBackStack = true,
                        )
                    } else {
                        val isChildOfBackstack = parentNode?.stack is BackStack<*>
                        // True when the parent is the root and this is the bottom entry, or when
                        // this node is the root and this is the second entry. For example, a root
                        // node with visible [manual, country] marks country as over the main
                        // screen.
                        val transitionState = (parentNode != null && parentNode.isRoot && inModalStack) ||
                            (isRoot && isLastScreen)
                        val shouldShowPill = showPill && state.visible.indexOf(entry) > 2
                        // This is the only branch that uses elementModifier, so only
                        // ModalDecorator entries get the transition modifier. Its onDismiss passes
                        // both flags on unchanged.
                        ModalDecorator(
                            entry = entry,
                            content = nodeWrapper,
                            onDismiss = remember(onEntryDismissed, entry) {
                                { dismissed: Boolean, shouldStash: Boolean ->
                                    onEntryDismissed(
                                        dismissed,
                                        shouldStash,
                                        entry,
                                    )
                                }
                            },
                            isOverMainScreen = transitionState,
                            hasExtraLayer = shouldShowPill,
                            modifier = elementModifier,
                            isInBackStack = isChildOfBackstack,
                            isNonDismissible = isNonDismissible,
                            isFitHeight = isHeightSized,
                        )
                    }
                }
            }

        val density = LocalDensity.current
        // Stays 0x0 until the Box reports its first size.
        var composedSize by remember { mutableStateOf(IntSize(0, 0)) }

        // Keyed on composedSize, so the Dp size is recalculated each time the measured pixel size
        // changes.
        val nodeSize by remember(composedSize) {
            derivedStateOf {
                with(density) { composedSize.toSize().toDpSize() }
            }
        }

        // Null until the stack's first emission; nothing is drawn before that.
        val screenState by modalStack.screenState.subscribeAsState(null)

        // Full-screen modals are padded below the status bar instead of filling the available size
        val topNode = screenState?.visible?.lastOrNull()?.key
        // False when there is no visible entry or its child node does not exist yet.
        val showFullScreen = if (topNode != null) {
            getChild(topNode)?.let { isFullScreen(it) } ?: false
        } else {
            false
        }

        Box(
            modifier = Modifier
                .then(
                    if (showFullScreen) {
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else {
                        Modifier.fillMaxSize()
                    },
                )
                // Capture the composed size
                .onSizeChanged { newSize ->
                    composedSize = newSize
                },
        ) {
            // Entries are drawn in list order inside the Box, so later entries are drawn over
            // earlier ones.
            screenState?.let {
                for (element in it.visible) {
                    // Keying by id keeps each entry's remembered node and transition state when
                    // entries are added or removed around it.
                    key(element.key.id) {
                        // Starts from this entry's own fit-height setting.
                        var hasFitHeight = (getChild(element.key)?.let { child -> isFitHeightSize(child) }) ?: false
                        // For the entry at index 0 of two, nextIndex is 1, so the entry above it
                        // decides the transition.
                        val nextIndex = it.visible.indexOf(element) + 1
                        // The following visible node, if any, decides whether the height-animated transition is used
                        val transition: TransitionHandler<ModalStack.ModalEntryState> = run {
                            // If a later entry exists, its setting replaces this one's. If that
                            // later child has not been created yet, the default handler is
                            // returned at once. With visible [manual, autocomplete(fit)], manual
                            // uses AnimatedTransition, and autocomplete, as the last entry, uses
                            // its own setting.
                            if (it.visible.size > nextIndex) {
                                val nextNode = getChild(it.visible[nextIndex].key) ?: return@run modalTransitions
                                hasFitHeight = isFitHeightSize(nextNode)
                            }
                            if (hasFitHeight) AnimatedTransition() else modalTransitions
                        }
                        val viewableSize = nodeSize
                        // Remembered per id, so each entry's child node is fetched or created once
                        // while it stays visible.
                        val node = remember(element.key.id) { getOrCreateChild(element.key) }
                        // Remembered per element, so the size captured here does not follow later
                        // size changes until the element itself changes.
                        val transitionState = remember(element) {
                            TransitionState(
                                viewableSize,
                                element.sourceState,
                                element.destinationState,
                            )
                        }
                        // The callback reports this entry's id through stack.onTransitionFinished.
                        val handledTransition = transition.handle(transitionState) {
                            stack.onTransitionFinished(element.key.id)
                        }
                        // The child node is composed through nodeWrapper, so the chosen decorator
                        // decides where it appears.
                        content(
                            element,
                            it,
                            handledTransition.transitionModifier,
                        ) {
                            // The node is composed inside the modal's transition content
                            node.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Targets are Parcelable so the stack can be stored in and restored from the node's saved
     * state.
     */
    sealed interface Target : Parcelable {
        @Parcelize
        class AutocompleteAddress(val params: AddressInputArgs.AutocompleteAddressArgs) : Target

        @Parcelize
        class CountrySearch(val selectedCountry: Region) : Target

        @Parcelize
        class ManualAddress(val params: AddressInputArgs.ManualAddressArgs) : Target
    }
}
