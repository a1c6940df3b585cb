/*
 * Hosts a document-upload flow as a stack of modal entries: the initial target resolves to a
 * SingleUploadParentNode or ResidencePermitUploadParentNode child, and a file-picker sheet is
 * pushed on top when the view model emits an open request. The view model's navigation events
 * drive the stack, and a picked file goes back to the view model once the picker has been popped.
 * View draws every visible entry in stack order and picks, per entry, main-screen or modal
 * decoration and an animated or default transition. Injection in onCreate must finish before the
 * view model, the factories or child resolution are used.
 */
package de.lanrovo.onboarding.v2.impl.documentverification.presentation

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.filepickerbottomsheet.publicapi.FilePickerBottomSheetNodeFactory
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.NavStack
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack.ModalEntryState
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
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.onboarding.v2.impl.di.OnboardingComponent
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.common.DocumentUploadMode
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.common.toFilePickerOptions
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.residencepermit.ResidencePermitUploadParentNode
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.singleupload.SingleUploadParentNode
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * Parent node whose ModalStack is built from initialTarget and the context's saved state, so the
 * stack can be restored; next is called once the view model reports the flow as finished.
 */
internal class CustomerDocumentUploadParentNode(
    context: NodeContext,
    private val initialTarget: Target,
    private val backStack: ModalStack<Target> = ModalStack(
        initialTarget,
        savedState = context.savedState,
    ),
    private val next: () -> Unit,
) : NavigationNode<CustomerDocumentUploadParentNode.Target>(context, backStack), HasDefaultViewModelProviderFactory {

    /**
     * Set by injection in onCreate; resolve needs it for every FilePicker target.
     */
    @Inject
    lateinit var filePickerBottomSheetNodeFactory: FilePickerBottomSheetNodeFactory

    @Inject
    lateinit var viewModelFactory: SingleUploadViewModel.Factory

    /**
     * Built on first access, with this node passed along, so the injected viewModelFactory must
     * already be set by then.
     */
    private val defaultViewModelProviderFactoryLazy: Lazy<ViewModelProvider.Factory> = lazy {
        SingleUploadViewModel.provideFactory(
            viewModelFactory,
            this,
        )
    }
    /**
     * Fetched from this node's viewModelStore keyed by SingleUploadViewModel's class, so every
     * access returns the same instance while the store lives.
     */
    private val viewModel: SharedViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras,
        )[SingleUploadViewModel::class.java]
    }

    /**
     * Collects only while the lifecycle is at least STARTED, and the collection is cancelled when
     * lifecycleScope ends.
     */
    private fun registerCollections() {
        viewModel.navigationEvents
            .flowWithLifecycle(this.lifecycle)
            .onEach { event ->
                when (event) {
                    is NavigationEvent.OpenFilePicker -> {
                        // Pushes the picker above the current entry, carrying the requested mode
                        // so resolve can build matching picker options.
                        backStack.push(Target.FilePicker(event.type))
                    }
                    NavigationEvent.Finished -> {
                        // Hands control back to the owner of this node; the stack itself is left
                        // unchanged here.
                        next()
                    }
                }
            }
            .launchIn(this.lifecycleScope)
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val actualModifier = Modifier.fillMaxSize()
        val navStack = this.backStack
        val transitionHandler = rememberModalTransitionHandler()
        val scope = rememberCoroutineScope()
        // Runs in the composition's coroutine scope: the child's DismissablePlugin hook, if
        // present, runs first, and the entry is popped only when dismiss is true.
        val onModalDismiss: (dismiss: Boolean, animated: Boolean, element: NavElement<Target, ModalEntryState>) -> Unit =
            remember(navStack) {
                { dismiss, animated, element ->
                    scope.launch {
                        val node = getChild(element.key)

                        if (node is DismissablePlugin) {
                            node.onDismiss()
                        }

                        if (dismiss) {
                            (stack as ModalStack<Target>).modalPop(element)
                        }
                    }
                }
            }

        // The bottom entry is not decorated as a main screen in this node.
        val rootAsMainScreen = false
        val content: @Composable (
            NavElement<Target, ModalEntryState>,
            NavStack.ScreenState<Target, ModalEntryState>,
            Modifier,
            @Composable () -> Unit,
        ) -> Unit = remember(navStack) {
            { entry, screenSnapshot, modifier, content ->
                val node = getChild(entry.key)
                // A missing child or missing config counts as dismissible and not fit-height.
                val doNotDismissOnTap = node?.modalNodeConfig?.isNonDismissible ?: false
                val caveatFitUntilParent = node?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize
                val contentNode = getChild(entry.key)
                val parentNode = parent
                // Index 0 is the lowest visible entry and index 1 the one directly above it.
                val isBottomModal = screenSnapshot.visible.indexOf(entry) == 0
                val modalOverModal = screenSnapshot.visible.indexOf(entry) == 1
                val isStashed =
                    entry.destinationState == ModalEntryState.STASHED

                // True when this node's parent navigates with a BackStack rather than a modal
                // stack.
                val nonModalStock = parentNode?.stack is BackStack<*>
                if (rootAsMainScreen && isBottomModal) {
                    MainScreenDecorator(
                        content,
                        true,
                        isStashed,
                        entry,
                        { onModalDismiss(true, false, entry) },
                        false,
                    )
                } else if (contentNode is NavigationNode<*> && contentNode.stack is ModalStack<*> && !nonModalStock) {
                    MainScreenDecorator(
                        content,
                        false,
                        isStashed,
                        entry,
                        { onModalDismiss(true, false, entry) },
                        false,
                    )
                } else if (nonModalStock && isBottomModal) {
                    MainScreenDecorator(
                        content,
                        false,
                        false,
                        entry,
                        { onModalDismiss(true, false, entry) },
                        true,
                    )
                } else {
                    // Example: with this node as root and visible [A, B], B slides down because it
                    // sits at index 1; A slides down only when the parent is root.
                    val shouldSlideDown =
                        (parentNode?.isRoot == true && isBottomModal) || (isRoot && modalOverModal)
                    val isWithinModalOverlay = rootAsMainScreen && screenSnapshot.visible.indexOf(entry) > 2
                    ModalDecorator(
                        entry,
                        content,
                        { animated, closed -> onModalDismiss(animated, closed, entry) },
                        shouldSlideDown,
                        isWithinModalOverlay,
                        modifier,
                        nonModalStock,
                        doNotDismissOnTap,
                        caveatFitUntilParent,
                    )
                }
            }
        }

        val density = LocalDensity.current
        // Holds the measured pixel size of the Box; it stays 0 by 0 until the first layout pass.
        val sizeState = remember { mutableStateOf(IntSize(0, 0)) }
        val currentSize by remember(sizeState.value) {
            derivedStateOf {
                // Converts pixels to dp with the current density, e.g. 1080 by 2400 px at density
                // 3 gives 360 by 800 dp.
                with(density) { sizeState.value.toSize().toDpSize() }
            }
        }
        val screenState by navStack.screenState.subscribeAsState(null)
        val snapshot = screenState
        // False when there is no snapshot yet, no visible entry, or no child for the top entry.
        val topExcludedFromPadding = snapshot?.visible?.lastOrNull()?.key?.let {
            getChild(it)?.let { node ->
                isFullScreen(node)
            }
        } ?: false
        // Status-bar inset padding applies only when isFullScreen reports true for the top child;
        // otherwise the Box just fills the screen.
        val topSizeModifier = if (topExcludedFromPadding != false) {
            Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        } else {
            actualModifier
        }
        val measuredModifier = Modifier.then(topSizeModifier)
            .onSizeChanged { sizeState.value = it }

        Box(
            modifier = measuredModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            if (snapshot != null) {
                // Entries are drawn bottom to top, and key keeps each entry's remembered state
                // tied to its id as the list changes.
                snapshot.visible.forEach { item ->
                    key(item.key.id) {
                        val isFitHeightSize = getChild(item.key)
                            ?.let { isFitHeightSize(it) } ?: false
                        val currentEntry = snapshot.visible.indexOf(item)
                        // Animate when the entry above (or this one, if it is on top) fits its height.
                        val transition = currentEntry.let { current ->
                            (
                                if (snapshot.visible.size > current + 1)
                                    getChild(snapshot.visible[current + 1].key)?.let { nextEntry ->
                                        isFitHeightSize(nextEntry)
                                    } ?: return@let transitionHandler
                                else
                                    isFitHeightSize
                                ).let { if (it) AnimatedTransition<ModalEntryState>() else transitionHandler }
                        }
                        val contentSize = currentSize
                        // Captures the container size at the time the item appears; later size
                        // changes do not rebuild it unless the item changes.
                        val transitionState = remember(item) {
                            TransitionState(
                                contentSize,
                                item.sourceState,
                                item.destinationState,
                            )
                        }
                        // Creates or fetches the child once per entry id, so recompositions reuse
                        // the same node.
                        val element = remember(item.key.id) {
                            getOrCreateChild(item.key)
                        }

                        // The completion callback tells the stack this entry's transition has
                        // ended so it can settle the entry's state.
                        val handledTransition = transition.handle(transitionState) {
                            stack.onTransitionFinished(item.key.id)
                        }

                        // The transition modifier is passed to the decoration lambda, and the
                        // child is drawn inside its content slot.
                        content(
                            item,
                            snapshot,
                            handledTransition.transitionModifier,
                        ) {
                            element.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Serves the lazily built factory, which the viewModel lookup also uses.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = defaultViewModelProviderFactoryLazy.value

    override fun onCreate() {
        // single() throws unless exactly one ParentComponent is registered; injection runs before
        // super.onCreate so the lateinit fields are set first.
        AppDiHolder.components
            .filterIsInstance<OnboardingComponent.ParentComponent>()
            .single()
            .onboardingComponentFactory
            .create(interop.activity)
            .inject(this)

        super.onCreate()

        // Called after super.onCreate so the lifecycle and lifecycleScope used for collection are
        // already in place.
        registerCollections()
    }

    override fun resolve(target: Target, context: NodeContext): NavNode = when (target) {
        is Target.FilePicker -> {
            filePickerBottomSheetNodeFactory.create(
                context,
                target.type.toFilePickerOptions(),
                {
                    // The picker entry is popped before the selection is forwarded, so any
                    // follow-up push from the view model lands above the upload screen.
                    backStack.pop()
                    viewModel.onDocumentFileSelect(target.type, it)
                },
            )
        }
        is Target.SingleUpload -> {
            // Passes the wrapped initial target on to the nested parent node.
            SingleUploadParentNode(
                nodeContext = context,
                target = target.initialTarget,
            )
        }
        Target.ResidencePermit -> {
            ResidencePermitUploadParentNode(context)
        }
    }

    /**
     * Parcelable so the ModalStack can write its entries to saved state and restore them.
     */
    sealed interface Target : Parcelable {
        @Parcelize
        data class SingleUpload(val initialTarget: SingleUploadParentNode.Target) : Target
        @Parcelize
        data object ResidencePermit : Target

        @Parcelize
        data class FilePicker(val type: DocumentUploadMode) : Target
    }
}
