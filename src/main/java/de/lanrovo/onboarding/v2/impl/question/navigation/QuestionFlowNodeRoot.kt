/*
 * Runs an onboarding question flow as a navigation node: it keeps a back stack of question targets
 * and draws the visible ones with slide or animated transitions. On creation it removes the first
 * registered QuestionFlowComponent from the app-wide registry and builds a new one around the
 * controller state. It then injects the view model factory and subscribes to the view model's
 * navigation events. Push and Pop edit the local back stack, while Exit and Next go to the
 * caller's callbacks. The controller state is restored from saved state or built from the
 * arguments, and the component is removed again on DESTROYED.
 */
package de.lanrovo.onboarding.v2.impl.question.navigation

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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.BackStack.State as BackStackEntry
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.onboarding.v2.impl.domain.question.model.OnboardingQuestion
import de.lanrovo.onboarding.v2.impl.question.domain.data.QuestionFlowControllerState
import de.lanrovo.onboarding.v2.impl.question.domain.data.QuestionStack
import de.lanrovo.onboarding.v2.impl.question.di.QuestionFlowComponent
import de.lanrovo.onboarding.v2.impl.question.navigation.data.QuestionFlowArgs
import de.lanrovo.onboarding.v2.impl.question.navigation.data.QuestionNavigationEvent
import de.lanrovo.onboarding.v2.impl.question.presentation.QuestionNode
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The default back stack starts with the initial question and is handed context.savedState to
 * restore from.
 */
class QuestionFlowNodeRoot(
    private val context: NodeContext,
    private val params: QuestionFlowArgs,
    private val next: (event: QuestionNavigationEvent.Next) -> Unit,
    private val back: () -> Unit,
    private val backStack: BackStack<Target> = BackStack(
        Target.Question(params.initialQuestion),
        savedState = context.savedState,
    ),
) : NavigationNode<QuestionFlowNodeRoot.Target>(
    stack = backStack,
    context = context,
) {

    /**
     * Set only by inject in onCreate; touching viewModel before that throws, since the property is
     * lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so the provider is built after injection; the first access is in subscribeOutput or
     * resolve.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[QuestionFlowViewModel::class.java]
    }

    /**
     * Built at construction, before onCreate, because createQuestionFlowComponent passes this same
     * object to the factory and onSaveInstanceState stores it.
     */
    private val controllerState: QuestionFlowControllerState = getControllerState()

    /**
     * The order matters: the stale component goes first so the registry holds one, inject fills
     * viewModelFactory, and only then can subscribeOutput reach the view model.
     */
    override fun onCreate() {
        destroyQuestionFlowComponent()
        createQuestionFlowComponent().inject(this)
        super.onCreate()
        subscribeOutput()
    }

    override fun onSaveInstanceState(state: MutableMap<String, Any?>) {
        super.onSaveInstanceState(state)
        // Stored under the key that retainedControllerState reads when the node is recreated.
        state[CONTROLLER_STATE_KEY] = controllerState
    }

    override fun updateLifecycle(state: Lifecycle.State) {
        super.updateLifecycle(state)
        when (state) {
            // Only DESTROYED unregisters the component; every other state leaves it in place.
            Lifecycle.State.DESTROYED -> {
                destroyQuestionFlowComponent()
            }

            else -> Unit
        }
    }

    /**
     * Exit and Next leave the flow through the constructor callbacks; Push and Pop change only
     * this node's back stack.
     */
    private fun subscribeOutput(): Disposable = viewModel.output.navigationEvent.consume { event ->
        when (event) {
            QuestionNavigationEvent.Exit -> back()
            is QuestionNavigationEvent.Next -> next(event)
            is QuestionNavigationEvent.Push -> backStack.push(Target.Question(question = event.question))
            QuestionNavigationEvent.Pop -> backStack.pop()
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val transitionHandler = rememberBackstackSlider()

        with(LocalDensity.current) {
            // Starts at 0 by 0 until the first layout reports a size; the derived state converts
            // pixels to dp with the current density and is recreated for each new size.
            var intSize by remember { mutableStateOf(IntSize(0, 0)) }
            val derivedSize = remember(intSize) {
                derivedStateOf { intSize.toSize().toDpSize() }
            }

            val modelState = backStack.screenState.subscribeAsState(null)
            val currentModel = modelState.value

            // The last visible entry decides; with no model, no entry or no created child the
            // result is false.
            val isCurrentFullScreen = currentModel?.visible?.lastOrNull()?.key?.let {
                getChild(it)?.isFullScreen
            } ?: false

            // Full-screen children only get the status bar insets; others fill the size inside the system bars
            val statusBarPadding = if (isCurrentFullScreen) {
                Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
            } else {
                Modifier
                    .systemBarsPadding()
                    .fillMaxSize()
            }

            Box(
                Modifier
                    .then(statusBarPadding)
                    .onSizeChanged { size ->
                        intSize = size
                    },
            ) {
                // Null until the back stack's screen state emits its first value.
                if (currentModel != null) {
                    currentModel.visible.forEach { element ->
                        key(element.key.id) {
                            val visible = currentModel.visible
                            var shouldFitHeight = getChild(element.key)?.isFitHeightSize ?: false

                            // The following element, when present, decides whether the fit-height transition is used
                            val nextIndex = visible.indexOf(element) + 1
                            val transition: TransitionHandler<BackStackEntry> = run {
                                if (visible.size > nextIndex) {
                                    val nextChild = getChild(visible[nextIndex].key) ?: return@run transitionHandler
                                    shouldFitHeight = nextChild.isFitHeightSize
                                }
                                if (shouldFitHeight) AnimatedTransition() else transitionHandler
                            }

                            val sizeFraction = derivedSize.value

                            // Created once per entry id and reused across recompositions.
                            val childNode = remember(element.key.id) {
                                getOrCreateChild(element.key)
                            }
                            // Remembered per element, so the size is captured when the element
                            // first appears and later size changes do not reach it.
                            val state =
                                remember(element) {
                                    TransitionState(
                                        size = sizeFraction,
                                        sourceState = element.sourceState,
                                        destinationState = element.destinationState,
                                    )
                                }
                            // The finish callback tells the stack that this entry's transition has
                            // ended.
                            val getModifier =
                                transition
                                    .handle(
                                        state,
                                        { stack.onTransitionFinished(element.key.id) },
                                    )
                                    .transitionModifier
                            Box(getModifier) {
                                childNode.Compose()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Saved state wins; a fresh state is built only when none was retained.
     */
    private fun getControllerState(): QuestionFlowControllerState =
        retainedControllerState() ?: newControllerState()

    private fun newControllerState(): QuestionFlowControllerState {
        // Copies the argument questions into a new deque and starts with no answers.
        val questions = QuestionStack(ArrayDeque(params.questions))

        return QuestionFlowControllerState(
            questionsStack = questions,
            initialQuestionId = params.initialQuestion.id,
            answersMap = hashMapOf(),
        )
    }

    /**
     * Null when there is no saved state, the key is absent, or the stored value has another type.
     */
    private fun retainedControllerState(): QuestionFlowControllerState? {
        return context
            .savedState
            ?.get(CONTROLLER_STATE_KEY)
            ?.let { it as? QuestionFlowControllerState }
    }

    /**
     * Parcelable so the back stack can keep its targets in saved state.
     */
    sealed class Target : Parcelable {
        @Parcelize
        data class Question(
            val question: OnboardingQuestion,
        ) : Target()
    }

    /**
     * Each question gets its own node whose answer and back callbacks feed the view model input,
     * so this needs injection to have happened.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode =
        when (target) {
            is Target.Question ->
                QuestionNode(
                    nodeContext = context,
                    question = target.question,
                    onQuestionAnswered = viewModel.input::onQuestionAnswered,
                    onBackClicked = viewModel.input::onBackClicked,
                )
        }

    /**
     * Exactly one provider must be registered, because single throws on none or several; the new
     * component is added to the registry afterwards.
     */
    private fun createQuestionFlowComponent(): QuestionFlowComponent =
        AppDiHolder.DiComponentRegistry.components
            .filterIsInstance<QuestionFlowComponent.Provider>()
            .single()
            .questionFlowComponentFactory
            .create(controllerState = controllerState)
            .also { AppDiHolder.DiComponentRegistry.components += it }

    /**
     * Removes only the first matching component; nothing happens if none is registered.
     */
    private fun destroyQuestionFlowComponent() {
        AppDiHolder.DiComponentRegistry
            .components
            .firstOrNull { it is QuestionFlowComponent }
            ?.also {
                AppDiHolder.DiComponentRegistry.components -= it
            }
    }

    companion object {
        /**
         * Shared by onSaveInstanceState and retainedControllerState, so both must use this same
         * key.
         */
        internal const val CONTROLLER_STATE_KEY =
            "question.domain.controller.data.state"
    }
}
