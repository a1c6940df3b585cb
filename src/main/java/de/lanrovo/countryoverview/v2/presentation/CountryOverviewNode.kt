/*
 * Hosts a country overview screen and a country search screen as entries on one modal stack, which
 * is kept across saved state. Subclasses supply the Android context, view model, test tag,
 * per-country row and search node. The main screen sends user actions to the view model's inputs
 * and draws its output state. Learn-more links open through an activity launcher that onCreate
 * sets up, so onCreate must run before any link is opened. View draws each visible stack entry,
 * picking a decorator and a transition from the entry's position and the parent's stack type;
 * dismissing runs the child's DismissablePlugin before popping.
 */
package de.lanrovo.countryoverview.v2.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.designsystem.common.foundation.TextData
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
import de.lanrovo.navigation.node.lifecycle.RepublicNode
import de.lanrovo.navigation.node.node
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionState
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The default stack starts on MainScreen and is restored from the node context's saved state. The
 * same instance is passed to the superclass, which is why the later cast of stack to ModalStack
 * holds.
 */
abstract class CountryOverviewNode(
    context: NodeContext,
    protected val modalStack: ModalStack<Target> = ModalStack(Target.MainScreen, savedState = context.savedState),
    private val onBack: () -> Unit,
) : NavigationNode<CountryOverviewNode.Target>(context, modalStack), RepublicNode  {

    /**
     * Used only to get resources when turning link text into a string in openBrowser.
     */
    abstract var context: Context
    abstract override val viewModel: CountryOverviewViewModel
    abstract fun getTestTag(): String

    /**
     * Assigned in onCreate; calling openBrowser earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Called once per country row; the two callbacks passed in are the view model's
     * changeCountryClicked and removeCountry inputs.
     */
    @Composable
    abstract fun CountryItem(
        item: CountryOverviewUiModel.Countries.Country,
        changeCountryClicked: (Region) -> Unit,
        removeCountryClicked: (Region) -> Unit,
    )

    @Composable
    private fun MainNode() {
        // Draws nothing until the view model has emitted a non-null ui model.
        val uiModel = subscribeAsState(viewModel.output.uiModel, null).value ?: return
        // Hidden is the value used until the dialog state first emits.
        val countryBlockedDialogState by subscribeAsState(
            viewModel.output.countryBlockedDialogState,
            CountryBlockedDialogState.Hidden,
        )

        CountryOverviewScreenView(
            mainTestTag = getTestTag(),
            uiModel = uiModel,
            countryBlockedDialogState = countryBlockedDialogState,
            countryBlockedLearnMoreClicked = viewModel.input::countryBlockedLearnMoreClicked,
            hideCountryBlockedDialog = viewModel.input::hideCountryBlockedDialog,
            openLearnMoreLinkClicked = { link -> openBrowser(TextData.of(link)) },
            addNewCountryClicked = viewModel.input::addCountryClicked,
            submitButtonClicked = viewModel.input::submitButtonClicked,
            onBack = onBack,
            countryItem = { country ->
                CountryItem(
                    country,
                    viewModel.input::changeCountryClicked,
                    viewModel.input::removeCountry,
                )
            },
        )
    }

    /**
     * Resolves the text against resources to get a string, then launches a VIEW intent for it.
     * Results come back to the empty callback, so they are ignored.
     */
    private fun openBrowser(link: TextData) {
        val uri = link.resolve(context.resources)
        launcher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    override fun onCreate() {
        super.onCreate()
        // Sends the view model's learn-more requests to openBrowser.
        viewModel.output.showCountryBlockedLearnMoreDialog.consume(this::openBrowser)
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        // Used as the Box modifier whenever the top modal is not full screen.
        val flavouredComposedOverrideModifier = Modifier.fillMaxSize()

        val baseTransition = rememberModalTransitionHandler()
        val scope = rememberCoroutineScope()
        // Kept across recompositions until modalStack changes. The second flag (animated) is not
        // used. Inside one coroutine, the child's onDismiss runs first, and the entry is popped
        // only when shouldPop is true.
        val modalDismiss: (Boolean, Boolean, NavElement<Target, ModalStack.ModalEntryState>) -> Unit = remember(modalStack) {
            { shouldPop, _, modal ->
                scope.launch {
                    (getChild(modal.key) as? DismissablePlugin)?.onDismiss()
                    if (shouldPop) (stack as ModalStack<Target>).modalPop(modal)
                }
            }
        }

        // Constant false, so the first decorator branch and isStacked can never be true.
        val decorateMainScreen = false
        // Wraps each entry in one of several decorators. Example: an entry at index 0 whose parent
        // sits on a BackStack, and whose own node is not a modal-stack NavigationNode, falls to
        // the third branch and is decorated with isInBackStack true.
        val modalDecorator: @Composable (
            NavElement<Target, ModalStack.ModalEntryState>,
            NavStack.ScreenState<Target, ModalStack.ModalEntryState>,
            Modifier,
            @Composable () -> Unit,
        ) -> Unit = remember(modalStack) {
            { entry, state, entryModifier, element ->
                val child = getChild(entry.key)
                // A missing child or missing config counts as dismissible and not fit-height.
                val nonDismissible = child?.modalNodeConfig?.isNonDismissible ?: false
                val isFitHeight = child?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize
                val entryNode = getChild(entry.key)
                val parentNode = parent
                // Gives -1 if the entry is not visible, which makes isFirst and isSecond both
                // false.
                val index = state.visible.indexOf(entry)
                val isFirst = index == 0
                val isSecond = index == 1
                if (decorateMainScreen && isFirst) {
                    MainScreenDecorator(
                        element,
                        true,
                        entry.destinationState == ModalStack.ModalEntryState.STASHED,
                        entry,
                        { modalDismiss(true, false, entry) },
                        false,
                    )
                } else if (entryNode is NavigationNode<*> && entryNode.stack is ModalStack<*> &&
                    parentNode?.stack !is BackStack<*>
                ) {
                    // A nested node with its own ModalStack, whose parent is not on a BackStack,
                    // gets main-screen decoration rather than modal decoration.
                    MainScreenDecorator(
                        element,
                        isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED,
                        entry = entry,
                        onDismiss = { modalDismiss(true, false, entry) },
                        isInBackStack = false,
                    )
                } else if (parentNode?.stack is BackStack<*> && isFirst) {
                    MainScreenDecorator(
                        element,
                        entry = entry,
                        onDismiss = { modalDismiss(true, false, entry) },
                        isInBackStack = true,
                    )
                } else {
                    val parentIsBackStack = parentNode?.stack is BackStack<*>
                    // && binds tighter than ||, so this reads (parent exists, is root and the
                    // entry is first) or (this node is root and the entry is second). Example: a
                    // root node drawing its index 1 entry gets true.
                    val isRootEntry = parentNode != null && parentNode.isRoot && isFirst || isRoot && isSecond
                    val isStacked = decorateMainScreen && state.visible.indexOf(entry) > 2
                    // The animated flag from the decorator is passed on to modalDismiss along with
                    // shouldPop.
                    ModalDecorator(
                        entry,
                        element,
                        { shouldPop, animated -> modalDismiss(shouldPop, animated, entry) },
                        isRootEntry,
                        isStacked,
                        entryModifier,
                        parentIsBackStack,
                        nonDismissible,
                        isFitHeight,
                    )
                }
            }
        }

        val density = LocalDensity.current
        // Holds the Box's last measured size in pixels, written by onSizeChanged.
        val constraintsState = remember { mutableStateOf(IntSize.Zero)}
        // Recomputed on each size change. Example: 1080×2400 px at density 2.5 gives 432×960 dp.
        val screenSize by remember(constraintsState.value) {
            derivedStateOf {
                with(density) { constraintsState.value.toSize().toDpSize() }
            }
        }

        val screenState by subscribeAsState(modalStack.screenState, null)
        // The last visible entry is the top one; with no state or no child, isFullSize is false.
        val topModal = screenState?.visible?.lastOrNull()
        val isFullSize = topModal?.key?.let { getChild(it) }?.isFullScreen ?: false
        // A full-screen top modal gets status-bar inset padding instead of fillMaxSize.
        Box(
            modifier = Modifier
                .then(if (isFullSize) Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility) else flavouredComposedOverrideModifier)
                .onSizeChanged { constraintsState.value = it },
        ) {
            // Entries are drawn in stack order, and each is keyed by its id so its composition
            // state stays with the entry.
            screenState?.let { state ->
                state.visible.forEach { modal ->
                    key(modal.key.id) {
                        val child: NavNode? = getChild(modal.key)
                        var isFitHeight = child?.isFitHeightSize ?: false
                        val index = state.visible.indexOf(modal)
                        var remodeledTransition = baseTransition
                        // If an entry sits above this one, the incoming entry's fit-height flag
                        // picks the transition; otherwise this entry's own flag does. Example:
                        // with visible [Main, Search] and Search fit-height, Main at index 0 takes
                        // Search's flag and gets AnimatedTransition, while Search, being on top,
                        // uses its own flag.
                        if (state.visible.size > index + 1) {
                            val incomingModal = state.visible[index + 1]
                            // If the incoming child does not exist yet, this entry keeps its own
                            // flag and the base transition.
                            getChild(incomingModal.key)?.let {
                                isFitHeight = it.isFitHeightSize
                                if (isFitHeight) remodeledTransition = AnimatedTransition()
                            }
                        } else {
                            if (isFitHeight) remodeledTransition = AnimatedTransition()
                        }

                        // The child node is created or looked up once per entry id and then
                        // reused.
                        val childNode: NavNode = remember(modal.key.id) { getOrCreateChild(modal.key) }
                        // Captures screenSize when the entry first appears, and is rebuilt only
                        // when the modal element changes.
                        val transitionState = remember(modal) { TransitionState(screenSize, modal.sourceState, modal.destinationState)}
                        // The stack is told that the transition for this id has finished through
                        // the handler's completion callback.
                        modalDecorator(
                            modal,
                            state,
                            remodeledTransition.handle(transitionState) { stack.onTransitionFinished(modal.key.id) }.transitionModifier,
                        ) { childNode.Compose() }
                    }
                }
            }
        }
    }

    /**
     * Targets are Parcelable so the stack's entries can be written to saved state.
     */
    sealed class Target : Parcelable {
        @Parcelize
        object MainScreen : Target()

        /**
         * oldRegion may be null.
         */
        @Parcelize
        data class CountrySearchScreen(val oldRegion: Region?) : Target()
    }

    /**
     * The search screen is built by the subclass; the main screen is a plain node drawing
     * MainNode.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode = when (target) {
        is Target.CountrySearchScreen -> {
            resolveCountrySearchNode(target, context)
        }
        Target.MainScreen -> node(context) { MainNode() }
    }

    /**
     * Builds the node for a search target; resolve calls it for every CountrySearchScreen.
     */
    abstract fun resolveCountrySearchNode(target: Target.CountrySearchScreen, context: NodeContext): NavNode
}
