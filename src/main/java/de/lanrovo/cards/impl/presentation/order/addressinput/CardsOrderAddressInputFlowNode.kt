/*
 * Runs the card-order address entry as a navigation node whose back stack moves between an
 * autocomplete search, a manual address form and a country picker. The constructor starts the
 * stack on the screen that matches the variant of the args. resolve turns each stack target into a
 * child node and turns that child's events into pushes, pops or setResult. View draws every
 * visible stack element and picks a transition for each one. onCreate must inject
 * countrySearchUseCase before resolve builds a CountrySearch node.
 */
package de.lanrovo.cards.impl.presentation.order.addressinput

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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

import de.lanrovo.addressinput.domain.CountrySearchUseCase
import de.lanrovo.addressinput.presentation.autocomplete.AutocompleteAddressEvent
import de.lanrovo.addressinput.presentation.manual.ManualAddressEvent
import de.lanrovo.addressinput.presentation.manual.ManualAddressResult
import de.lanrovo.addressinput.presentation.navigation.AddressInputArgs
import de.lanrovo.cards.impl.di.CardsDiModule
import de.lanrovo.cards.impl.presentation.order.addressinput.autocomplete.AutocompleteAddressNode
import de.lanrovo.cards.impl.presentation.order.addressinput.manual.ManualAddressNode
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.extensions.toOptional
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.countrysearch.v2.presentation.ui.CountrySearchNode
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackFader
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.setResult
import de.lanrovo.navigation.node.result.startForResult
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

/**
 * The default backStack starts on Autocomplete or Manual, matching the args variant, and receives
 * savedState so a saved stack can be rebuilt instead of starting fresh.
 */
class CardsOrderAddressInputFlowNode(
    context: NodeContext,
    private val args: CardsOrderAddressInputArgs,
    savedState: Map<String, Any>? = null,
    private val backStack: BackStack<Target> = BackStack(
        initialElement = when (args) {
            is CardsOrderAddressInputArgs.Autocomplete -> Target.AutocompleteAddress(args)
            is CardsOrderAddressInputArgs.Manual -> Target.ManualAddress(args)
        },
        savedState = savedState,
    ),
) : NavigationNode<CardsOrderAddressInputFlowNode.Target>(
    context,
    backStack,
) {

    // Each target holds all the arguments its screen needs, so resolve can rebuild a node from the
    // target alone. @Parcelize makes every target Parcelable.
    sealed interface Target : Parcelable {

        @Parcelize
        class AutocompleteAddress(
            val params: CardsOrderAddressInputArgs.Autocomplete,
        ) : Target

        @Parcelize
        class ManualAddress(
            val params: CardsOrderAddressInputArgs.Manual,
        ) : Target

        /**
         * Holds the region currently chosen in the manual form. resolve passes it to the picker as
         * an Optional.
         */
        @Parcelize
        class CountrySearch(
            val selectedCountry: Region,
        ) : Target
    }

    // Set only in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
    @Inject
    lateinit var countrySearchUseCase: CountrySearchUseCase

    override fun onCreate() {
        // single() throws if no ParentComponent is registered, or if more than one is. Injection
        // runs before super.onCreate(), so the field is already set for any work the base class
        // starts.
        AppDiHolder.components
            .filterIsInstance<CardsDiModule.ParentComponent>()
            .single()
            .cardsComponentFactory
            .create()
            .inject(this)
        super.onCreate()
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(
        modifier: Modifier,
    ) {
        val elementsModifier = Modifier.fillMaxSize()
        val transitionHandler = rememberBackstackFader()
        val density = LocalDensity.current
        // Starts at 0x0 and is updated by onSizeChanged after layout, so any transition built
        // before the first measure gets a zero size.
        var elementSize by remember { mutableStateOf(IntSize(0, 0)) }
        // Recomputed only when elementSize changes. For example, 1080x1920 px at density 3 becomes
        // 360x640 dp.
        val elementDpSize by remember(elementSize) {
            derivedStateOf {
                with(density) { elementSize.toSize().toDpSize() }
            }
        }
        // Stays null until the stack first emits, and nothing is drawn while it is null.
        val screenState by backStack.screenState.subscribeAsState(null)
        val lastKey = screenState?.visible?.lastOrNull()?.key
        // Only the topmost visible element decides this. With no visible element or no child yet,
        // it is false.
        val isFullScreen = lastKey?.let { getChild(it)?.isFullScreen() } ?: false
        Box(
            modifier = Modifier
                .then(
                    if (isFullScreen) {
                        // A full-screen child gets status-bar padding in place of fillMaxSize, so
                        // it lays out below the status bar.
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else {
                        elementsModifier
                    },
                )
                .onSizeChanged { elementSize = it },
        ) {
            screenState?.let { state ->
                state.visible.forEach { element ->
                    key(element.key.id) {
                        // Starts from this element's own child but may be replaced below by the
                        // child stacked above it.
                        var isFitHeight = getChild(element.key)?.isFitHeightSize() ?: false
                        // For visible [A, B], A gets nextIndex 1, so B's child decides A's
                        // transition. B gets 2, past the end, so B keeps its own value.
                        val nextIndex = state.visible.indexOf(element) + 1
                        // The node stacked above decides the transition; the fader is used while it has no child yet.
                        val elementTransitionHandler: TransitionHandler<BackStack.State> = run {
                            // If the element above has no child yet, the fader is returned at
                            // once, skipping the fit-height check.
                            if (state.visible.size > nextIndex) {
                                val nextChild = getChild(state.visible[nextIndex].key)
                                    ?: return@run transitionHandler
                                isFitHeight = nextChild.isFitHeightSize()
                            }
                            // Fit-height screens animate with AnimatedTransition, and all others
                            // fade.
                            if (isFitHeight) AnimatedTransition() else transitionHandler
                        }
                        val transitionSize = elementDpSize
                        // Keyed by element id, so recomposition reuses the same child node instead
                        // of creating a new one each frame.
                        val node = remember(element.key.id) { getOrCreateChild(element.key) }
                        // Remembered per element, so it keeps the size from when the element
                        // appeared. A later size change does not reach it until the element
                        // changes.
                        val info = remember(element) {
                            TransitionState(
                                transitionSize,
                                element.sourceState,
                                element.destinationState,
                            )
                        }
                        // When the handler finishes, it reports the end of the transition for this
                        // element's id to the stack.
                        val handlerState = elementTransitionHandler.handle(info) {
                            stack.onTransitionFinished(element.key.id)
                        }
                        Box(
                            modifier = handlerState.transitionModifier,
                            content = {
                                node.Compose()
                            },
                        )
                    }
                }
            }
        }
    }

    // Each target becomes its own child node. Every autocomplete outcome pushes a manual form with
    // false as the second argument: a request for manual input opens it empty, a selected address
    // id opens it prefilled from that id, and a selected address opens it prefilled with that
    // address.
    override fun resolve(
        target: Target,
        context: NodeContext,
    ): NavNode = when (target) {
        is Target.ManualAddress -> ManualAddressNode(
            context,
            target.params,
        ) { event ->
            when (event) {
                is ManualAddressEvent.AddressSubmitted -> setResult(event.address)
                // Pops the manual form, which brings back whatever lies under it, for example the
                // autocomplete search that pushed it.
                ManualAddressEvent.BackClicked -> {
                    backStack.pop()
                }

                // The card's address form offers no search of its own (its ManualAddressNode sends no AutocompleteByAddress).
                is ManualAddressEvent.Closed, is ManualAddressEvent.AutocompleteByAddress -> Unit
                is ManualAddressEvent.CountrySearchRequested -> {
                    // The picker opens with the form's current region preselected. Its choice
                    // comes back as ManualAddressResult.CountrySelection through startForResult
                    // below.
                    backStack.push(
                        Target.CountrySearch(event.selectedRegion),
                    )
                }
            }
        }

        is Target.AutocompleteAddress -> AutocompleteAddressNode(
            context,
            target.params,
        ) { event ->
            when (event) {
                is AutocompleteAddressEvent.ManualInputRequested -> backStack.push(
                    Target.ManualAddress(
                        CardsOrderAddressInputArgs.Manual(
                            AddressInputArgs.ManualAddressArgs.ManualAddressInput(null),
                            false,
                        ),
                    ),
                )

                is AutocompleteAddressEvent.AddressIdSelected -> backStack.push(
                    Target.ManualAddress(
                        CardsOrderAddressInputArgs.Manual(
                            AddressInputArgs.ManualAddressArgs.InitialAddressIdInput(event.addressId),
                            false,
                        ),
                    ),
                )

                is AutocompleteAddressEvent.AddressSelected -> backStack.push(
                    Target.ManualAddress(
                        CardsOrderAddressInputArgs.Manual(
                            AddressInputArgs.ManualAddressArgs.InitialAddressInput(event.address),
                            false,
                        ),
                    ),
                )
            }
        }

        is Target.CountrySearch -> CountrySearchNode(
            context,
            target.selectedCountry.toOptional(),
            countrySearchUseCase,
            {
                // Both callbacks passed to CountrySearchNode pop the picker, so either way the
                // manual form beneath it is on top again.
                backStack.pop()
            },
            backStack::pop,
        ).startForResult(
            ManualAddressResult.CountrySelection,
        )
    }
}
