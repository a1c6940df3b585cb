/*
 * A navigation node runs a document flow on a modal stack that opens on the document submission
 * screen and pushes a scanner tutorial or an issuing-country search above it when that screen
 * asks. Dependencies are injected in onCreate before the view model is first read, and the view
 * model's proceed signal sets a Documents result and finishes the node. View renders every visible
 * stack entry, picking a decorator and transition for each from its child's modal configuration
 * and its position in the stack. Child nodes are built in resolve from the Target types, which are
 * Parcelable so the stack can be saved.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.systemBarsPadding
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
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.extensions.toOptional
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.countrysearch.v2.domain.CountrySearchUseCase
import de.lanrovo.countrysearch.v2.presentation.ui.CountrySearchNode
import de.lanrovo.designsystem.common.foundation.TextResource
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.kyc.fourthline.v2.impl.di.KycFourthlineComponent
import de.lanrovo.kyc.fourthline.v2.impl.domain.GetIssuingCountryListUseCase
import de.lanrovo.kyc.fourthline.v2.impl.domain.documentscannertutorial.TutorialKey
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.documentsubmission.DocumentSubmissionResult
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.documentsubmission.DocumentSubmissionRootNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentscanner.tutorial.DocumentScannerTutorialNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.DocumentSelectionParams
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
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.setResult
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * By default the modal stack starts with a single Flow entry for the given params and restores
 * earlier entries from the context's saved state.
 */
class KycDocumentFlowRootNode(
    context: NodeContext,
    private val params: DocumentSelectionParams,
    private val next: () -> Unit,
    private val back: () -> Unit,
    private val modalStack: ModalStack<Target> = ModalStack(
        initialElement = Target.Flow(params),
        savedState = context.savedState
    )
) : NavigationNode<KycDocumentFlowRootNode.Target>(
    context,
    modalStack
) {

    /**
     * Built on first access from the injected factory, so it must not be read before onCreate has
     * run inject; extras fall back to CreationExtras.Empty when this node does not provide default
     * ones.
     */
    private val viewModel: DocumentFlowViewModel by lazy {
        val extras = (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        ViewModelProvider(viewModelStore, viewModelFactory, extras).get(DocumentFlowViewModelImpl::class.java)
    }

    /**
     * Assigned by component.inject in onCreate and used only when the lazy view model is first
     * built.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Handed to the country search child when resolve meets Target.IssuingCountry.
     */
    @Inject
    lateinit var getIssuingCountryListUseCase: GetIssuingCountryListUseCase

    /**
     * single() throws if no KycFourthlineComponent.ParentComponent is registered or if more than
     * one is, so the flow cannot start without exactly one.
     */
    override fun onCreate() {
        val component = AppDiHolder.components
            .filterIsInstance<KycFourthlineComponent.ParentComponent>()
            .single()
            .kycFourthlineComponentFactory
            .create(interop.activity)
        // Injection comes before super.onCreate and before consume so the factory and use case are
        // set when the view model and children are first needed.
        component.inject(this)

        super.onCreate()

        // Each proceed emission carries the documents, which become this node's result before the
        // node finishes.
        consume(viewModel.output.proceedToNextScreen) {
            setResult(DocumentFlowResult.Documents(it))
            finish()
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        // Used for entries that are not full screen, padding for both system bars and filling the
        // available space.
        val elementsModifier = Modifier
            .systemBarsPadding()
            .fillMaxSize()

        val defaultTransitionHandler = rememberModalTransitionHandler()
        val scope = rememberCoroutineScope()

        // Lets a dismissable child react and, when requested, removes the entry from the modal stack
        val onDismiss: (Boolean, Boolean, NavElement<Target, out ModalStack.ModalEntryState>) -> Unit =
            remember(modalStack) {
                { pop, _, entry ->
                    scope.launch {
                        val child = getChild(entry.key)
                        if (child is DismissablePlugin) {
                            child.onDismiss()
                        }
                        if (pop) {
                            // Removes this exact entry rather than the top one, so a dismiss fired
                            // by a lower entry pops the right screen.
                            @Suppress("UNCHECKED_CAST")
                            (stack as ModalStack<Target>).modalPop(entry)
                        }
                    }
                }
            }

        val showFirstAsMainScreen = false
        // Remembered per modal stack so the same lambda is reused across recompositions; it picks
        // one of four wrappers from the child's config, the entry's index in the visible list and
        // the parent's stack type.
        val decorator: @Composable (
            NavElement<Target, out ModalStack.ModalEntryState>,
            NavStack.ScreenState<Target, out ModalStack.ModalEntryState>,
            Modifier,
            @Composable () -> Unit
        ) -> Unit = remember(modalStack) {
            { entry, state, entryModifier, content ->
                val child = getChild(entry.key)
                // A missing child or config counts as dismissible, and only an exact FitHeightSize
                // counts as fit height.
                val nonDismissible = child?.modalNodeConfig?.isNonDismissible ?: false
                val isFitHeight = child?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize
                val entryNode = getChild(entry.key)
                val parentNode = parent
                // indexOf yields -1 for an entry not in the visible list, so neither isFirst nor
                // isSecond holds for it.
                val index = state.visible.indexOf(entry)
                val isFirst = index == 0
                val isSecond = index == 1
                if (showFirstAsMainScreen && isFirst) {
                    val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                    val onBack = remember(onDismiss, entry) { { onDismiss(true, false, entry) } }
                    MainScreenDecorator(
                        content = content,
                        isMainScreen = true,
                        isStashed = isStashed,
                        entry = entry,
                        onDismiss = onBack,
                        isInBackStack = false
                    )
                } else if (entryNode is NavigationNode<*> && entryNode.stack is ModalStack<*> &&
                    parentNode?.stack !is BackStack<*>
                ) {
                    val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                    val onBack = remember(onDismiss, entry) { { onDismiss(true, false, entry) } }
                    MainScreenDecorator(
                        content = content,
                        isStashed = isStashed,
                        entry = entry,
                        onDismiss = onBack,
                        isInBackStack = false
                    )
                } else if (parentNode?.stack is BackStack<*> && isFirst) {
                    val onBack = remember(onDismiss, entry) { { onDismiss(true, false, entry) } }
                    MainScreenDecorator(
                        content = content,
                        entry = entry,
                        onDismiss = onBack,
                        isInBackStack = true
                    )
                } else {
                    val isInBackStack = parentNode?.stack is BackStack<*>
                    // && binds tighter than ||, so this reads as (parent is root and index 0) or
                    // (this node is root and index 1); with visible [Flow, Tutorial] and this node
                    // as root, Tutorial at index 1 is the bottom entry.
                    val isBottomEntry = parentNode != null && parentNode.isRoot && isFirst || isRoot && isSecond
                    val isStacked = showFirstAsMainScreen && state.visible.indexOf(entry) > 2
                    val onDismissEntry = remember(onDismiss, entry) {
                        { pop: Boolean, animate: Boolean -> onDismiss(pop, animate, entry) }
                    }
                    ModalDecorator(
                        entry,
                        content,
                        onDismissEntry,
                        isBottomEntry,
                        isStacked,
                        entryModifier,
                        isInBackStack,
                        nonDismissible,
                        isFitHeight
                    )
                }
            }
        }

        // The container size starts at 0 by 0 and is only filled by onSizeChanged after the first
        // layout, then converted to dp for transitions.
        val density = LocalDensity.current
        var containerSize by remember { mutableStateOf(IntSize(0, 0)) }
        val containerDpSize by remember(containerSize) {
            derivedStateOf { with(density) { containerSize.toSize().toDpSize() } }
        }

        // Null until the stack emits its first state, in which case the Box stays empty.
        val screenState by modalStack.screenState.subscribeAsState(null)

        // Only the top visible entry decides full screen mode, which pads just for the status bar,
        // even while hidden, instead of both system bars.
        val topKey = screenState?.visible?.lastOrNull()?.key
        val isFullScreen = if (topKey != null) getChild(topKey)?.isFullScreen() ?: false else false

        Box(
            modifier = Modifier
                .then(
                    if (isFullScreen) {
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else elementsModifier
                )
                .onSizeChanged { containerSize = it }
        ) {
            screenState?.let { state ->
                state.visible.forEach { element ->
                    key(element.key.id) {
                        // Children are looked up by entry key inside key(id), so each entry keeps
                        // its own composition state when entries above or below change.
                        val child = getChild(element.key)
                        val isFitHeight = child?.isFitHeightSize() ?: false
                        val index = state.visible.indexOf(element)

                        // The entry above decides the transition; the top entry decides for itself
                        val transition: TransitionHandler<ModalStack.ModalEntryState> =
                            if (state.visible.size > index + 1) {
                                // With visible [Flow, Tutorial] and a fit-height Tutorial, Flow
                                // gets AnimatedTransition because of the entry above it, and
                                // Tutorial, being on top, gets it because it is fit height itself.
                                if (getChild(state.visible[index + 1].key)?.isFitHeightSize() == true) {
                                    AnimatedTransition()
                                } else defaultTransitionHandler
                            } else if (isFitHeight) {
                                AnimatedTransition()
                            } else defaultTransitionHandler

                        val transitionSize = containerDpSize
                        // Remembered by entry id so the same child node instance is composed on
                        // every recomposition instead of being fetched again.
                        val node = remember(element.key.id) { getOrCreateChild(element.key) }
                        // Keyed only on the element, so the size captured here stays fixed until
                        // the element changes, even if the container is resized later.
                        val states = remember(element) {
                            TransitionState(transitionSize, element.sourceState, element.destinationState)
                        }

                        // The transition modifier reports back to the stack with the entry id once
                        // its animation completes.
                        decorator(
                            element,
                            state,
                            transition.handle(states) { stack.onTransitionFinished(element.key.id) }
                                .transitionModifier,
                            { node.Compose() }
                        )
                    }
                }
            }
        }
    }

    /**
     * Passes next and back through unchanged; its two extra callbacks push a tutorial for the
     * given key or the issuing-country search on top of the flow.
     */
    private fun documentSubmissionRootNode(
        context: NodeContext,
        params: DocumentSelectionParams
    ): DocumentSubmissionRootNode {
        return DocumentSubmissionRootNode(context, params, next, back, {
            modalStack.push(Target.Tutorial(it))
        }, {
            modalStack.push(Target.IssuingCountry)
        })
    }

    /**
     * Finishing the tutorial or skipping it each sets a TutorialCompleted result, carrying the
     * tutorial outcome or Skipped, and then pops the tutorial off the modal stack.
     */
    private fun docScannerTutorialNode(context: NodeContext, key: TutorialKey) = DocumentScannerTutorialNode(context, key, {
        setResult(DocumentFlowResult.TutorialCompleted(DocumentSubmissionResult.Tutorial(it)))
        modalStack.pop()
    }, {
        setResult(DocumentFlowResult.TutorialCompleted(DocumentSubmissionResult.Skipped))
        modalStack.pop()
    })

    /**
     * Opens with no preselected country; picking one stores its region in the view model before
     * popping, while closing only pops.
     */
    private fun countrySearchNode(
        context: NodeContext,
        countrySearchUseCase: CountrySearchUseCase
    ) = CountrySearchNode(
        context,
        selectedCountry = Optional.empty(),
        countrySearchUseCase = countrySearchUseCase,
        onItemClicked = {
            viewModel.input.setIssuingCountry(it.region)
            modalStack.pop()
        },
        onCloseClicked = {
            modalStack.pop()
        },
        languageString = TextResource.of(R.string.kyc_fourthline_issuing_country_title).toOptional()
    )

    /**
     * Maps each Target to its child node; the when is exhaustive over the sealed class, so a new
     * Target must be handled here.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode {
        return when (target) {
            is Target.Flow -> documentSubmissionRootNode(context, target.params)
            is Target.Tutorial -> docScannerTutorialNode(context, target.key)
            is Target.IssuingCountry -> countrySearchNode(context, getIssuingCountryListUseCase)
        }
    }

    /**
     * Targets are Parcelable so the modal stack can write its entries to saved state and rebuild
     * them later.
     */
    sealed class Target : Parcelable {
        @Parcelize
        data class Flow(val params: DocumentSelectionParams) : Target()

        @Parcelize
        data class Tutorial(val key: TutorialKey) : Target()

        @Parcelize
        data object IssuingCountry : Target()
    }
}
