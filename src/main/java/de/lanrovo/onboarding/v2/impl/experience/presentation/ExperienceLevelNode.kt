/*
 * Hosts a stack of experience-level question screens, each carrying a selection builder, and
 * drives it from one shared view model. After injection in onCreate, it observes the back stack's
 * current target to tell the view model which builder is showing. It also observes the view
 * model's next-screen output to push another screen or finish the flow. Each child screen is built
 * in resolve from the same view model's uiModel and selection callback. View draws every visible
 * element with a slide or fit-height transition chosen from the size modes of neighbouring
 * children.
 */
package de.lanrovo.onboarding.v2.impl.experience.presentation

import android.content.Context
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
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.tracking.event.id
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.NavKey
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.transition.ElementTransition
import de.lanrovo.navigation.transition.FitHeightTransitionHandler
import de.lanrovo.onboarding.v2.impl.di.OnboardingComponent
import de.lanrovo.onboarding.v2.impl.experience.domain.ExperienceLevelSelection
import de.lanrovo.tracking.events.ExperienceLevelEvents
import de.lanrovo.tracking.parameters.AssetClass

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

/**
 * The back stack defaults to a single screen with an empty builder and is restored from the node's
 * saved state; onCompleteExperience runs when the view model reports completion, back when a
 * screen closes with order 0.
 */
public class ExperienceLevelNode(
    context: NodeContext,
    private val backStack: BackStack<Target> = BackStack(
        initialElement = Target.ExperienceLevelScreen(),
        savedState = context.savedState
    ),
    private val onCompleteExperience: () -> Unit,
    private val back: () -> Unit
) : NavigationNode<ExperienceLevelNode.Target>(context, backStack) {

    /**
     * Set by the onboarding component in onCreate; reading viewModel before that injection fails
     * because this lateinit property is still unset.
     */
    @Inject
    public lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is read only on first use, after injection; extras come from the node's
     * defaults when it offers them, otherwise empty, and the provider returns the instance kept in
     * this node's store.
     */
    private val viewModel: ExperienceLevelViewModel by lazy {
        val owner: ViewModelStoreOwner = this
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        ViewModelProvider(owner.viewModelStore, viewModelFactory, extras)[ExperienceLevelViewModelImpl::class.java]
    }

    /**
     * Injected together with viewModelFactory in onCreate.
     */
    @Inject
    public lateinit var context: Context

    override fun onCreate() {
        // Exactly one registered component of the parent type is required; single() throws when
        // there are none or several.
        val appComponent = AppDiHolder.components
            .filterIsInstance<OnboardingComponent.ParentComponent>()
            .single()
        // Injection comes first because both observers below reach the lazy viewModel, which needs
        // viewModelFactory.
        appComponent.onboardingComponentFactory.create(interop.activity).inject(this)
        super.onCreate()
        // Each change of the top target goes to setPage so the view model learns which builder the
        // visible screen holds.
        observe(backStack.currentTarget().mapOptional { target -> target }, ::setPage)
        observe(viewModel.output.showNextScreen(), ::resolveViewModelNavigationTarget)
    }

    override fun onResume() {
        // Each resume tells the view model its screen is on top again.
        viewModel.input.screenIsOnTop()
    }

    /**
     * Next pushes a new screen carrying the builder from the event, so going back reveals the
     * previous builder; Complete leaves the flow through onCompleteExperience.
     */
    internal fun resolveViewModelNavigationTarget(target: Consumable<ExperienceLevelViewModel.NavTarget>) {
        target.consume { navTarget ->
            when (navTarget) {
                is ExperienceLevelViewModel.NavTarget.Next -> {
                    val nextTarget = Target.ExperienceLevelScreen(navTarget.nextBuilder)
                    backStack.push(nextTarget)
                }
                ExperienceLevelViewModel.NavTarget.Complete -> onCompleteExperience()
            }
        }
    }

    /**
     * Both the screen name and tracking use the funds screen event's id.
     */
    private fun screenEventId(): String = ExperienceLevelEvents.screenEvent(AssetClass.FUNDS).id

    override fun screenName(): String = screenEventId()

    internal fun setPage(target: NavKey) {
        val screenTarget = target.target
        // Targets of any other kind are ignored.
        if (screenTarget is Target.ExperienceLevelScreen) {
            viewModel.input.onSetPageType(screenTarget.builder)
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        // Default slide transition, used unless a fit-height child decides otherwise.
        val transitionHandler = rememberBackstackSlider()
        val density = LocalDensity.current
        // Stays 0x0 until the first layout reports a size through onSizeChanged.
        var boxSize by remember { mutableStateOf(IntSize(0, 0)) }
        // Recomputed when boxSize changes, converting pixels to dp with the current density;
        // 1080x1920 px at density 3 gives 360x640 dp.
        val parentSize by remember(boxSize) {
            derivedStateOf { with(density) { boxSize.toSize().toDpSize() } }
        }
        // Null until the back stack emits its first state; then nothing is drawn inside the box.
        val screenState by backStack.screenState.subscribeAsState(null)
        val lastRoute = screenState?.visible?.lastOrNull()?.key
        // Only the topmost visible element decides the insets; false when there is no state, no
        // element or no child for its key.
        val isFullScreen = lastRoute
            ?.let(::getChild)
            ?.let { it.isFullScreen }
            ?: false

        Box(
            modifier = Modifier.then(
                other = if (isFullScreen) {
                    Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                } else {
                    Modifier.fillMaxSize()
                }
            ).onSizeChanged { size -> boxSize = size },
        ) {
            val visibleState = screenState
            if (visibleState != null) {
                visibleState.visible.forEach { backStackElement ->
                    key(backStackElement.key.id) {
                        val currentRoute = getChild(backStackElement.key)
                        val newForeground = currentRoute?.isFitHeightSize ?: false
                        // With visible [A, B], A uses FitHeight only if B's child is fit-height,
                        // while B, being last, uses its own size mode.
                        val index = visibleState.visible.indexOf(backStackElement)
                        // The element above decides the transition; the top element uses its own size mode.
                        val transitionSpec = if (visibleState.visible.size > index + 1) {
                            val newBackgroundEntry = visibleState.visible[index + 1]
                            val newBackground = getChild(newBackgroundEntry.key)?.let { it.isFitHeightSize }
                            // A missing child above falls back to the slider.
                            if (newBackground == null) {
                                transitionHandler
                            } else {
                                if (newBackground) {
                                    FitHeightTransitionHandler()
                                } else {
                                    transitionHandler
                                }
                            }
                        } else {
                            if (newForeground) {
                                FitHeightTransitionHandler()
                            } else {
                                transitionHandler
                            }
                        }
                        val size = parentSize
                        // The child node is looked up or created once per element id and kept
                        // across recompositions.
                        val childNode = remember(backStackElement.key.id) {
                            getOrCreateChild(backStackElement.key)
                        }
                        // The size is captured when the element is first remembered; later size
                        // changes do not rebuild this transition for the same element.
                        val element = remember(backStackElement) {
                            ElementTransition(
                                size,
                                backStackElement.sourceState,
                                backStackElement.destinationState
                            )
                        }
                        // When the transition finishes, the stack is notified with this element's
                        // id.
                        val spec = transitionSpec.handle(element, { stack.onTransitionFinished(backStackElement.key.id) })
                        Box(modifier = spec.transitionModifier) {
                            childNode.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Every screen shares this node's view model, so selections from all screens reach one input.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode = when(target) {
        is Target.ExperienceLevelScreen -> {
            ExperienceLevelScreenNode(
                context = context,
                uiModel = viewModel.output.uiModel,
                onExperienceSelected = viewModel.input::onExperienceSelected,
                onClose = { order ->
                    when(order) {
                        // Order 0 leaves the whole flow through back; any other order pops one
                        // screen off this stack.
                        0 -> back()
                        else -> backStack.pop()
                    }
                }
            )
        }
    }

    /**
     * Parcelable so back stack entries can be written to and restored from saved state.
     */
    public sealed class Target : Parcelable {
        @Parcelize
        public data class ExperienceLevelScreen(
            public val builder: ExperienceLevelSelection.Builder = ExperienceLevelSelection.Builder(),
        ) : Target()
    }
}
