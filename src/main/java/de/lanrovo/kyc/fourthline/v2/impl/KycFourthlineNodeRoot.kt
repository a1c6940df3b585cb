/*
 * Runs an identity-check flow as a navigation node over a back stack of Target values. Each Target
 * resolves to a screen node whose callbacks do one of two things: push, pop or replace the root of
 * that same stack, or call the caller's back, next or finishFlow lambdas to leave the flow.
 * onCreate must inject dependencies before anything else; it then copies the kyc type into the
 * shared data cache and starts analytics. Upload, document list, re-upload and SMS screens report
 * status results through pushNextQesTarget. View draws every visible stack element, each wrapped
 * in a transition chosen from fit-height flags.
 */
package de.lanrovo.kyc.fourthline.v2.impl

import android.content.Context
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
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.kyc.fourthline.v2.impl.data.KycDataCache
import de.lanrovo.kyc.fourthline.v2.impl.di.KycFourthlineComponent
import de.lanrovo.kyc.fourthline.v2.impl.domain.qes.toNodeTarget
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.DocumentFlowResultKey
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.KycDocumentFlowRootNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.DocumentSelectionParams
import de.lanrovo.kyc.fourthline.v2.impl.presentation.intro.IntroNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.qes.documentlist.DocumentListNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.qes.reuploadselfie.ReUploadSelfieNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.qes.smscode.SmsCodeNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.selfie.SelfieNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.upload.UploadNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.upload.UploadParams
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineQesStatus
import de.lanrovo.kyc.fourthline.v2.publicapi.KycFourthlineArgs
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.startForResult
import de.lanrovo.navigation.transition.FitHeightTransitionHandler
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import de.lanrovo.kyc.fourthline.v2.impl.KycFourthlineNodeRoot.Target

/**
 * Root node of the Fourthline KYC flow, which decides what screen to navigate to next
 * and resolves each [Target] to its screen node.
 */
class KycFourthlineNodeRoot(
    context: NodeContext,
    private val back: () -> Unit,
    private val next: () -> Unit,
    private val finishFlow: () -> Unit,
    private val initialTarget: Target,
    private val args: KycFourthlineArgs,
    private val backStack: BackStack<Target> = BackStack(initialTarget, savedState = context.savedState),
) : NavigationNode<Target>(
    context = context,
    stack = backStack,
) {

    sealed class Target : Parcelable {

        /**
         * Targets for the signing steps; besides explicit pushes between them, they are reached by
         * mapping a reported status in pushNextQesTarget.
         */
        sealed class Qes : Target() {
            @Parcelize
            data object SmsCode : Qes()

            @Parcelize
            data object DocumentList : Qes()

            @Parcelize
            data object RetakeSelfie : Qes()

            @Parcelize
            data object ReUploadSelfie : Qes()

            companion object {
                /**
                 * Statuses whose mapped target replaces the whole stack instead of being pushed,
                 * so back cannot return to earlier screens; for example REJECTED leads to
                 * replaceRoot, while any status not listed leads to push.
                 */
                internal val roots = listOf(
                    FourthlineQesStatus.QesStatus.ERROR,
                    FourthlineQesStatus.QesStatus.REJECTED,
                    FourthlineQesStatus.QesStatus.KYC_REQUIRED,
                )
            }
        }

        @Parcelize
        data object Intro : Target()

        /**
         * Carries the documents chosen on the Intro screen into the document flow.
         */
        @Parcelize
        data class DocumentFlow(
            val params: DocumentSelectionParams,
        ) : Target()

        @Parcelize
        data object Selfie : Target()

        /**
         * Both flags are passed unchanged into UploadParams; the Selfie screen pushes this target
         * with both false.
         */
        @Parcelize
        data class Upload(
            val verificationInProcess: Boolean,
            val startWithQes: Boolean,
        ) : Target()
    }

    /**
     * Field-injected in onCreate; reading it earlier throws an
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var kycDataMemoryCache: KycDataCache

    override fun onCreate() {
        // single() requires exactly one provider among the registered components and throws if
        // there is none or more than one; injection runs before super.onCreate so both fields are
        // set when base creation runs.
        AppDiHolder.components
            .filterIsInstance<KycFourthlineComponent.KycComponentProvider>()
            .single()
            .kycFourthlineComponentFactory
            .create(interop.activity)
            .inject(this)
        super.onCreate()
        // Copies the kyc type from the launch args into the cache once per node creation.
        kycDataMemoryCache.kycType = args.kycType
        initializeAnalytics()
    }

    private fun initializeAnalytics() {
        // A failure here is only logged, so the flow still opens when analytics cannot start.
        try {
            val applicationContext = context.applicationContext
            com.welrora.analytics.Analytics.initialize("<FOURTHLINE_ANALYTICS_KEY>", applicationContext)
            com.welrora.analytics.Analytics.setTrackingConsent(com.welrora.analytics.TrackingConsent.GRANTED)
        } catch (e: com.welrora.analytics.AnalyticsException) {
            Timber.e(e)
        }
    }

    /**
     * Maps a reported status to a screen. A null mapping leaves the flow through next; a status in
     * Qes.roots replaces the stack root; any other status pushes onto the current stack.
     */
    private fun pushNextQesTarget(qesStatus: FourthlineQesStatus) {
        val next = qesStatus.status.toNodeTarget()
        if (next != null) {
            if (Target.Qes.roots.contains(qesStatus.status)) {
                backStack.replaceRoot(next)
            } else {
                backStack.push(next)
            }
        } else {
            // The local val named next shadows the constructor lambda, so this. is needed to call
            // the lambda.
            this.next()
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        // Default container padding keeps content clear of all system bars.
        val navModifier = Modifier.systemBarsPadding().fillMaxSize()
        val slider: TransitionHandler<BackStack.State> = rememberBackstackSlider()
        val density = LocalDensity.current
        // Measured container size in pixels; it starts at 0×0 until the first onSizeChanged
        // callback.
        var elementsSize by remember { mutableStateOf(IntSize(0, 0)) }
        // Recomputed only when elementsSize changes, converting pixels to dp with the current
        // density.
        val elementsDpSize by remember(elementsSize) {
            derivedStateOf { with(density) { elementsSize.toSize().toDpSize() } }
        }
        // Starts as null, so nothing is drawn until the stack emits its first state.
        val screenState by backStack.screenState.subscribeAsState(null)
        val topKey = screenState?.visible?.lastOrNull()?.key
        // Only the topmost visible element decides the container; a missing child counts as not
        // full-screen.
        val isFullScreen = if (topKey != null) getChild(topKey)?.isFullScreen() ?: false else false
        // A full-screen top element only keeps clear of the status bar
        val containerModifier = if (isFullScreen) {
            Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        } else {
            navModifier
        }
        Box(modifier = Modifier.then(containerModifier).onSizeChanged { elementsSize = it }) {
            screenState?.let { state ->
                for (element in state.visible) {
                    // Keying by element id keeps each element's remembered node and transition
                    // state attached to it when the visible list changes.
                    key(element.key.id) {
                        var fitHeight = getChild(element.key)?.isFitHeightSize() ?: false
                        // indexOf returns the first equal element, so nextIndex is the position of
                        // the element drawn just above this one.
                        val nextIndex = state.visible.indexOf(element) + 1
                        // The fit-height flag of the element above decides, when there is one
                        val handler: TransitionHandler<BackStack.State> = run {
                            // With visible [A, B], A gets nextIndex 1, so B's flag decides A's
                            // handler; B gets nextIndex 2, which is out of range, so B keeps its
                            // own flag. If the child above has no node yet, the slider is used.
                            if (state.visible.size > nextIndex) {
                                val nextChild = getChild(state.visible[nextIndex].key) ?: return@run slider
                                fitHeight = nextChild.isFitHeightSize()
                            }
                            if (fitHeight) FitHeightTransitionHandler() else slider
                        }
                        val dpSize = elementsDpSize
                        // Remembered per id so recomposition reuses the same child node instead of
                        // asking for it again.
                        val node = remember(element.key.id) { getOrCreateChild(element.key) }
                        // Rebuilt only when the element itself changes, so it keeps the dp size in
                        // effect at that moment, which may still be zero before the first
                        // measurement.
                        val transitionState = remember(element) {
                            TransitionState(dpSize, element.sourceState, element.destinationState)
                        }
                        // The callback lets the stack know this element's transition ended, using
                        // its id.
                        val transitionModifier = handler.handle(transitionState) {
                            stack.onTransitionFinished(element.key.id)
                        }.transitionModifier
                        Box(modifier = transitionModifier) {
                            node.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the screen for each target and wires its callbacks either to stack operations or to
     * the caller's lambdas that leave the flow.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode =
        when (target) {
            is Target.Intro -> IntroNode(
                context = context,
                data = args.data,
                nextAction = { documents -> backStack.push(Target.DocumentFlow(DocumentSelectionParams(documents))) },
                backAction = back,
            )

            is Target.DocumentFlow ->
                KycDocumentFlowRootNode(
                    context = context,
                    params = target.params,
                    next = { backStack.push(Target.Selfie) },
                    back = backStack::pop,
                ).startForResult(DocumentFlowResultKey)

            is Target.Selfie ->
                SelfieNode(
                    context = context,
                    recapture = false,
                    nextAction = { backStack.push(Target.Upload(false, false)) },
                    backAction = backStack::pop,
                )

            is Target.Upload -> UploadNode(
                context = context,
                params = UploadParams(target.verificationInProcess, target.startWithQes),
                pushNextQesTarget = ::pushNextQesTarget,
                nextAction = { next() },
                backAction = { verificationInProcess ->
                    if (verificationInProcess) {
                        // While verification is in process, back leaves the whole flow; otherwise
                        // the stack is reset to a single Intro entry, restarting the flow from its
                        // first screen.
                        back()
                    } else {
                        backStack.replaceRoot(Target.Intro)
                    }
                },
                finishFlowAction = finishFlow,
            )

            is Target.Qes.DocumentList ->
                DocumentListNode(context, ::pushNextQesTarget)

            is Target.Qes.RetakeSelfie ->
                SelfieNode(
                    context = context,
                    recapture = true,
                    nextAction = { backStack.push(Target.Qes.ReUploadSelfie) },
                    backAction = backStack::pop,
                )

            Target.Qes.ReUploadSelfie ->
                ReUploadSelfieNode(context, ::pushNextQesTarget) { backStack.push(Target.Qes.RetakeSelfie) }

            Target.Qes.SmsCode ->
                SmsCodeNode(
                    context = context,
                    nextAction = { backStack.push(Target.Qes.DocumentList) },
                    pushNextQesTarget = ::pushNextQesTarget,
                    backAction = backStack::pop,
                )
        }
}
