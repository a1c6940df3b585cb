/*
 * Runs a small modal flow for editing the user's address: a modal stack starts on the manual
 * address screen and can push a country search screen on top. resolve turns each stack target into
 * a child node, giving the manual screen the shared address and back callback and wiring the
 * country search to pop itself and report through a result key. View subscribes to the stack's
 * screen state, measures its own box, picks a transition for each visible entry and wraps each
 * child in a main-screen or modal decorator chosen from the stack layout. onCreate injects the use
 * case that resolve reads for CountrySearch, so injection has to happen before that target is
 * resolved. Targets are Parcelable so the stack can be rebuilt from saved state.
 */
package de.lanrovo.profile.personaldata.presentation.address

import android.os.Parcel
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
import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.addressinput.presentation.manual.ManualAddressResults
import de.lanrovo.addressinput.presentation.navigation.AddressInputArgs.ManualAddressArgs
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.extensions.toOptional
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.countrysearch.v2.presentation.ui.CountrySearchNode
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
import de.lanrovo.navigation.node.result.startForResult
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.profile.personaldata.di.PersonalDataComponent

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The default stack is restored from context.savedState when present and otherwise starts on
 * ManualAddress with no initial input; the address itself does not go into the stack but is handed
 * to ManualAddressNode in resolve.
 */
class PersonalDataAddressRootNode(
    context: NodeContext,
    private val address: UserAddress,
    private val modalStack: ModalStack<Target> = ModalStack(
        initialElement = Target.ManualAddress(ManualAddressArgs.NoInitialAddressInput),
        savedState = context.savedState,
    ),
    private val navigateBack: () -> Unit,
) : NavigationNode<PersonalDataAddressRootNode.Target>(
    context = context,
    stack = modalStack,
) {

    /**
     * Set in onCreate from the personal data component and read only when resolving a
     * CountrySearch target; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var countrySearchUseCase: CountrySearchUseCase

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val isStackedModal = false
        val modaltransitionHandler = rememberModalTransitionHandler()
        val scope = rememberCoroutineScope()

        // Remembered per modalStack so every decorator call shares one close function; it notifies
        // a DismissablePlugin child even when shouldPerformActualPop is false, and only pops the
        // given entry when that flag is true.
        val createCloseFn: (Boolean, Boolean, NavElement<Target, ModalStack.ModalEntryState>) -> Unit =
            remember(modalStack) { { shouldPerformActualPop: Boolean, isSwipeInProgress: Boolean, entry: NavElement<Target, ModalStack.ModalEntryState> ->
                scope.launch {
                    // Runs before the pop, while the child is still reachable through getChild.
                    getChild(entry.key)?.let { if (it is DismissablePlugin) it.onDismiss() }
                    if (shouldPerformActualPop) {
                        (stack as ModalStack<Target>).modalPop(entry)
                    }
                }
            } }

        val decorator = remember(modalStack) { @Composable { entry: NavElement<Target, ModalStack.ModalEntryState>, entries: NavStack.ScreenState<Target, ModalStack.ModalEntryState>, contentModifier: Modifier, content: @Composable () -> Unit ->

            val child = getChild(entry.key)
            // A missing child or config counts as dismissible, and a missing size as not
            // fit-height.
            val isNonDismissiable = child?.modalNodeConfig?.isNonDismissible ?: false
            val modalSize = child?.modalNodeConfig?.modalNodeSize
            val isFitHeightSize = modalSize == ModalNodeSize.FitHeightSize

            val screen = getChild(entry.key)

            val parentContainer = parent
            // Positions are within the visible list, so with visible [ManualAddress,
            // CountrySearch] the first is the bottom (0) and the second is the first entry (1).
            val isCurrentBottom = entries.visible.indexOf(entry) == 0
            val isFirstEntry = entries.visible.indexOf(entry) == 1

            when {
                isStackedModal && isCurrentBottom -> MainScreenDecorator(
                    content = content,
                    isMainScreen = true,
                    isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED,
                    entry = entry,
                    onDismiss = { createCloseFn(true, false, entry) },
                    isInBackStack = false,
                )

                // Taken when the child hosts its own modal stack and this node's parent is not on
                // a BackStack; a parent without a BackStack also lands here.
                screen is NavigationNode<*> && screen.stack is ModalStack<*> && (parentContainer?.stack as? BackStack<*>) == null -> MainScreenDecorator(
                    content = content,
                    isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED,
                    entry = entry,
                    onDismiss = { createCloseFn(true, false, entry) },
                    isInBackStack = false,
                )

                (parentContainer?.stack as? BackStack<*>) != null && isCurrentBottom -> MainScreenDecorator(
                    content = content,
                    entry = entry,
                    onDismiss = { createCloseFn(true, false, entry) },
                    isInBackStack = true,
                )

                else -> {
                    // Within this branch the top-bar flag can only be true for entries above the
                    // bottom, because a bottom entry under a BackStack parent matched the branch
                    // before.
                    val isModalContentHasTopBar = (parentContainer?.stack as? BackStack<*>) != null
                    // True either when the parent is the root and this entry is at the bottom, or
                    // when this node is the root and the entry is at index 1.
                    val isLastModal = (parentContainer != null && parentContainer.isRoot && isCurrentBottom) || (isRoot && isFirstEntry)
                    val isMultipleModalActive = isStackedModal && entries.visible.indexOf(entry) > 2
                    ModalDecorator(
                        entry,
                        content,
                        { shouldPerformActualPop, isSwipeInProgress -> createCloseFn(shouldPerformActualPop, isSwipeInProgress, entry) },
                        isLastModal,
                        isMultipleModalActive,
                        contentModifier,
                        isModalContentHasTopBar,
                        isNonDismissiable,
                        isFitHeightSize,
                    )
                }
            }
        } }

        // Updated by onSizeChanged on the Box below and converted to dp with the current density;
        // currentState is recomputed only when size changes.
        var size by remember { mutableStateOf(IntSize.Zero) }
        val density = LocalDensity.current
        val currentState by remember(size) { derivedStateOf { density.run { size.toSize().toDpSize() } } }
        // Starts as null, so nothing is drawn until the stack emits its first screen state.
        val state = modalStack.screenState.subscribeAsState(null)
        // Only the topmost visible entry decides: if its child is full screen the box is padded
        // for the status bar, otherwise it just fills the available space.
        val topScreenModifier =
            if (state.value?.visible?.lastOrNull()?.key?.let { getChild(it)?.isFullScreen } == true) {
                Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
            } else {
                Modifier.fillMaxSize()
            }

        Box(modifier = Modifier
            .then(topScreenModifier)
            .onSizeChanged { size = it }) {
            val entries = state.value
            if (entries != null) {
                // Keying by entry id keeps each entry's composition and remembered child bound to
                // that entry when entries are added or removed below it.
                entries.visible.forEach { element ->
                    key(element.key.id) {
                        val isFitHeightSize = getChild(element.key)?.isFitHeightSize ?: false
                        // Example with two visible entries: for the bottom one nextScreenIndex is
                        // 1 < 2, so the top screen's fit-height flag is used; for the top one it
                        // is 2, so its own flag is used.
                        val nextScreenIndex = entries.visible.indexOf(element) + 1
                        // The size of the screen above decides the transition; the last screen uses its own size
                        val isSheetExit = if (entries.visible.size > nextScreenIndex) {
                            getChild(entries.visible[nextScreenIndex].key)?.isFitHeightSize ?: false
                        } else {
                            isFitHeightSize
                        }
                        // Fit-height sheets get a plain AnimatedTransition; other screens use the
                        // remembered modal transition handler.
                        val transitionHandler: TransitionHandler<ModalStack.ModalEntryState> =
                            if (isSheetExit) AnimatedTransition() else modaltransitionHandler

                        val dpSize = currentState
                        // The child node is looked up or created once per entry id and reused
                        // across recompositions.
                        val child = remember(element.key.id) { getOrCreateChild(element.key) }
                        // Keyed on the element, so a new source or destination state starts a
                        // fresh transition, while the dp size is captured at that moment and later
                        // resizes do not change an existing state.
                        val contentState = remember(element) {
                            TransitionState(dpSize, element.sourceState, element.destinationState)
                        }
                        // When the animation ends the stack is told by entry id so it can settle
                        // that entry's state.
                        val transitionModifier = transitionHandler.handle(
                            transitionState = contentState,
                            onTransitionFinished = { stack.onTransitionFinished(element.key.id) },
                        ).transitionModifier

                        decorator(element, entries, transitionModifier, { child.Compose() })
                    }
                }
            }
        }
    }

    /**
     * single() throws if no ParentComponent or more than one is registered; injection comes before
     * super.onCreate so the field is set before the base setup runs.
     */
    override fun onCreate() {
        AppDiHolder.DiComponentRegistry.components.filterIsInstance<PersonalDataComponent.ParentComponent>()
            .single()
            .personalDataComponentFactory
            .create()
            .inject(this)
        super.onCreate()
    }

    override fun resolve(
        target: Target,
        context: NodeContext,
    ): NavNode = when (target) {
        is Target.ManualAddress -> ManualAddressNode(
            context = context,
            userAddress = address,
            onPickCountry = { region ->
                modalStack.push(Target.CountrySearch(region))
            },
            navigateBack = navigateBack,
        )

        is Target.CountrySearch -> CountrySearchNode(
            context = context,
            selectedCountry = target.selectedCountry.toOptional(),
            countrySearchUseCase = countrySearchUseCase,
            onItemClicked = {
                modalStack.pop()
            },
            onCloseClicked = modalStack::pop,
        ).startForResult(ManualAddressResults.CountrySearchResult)
    }

    /**
     * Each target writes its single Parcelable field and reads it back with its own class loader;
     * the !! makes restoring fail with a NullPointerException if that field was written as null.
     */
    sealed interface Target : Parcelable {
        class CountrySearch(val selectedCountry: Region) : Target {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeParcelable(selectedCountry, flags)
            }

            /**
             * Naming the companion CREATOR gives the class the static CREATOR field that the
             * Android Parcelable machinery looks up.
             */
            companion object CREATOR : Parcelable.Creator<CountrySearch> {
                override fun createFromParcel(parcel: Parcel): CountrySearch {
                    return CountrySearch(parcel.readParcelable<Region>(CountrySearch::class.java.classLoader)!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<CountrySearch>(size)
            }
        }

        /**
         * Holds the arguments for the manual screen; the stack's default start uses
         * NoInitialAddressInput.
         */
        class ManualAddress(val params: ManualAddressArgs) : Target {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeParcelable(params, flags)
            }

            companion object CREATOR : Parcelable.Creator<ManualAddress> {
                override fun createFromParcel(parcel: Parcel): ManualAddress {
                    return ManualAddress(parcel.readParcelable<ManualAddressArgs>(ManualAddress::class.java.classLoader)!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<ManualAddress>(size)
            }
        }
    }
}
