package de.lanrovo.kyc.fourthline.v2.impl.presentation.reauth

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
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.di.ComponentHolder
import de.lanrovo.coreandroid.extensions.toOptional
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.countrysearch.v2.presentation.ui.CountrySearchNode
import de.lanrovo.designsystem.common.foundation.StringSource
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.kyc.fourthline.v2.impl.data.KycDataMemoryCache
import de.lanrovo.kyc.fourthline.v2.impl.di.KycFourthlineComponent
import de.lanrovo.kyc.fourthline.v2.impl.domain.DataCollectionRepository
import de.lanrovo.kyc.fourthline.v2.impl.domain.GetIssuingCountryListUseCase
import de.lanrovo.kyc.fourthline.v2.impl.domain.SuggestedDocument
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.DocumentFlowResultKey
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.KycDocumentFlowRootNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.DocumentSelectionParams
import de.lanrovo.kyc.fourthline.v2.impl.presentation.intro.reauth.ReAuthIntroNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.selfie.SelfieNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.selfieintro.SelfieIntroNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.upload.UploadNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.upload.UploadParams
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineArgs
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineUploadMethod
import de.lanrovo.kyc.fourthline.v2.publicapi.ReAuthKey
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.operations.OperationDirection
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.BuildContext
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.ParentNode
import de.lanrovo.navigation.node.result.startForResult
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import java.util.Optional
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import de.lanrovo.kyc.fourthline.v2.impl.presentation.reauth.ReAuthFourthlineNodeRoot.Target

class ReAuthFourthlineNodeRoot(
    context: BuildContext,
    private val args: FourthlineArgs,
    private val next: () -> Unit,
    private val back: () -> Unit,
    private val backStack: BackStack<Target> = BackStack(initialElement = Target.ExplainerIntro, savedState = context.savedState)
) : ParentNode<Target>(context, backStack) {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var kycDataMemoryCache: KycDataMemoryCache

    @Inject
    lateinit var viewModelFactory: ReAuthViewModel.Factory

    @Inject
    lateinit var dataCollectionRepository: DataCollectionRepository

    @Inject
    lateinit var getIssuingCountryListUseCase: GetIssuingCountryListUseCase

    private val viewModel: ReAuthViewModel by lazy {
        val factory = ReAuthViewModel.provideFactory(
            viewModelFactory,
            if (args.verifying) {
                ReAuthKey.Verifying
            } else {
                ReAuthKey.Default
            }
        )
        val owner: ViewModelStoreOwner = this
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        ViewModelProvider(owner.viewModelStore, factory, extras)[ReAuthViewModel::class.java]
    }

    private fun initializeAnalytics() {
        try {
            com.welrora.analytics.Analytics.initialize("YOUR_FOURTHLINE_ANALYTICS_KEY", context.applicationContext)
            com.welrora.analytics.Analytics.setTrackingConsent(com.welrora.analytics.TrackingConsent.GRANTED)
        } catch (exception: com.welrora.analytics.AnalyticsException) {
            Timber.e(exception)
        }
    }

    private fun registerSubscriptions() = consume(viewModel.output.navigationEvent) {
        when (it) {
            is ReAuthNavigationEvent.Replace -> backStack.replaceRoot(
                it.target,
                OperationDirection.PopDirection
            )
            is ReAuthNavigationEvent.Push -> backStack.push(it.target)
            ReAuthNavigationEvent.Pop -> backStack.pop()
            ReAuthNavigationEvent.Next -> next()
            ReAuthNavigationEvent.Back -> back()
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val defaultModifier = Modifier
            .systemBarsPadding()
            .fillMaxSize()
        val transitionHandler = rememberBackstackSlider()

        val density = LocalDensity.current
        val containerSize = remember {
            mutableStateOf(IntSize(0, 0))
        }
        val containerSizeState = remember(containerSize.value) {
            derivedStateOf { with(density) { containerSize.value.toSize().toDpSize() } }
        }
        val screenState = backStack.screenState.subscribeAsState(null)
        val topScreenVisibleKey = screenState.value?.visible?.lastOrNull()?.key
        val hideToolbarFromScreen = topScreenVisibleKey?.let { getChild(it)?.isFullScreen() } ?: false
        val adaptiveModifier = if (hideToolbarFromScreen) {
            Modifier.windowInsetsPadding(
                WindowInsets.statusBarsIgnoringVisibility,
            )
        } else {
            defaultModifier
        }
        Box(
            modifier = Modifier
                .then(adaptiveModifier)
                .onSizeChanged {
                    containerSize.value = it
                }
        ) {
            screenState.value?.let { state ->
                state.visible.forEach { visibleElement ->
                    key(visibleElement.key.id) {
                        val isFitHeightSize = getChild(visibleElement.key)?.isFitHeightSize() ?: false
                        val nextIndex = state.visible.indexOf(visibleElement) + 1
                        // When a screen lies above this one, its fit-height flag picks the transition.
                        val currentHandler: TransitionHandler<BackStack.State> = if (state.visible.size > nextIndex) {
                            getChild(state.visible[nextIndex].key)?.let { nextChild ->
                                if (nextChild.isFitHeightSize()) AnimatedTransition() else transitionHandler
                            } ?: transitionHandler
                        } else {
                            if (isFitHeightSize) AnimatedTransition() else transitionHandler
                        }

                        val containerDpSize = containerSizeState.value
                        val child = remember(visibleElement.key.id) {
                            getOrCreateChild(visibleElement.key)
                        }
                        val transition = remember(visibleElement) {
                            TransitionState(
                                containerDpSize,
                                visibleElement.sourceState,
                                visibleElement.destinationState
                            )
                        }
                        Box(
                            modifier = currentHandler.handle(
                                transition,
                                { stack.onTransitionFinished(visibleElement.key.id) }
                            ).transitionModifier
                        ) {
                            child.Compose()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        ComponentHolder.components
            .filterIsInstance<KycFourthlineComponent.KycComponentProvider>()
            .single()
            .kycFourthlineComponentFactory.create(interop.activity)
            .inject(this)
        super.onCreate()

        kycDataMemoryCache.kycType = args.type
        registerSubscriptions()

        initializeAnalytics()
    }

    override fun resolve(target: Target, context: BuildContext): Node = when (target) {
        Target.ExplainerIntro -> {
            ReAuthIntroNode(
                context,
                viewModel.input::next,
                viewModel.input::back
            )
        }

        Target.IssuingCountrySelection -> {
            val countrySelectionConfig = StringSource
                .of(R.string.kyc_issuing_country_title)
                .toOptional()
            CountrySearchNode(
                context,
                Optional.empty<Region>(),
                getIssuingCountryListUseCase,
                { viewModel.input.next() },
                viewModel.input::back,
                countrySelectionConfig
            ).startForResult(IssuingCountryResultKey)
        }

        is Target.DocumentFlow -> {
            KycDocumentFlowRootNode(
                context,
                DocumentSelectionParams(
                    target.documents,
                    target.isAnotherDocumentSelectionEnabled
                ),
                viewModel.input::next,
                viewModel.input::back,
            ).startForResult(DocumentFlowResultKey)
        }

        is Target.SelfieStep.Intro -> {
            SelfieIntroNode(
                context,
                viewModel.input::next,
                if (target.isBackEnabled) viewModel.input::back else null
            )
        }

        Target.SelfieStep.Selfie -> SelfieNode(context, false, viewModel.input::next, viewModel.input::back)

        is Target.Upload -> {
            UploadNode(
                context,
                UploadParams(
                    target.verificationInProcess,
                    false,
                    target.uploadMethod,
                    target.isLastUpload
                ),
                { },
                { },
                {
                    if (it) {
                        back()
                    } else viewModel.input.restart()
                },
                viewModel.input::next
            )
        }
    }

    @Parcelize
    sealed class Target : Parcelable {
        @Parcelize
        data object ExplainerIntro : Target()

        @Parcelize
        data object IssuingCountrySelection : Target()

        @Parcelize
        data class DocumentFlow(
            val documents: List<SuggestedDocument>,
            val isAnotherDocumentSelectionEnabled: Boolean
        ) : Target()

        sealed class SelfieStep : Target() {
            @Parcelize
            data class Intro(val isBackEnabled: Boolean) : SelfieStep()

            @Parcelize
            data object Selfie : SelfieStep()
        }

        @Parcelize
        data class Upload(val uploadMethod: FourthlineUploadMethod, val isLastUpload: Boolean, val verificationInProcess: Boolean) : Target()
    }
}
