/*
 * Runs the citizenship-change flow as a back stack of Target entries. The flow starts on a status
 * check and leads either to a rejection screen or to the editing screen, then through country
 * search, proof selection and document uploads (ID front and back, plus a renouncement of the
 * replaced citizenship when there is one) to a verification step. resolve maps each Target to a
 * child node and wires that child's callbacks to push, pop, replaceTop or jumpToRoot on the shared
 * backStack. resolve also records a fade or slide style, which View reads through
 * transitionProvider when it builds its transitions. onCreate must inject the dependencies before
 * any child is resolved, and onDismiss reports whether the stack ever reached the verification
 * step.
 */
package de.lanrovo.profile.personaldata.presentation.citizenship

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
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.coreandroid.extensions.toOptional
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.countrysearch.v2.presentation.ui.CountrySearchNode
import de.lanrovo.customersupport.CustomerSupportResult
import de.lanrovo.generaldocumentuploading.publicapi.GeneralDocumentsUploadingNodeFactory
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentRequestPurpose
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentType
import de.lanrovo.generaldocumentuploading.publicapi.model.RequestInfo
import de.lanrovo.generaldocumentuploading.publicapi.model.RequireDocumentInfo
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackFader
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.core.plugin.DismissablePlugin
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.setResult
import de.lanrovo.navigation.transition.FitHeightTransitionHandler
import de.lanrovo.navigation.transition.TransitionDescriptor
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.profile.domain.InReviewStatus
import de.lanrovo.profile.domain.ReviewStatusUpdate
import de.lanrovo.profile.impl.R
import de.lanrovo.profile.navigation.DocumentRejectionNavigationEvent
import de.lanrovo.profile.navigation.ProcessDocumentRejectionArgs
import de.lanrovo.profile.personaldata.di.PersonalDataComponent
import de.lanrovo.profile.personaldata.documentverification.navigation.ProcessDocumentVerificationNodeFactory
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType
import de.lanrovo.profile.personaldata.presentation.citizenship.proofselection.ProofSelectionNode
import de.lanrovo.profile.personaldata.presentation.citizenship.proofselection.ProofSelectionResult
import de.lanrovo.profile.personaldata.presentation.documentrejection.PrivateDataChangeDocumentRejectionNode
import de.lanrovo.profile.personaldata.presentation.name.PersonalDataChangeNameParentNode
import de.lanrovo.profile.personaldata.presentation.name.personaldatachangestatus.PersonalDataChangeStatusNode
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import de.lanrovo.profile.personaldata.presentation.citizenship.ProfilePersonalDataChangeCitizenshipRootNode.Target

/**
 * The backStack starts at ChangeStatus and is restored from context.savedState when present.
 * navigateBack is the only way the flow hands control back to its caller, and backButtonVisible is
 * passed only to the main screen.
 */
class ProfilePersonalDataChangeCitizenshipRootNode(
    context: NodeContext,
    private val args: ChangeCitizenshipArgs,
    private val backStack: BackStack<Target> = BackStack(
        initialElement = Target.ChangeStatus,
        savedState = context.savedState
    ),
    private val navigateBack: () -> Unit,
    private val backButtonVisible: Boolean = true,
) : NavigationNode<Target>(context = context, stack = backStack), DismissablePlugin {

    /**
     * Filled by the injection in onCreate and used only when resolving CountrySearchScreen.
     */
    @Inject
    lateinit var countrySearchUseCase: CountrySearchUseCase

    /**
     * Builds the child for both DocumentUpload and DocumentUploadRenounce; each call gets
     * different forward handling.
     */
    @Inject
    lateinit var generalDocumentsUploadingNodeFactory: GeneralDocumentsUploadingNodeFactory

    /**
     * Besides building the child node, this sets transitionType as a side effect, so the style
     * View uses is the one for the most recently resolved target.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode {
        // Only the main screen fades; every other target slides.
        transitionType = when (target) {
            is Target.PersonalDataChangeCitizenshipMainScreen -> PersonalDataChangeNameParentNode.TransitionStyle.FADE

            else -> PersonalDataChangeNameParentNode.TransitionStyle.SLIDE
        }
        // Back from the main screen leaves the whole flow, while ProofSelection pushes a
        // proof-selection step that carries both the new and the replaced region.
        return when (target) {
            is Target.PersonalDataChangeCitizenshipMainScreen -> ProfilePersonalDataChangeCitizenshipMainNode(
                    context, args = target.args,
                    backStack =backStack,
                    finishAction = { event ->
                        when (event) {
                            is ProfilePersonalDataChangeCitizenshipMainResult.Back -> navigateBack()

                            is ProfilePersonalDataChangeCitizenshipMainResult.ProofSelection -> backStack.push(
                                Target.ProofSelectionScreen(event.newRegion, event.oldRegion)
                            )
                        }
                    },
                    backButtonVisible = backButtonVisible,
                )

            is Target.CountrySearchScreen -> CountrySearchNode(
                    context,
                    target.oldRegion.toOptional(),
                    countrySearchUseCase,
                    { region ->
                        backStack.jumpToRoot()
                        // jumpToRoot followed by replaceTop turns the root into an editable main
                        // screen, which discards status, search and any other entries above it.
                        // For example, with currentCitizenships [A, B], oldRegion B and picked
                        // region C, the list becomes [A, C]. If oldRegion is null, the map leaves
                        // [A, B] unchanged and C travels only as newRegion.
                        backStack.replaceTop(
                            Target.PersonalDataChangeCitizenshipMainScreen(
                                args = ChangeCitizenshipArgs.Editable(
                                    userDefaultCountries = args.userDefaultCountries,
                                    currentCitizenships = target.currentCitizenships.map {
                                        // Entries are compared by equality, so every entry equal
                                        // to oldRegion is replaced by the picked region.
                                        if (it == target.oldRegion) region.region
                                        else it
                                    }.let { initialList ->
                                        if (target.isMainCitizenship && target.oldRegion != null) {
                                            // Replacing the main citizenship drops all the others.
                                            // With [A, B], oldRegion A, isMainCitizenship true and
                                            // picked C, the result is [C].
                                            listOf(region.region)
                                        } else {
                                            initialList
                                        }
                                    },
                                    newRegion = region.region,
                                    oldRegion = target.oldRegion
                                )
                            )
                        )
                    },
                    backStack::pop,
                )

            is Target.ProofSelectionScreen -> {
                // Back simply pops to the previous entry. UploadDocument stacks an upload step, so
                // the proof-selection entry stays below it and is later searched for its
                // oldRegion.
                ProofSelectionNode(
                    context = context,
                    newRegion = target.newRegion,
                    oldRegion = target.oldRegion
                ) { event ->
                    when (event) {
                        is ProofSelectionResult.Back -> {
                            backStack.pop()
                        }

                        is ProofSelectionResult.UploadDocument -> {
                            backStack.push(Target.DocumentUpload(event.requireDocumentInfo))
                        }
                    }
                }
            }

            is Target.DocumentUpload -> {
                // The forward callback receives the document type that was just uploaded and
                // decides which step comes next.
                generalDocumentsUploadingNodeFactory.create(
                    context = context,
                    navigateForward = { documentType ->
                        when (documentType) {
                            // A front-side ID upload is always followed by a back-side upload. The
                            // new step copies the same request info and changes only the document
                            // type and title, so the back side then falls through to the else
                            // branch.
                            DocumentType.ID_CARD_FRONT_SIDE -> {
                                backStack.push(
                                    Target.DocumentUpload(
                                        target.requireDocumentInfo.copy(
                                            documentType = DocumentType.ID_CARD_BACK_SIDE,
                                            titleResource = R.string.upload_id_card_back_side_header
                                        )
                                    )
                                )
                            }

                            else -> {
                                // The stack is read from bottom to top, and the last
                                // proof-selection entry supplies oldRegion. A non-null value means
                                // an existing citizenship is being replaced, so a renouncement
                                // document is asked for before verification.
                                val replacedRegion = backStack.state.value.orEmpty()
                                    .map { it.key.target }
                                    .filterIsInstance<Target.ProofSelectionScreen>()
                                    .lastOrNull()?.oldRegion
                                if (replacedRegion != null) {
                                    // The renouncement reuses the id of the current upload
                                    // request, with the purpose fixed to CHANGE_CITIZENSHIP.
                                    backStack.push(
                                        Target.DocumentUploadRenounce(
                                            RequireDocumentInfo(
                                                documentType = DocumentType.RENOUNCEMENT_OLD_CITIZENSHIP,
                                                titleResource = R.string.upload_citizenship_renounce_header,
                                                requestInfo = RequestInfo(
                                                    id = target.requireDocumentInfo.requestInfo.id,
                                                    documentRequestPurpose = DocumentRequestPurpose.PersonalDetailsChange.CHANGE_CITIZENSHIP
                                                )
                                            )
                                        )
                                    )
                                } else {
                                    // With no replaced region, the flow moves straight to
                                    // verification and passes the request id that should be marked
                                    // ready.
                                    backStack.push(
                                        Target.UploadDocumentVerification(
                                            processIdToSetReadyForReview = target.requireDocumentInfo.requestInfo.id
                                        )
                                    )
                                }
                            }
                        }
                    },
                    navigateBackward = backStack::pop,
                    requireDocumentInfo = target.requireDocumentInfo
                )
            }

            is Target.DocumentUploadRenounce -> {
                // Any forward result from the renouncement upload leads to verification with the
                // same request id.
                generalDocumentsUploadingNodeFactory.create(
                    context = context,
                    navigateForward = {
                        backStack.push(Target.UploadDocumentVerification(target.requireDocumentInfo.requestInfo.id))
                    },
                    navigateBackward = backStack::pop,
                    requireDocumentInfo = target.requireDocumentInfo
                )
            }

            is Target.UploadDocumentVerification -> {
                // Verification sets ReadyForReview on the given process id. When reached from
                // ChangeStatus, the id is null. On completion the whole flow is left through
                // navigateBack, not by popping.
                processDocumentVerificationNodeFactory.create(
                    parentNodeContext = context,
                    changeRequestType = ChangeRequestType.CITIZENSHIP,
                    statusToSet = ReviewStatusUpdate.Set(InReviewStatus.ReadyForReview),
                    processIdToSetReadyForReview = target.processIdToSetReadyForReview,
                    onCompleted = { navigateBack() }
                )
            }

            is Target.ChangeStatus -> {
                // The initial entry checks the state of any existing citizenship request.
                // ReadyForReview and UnderReview replace it with verification, Rejected replaces
                // it with the rejection screen, and any other status matches no branch, which
                // leaves the stack unchanged. Going back from here opens the main screen with the
                // constructor args.
                PersonalDataChangeStatusNode(
                    onNavigateForward = {
                        when {
                            it == InReviewStatus.ReadyForReview || it == InReviewStatus.UnderReview -> {
                                backStack.replaceTop(Target.UploadDocumentVerification())
                            }

                            it is InReviewStatus.Rejected -> {
                                // The rejection screen receives the type, reason and threshold
                                // flag read from the Rejected status.
                                backStack.replaceTop(
                                    Target.UploadDocumentRejection(
                                        ProcessDocumentRejectionArgs(
                                            type = it.type,
                                            reason = it.reason,
                                            rejectionThresholdReached = it.rejectionThresholdReached
                                        )
                                    )
                                )
                            }
                        }
                    },
                    onBack = {
                        backStack.replaceTop(Target.PersonalDataChangeCitizenshipMainScreen(args))
                    },
                    changeRequestType = ChangeRequestType.CITIZENSHIP,
                    parentNodeContext = context
                )
            }

            is Target.UploadDocumentRejection -> PrivateDataChangeDocumentRejectionNode(
                    nodeContext = context,
                    args = target.args,
                    onNavigate = { result ->
                        when (result) {
                            // Leaving from the rejection screen exits the whole flow.
                            DocumentRejectionNavigationEvent.NavigateBack -> navigateBack()
                            // Starting over replaces the rejection entry with a fresh main screen
                            // built from the constructor args, not from any edited list.
                            DocumentRejectionNavigationEvent.StartOver -> backStack.replaceTop(Target.PersonalDataChangeCitizenshipMainScreen(args))
                        }
                    }
                )
        }
    }

    /**
     * Draws every visible back stack entry, not only the top one, so that outgoing and incoming
     * children can animate at the same time.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        // Applied only when the top child is not full screen.
        val elementsModifier = Modifier.fillMaxSize()
        val transitionHandler = transitionProvider()
        val density = LocalDensity.current
        // The measured size is 0x0 until the first onSizeChanged. Keying remember on it rebuilds
        // the dp conversion each time the size changes.
        var elementsSize by remember { mutableStateOf(IntSize(0, 0)) }
        val elementsDpSize by remember(elementsSize) {
            derivedStateOf { with(density) { elementsSize.toSize().toDpSize() } }
        }
        // This state stays null until the back stack emits, and nothing is drawn inside the Box
        // until then.
        val screenState by backStack.screenState.subscribeAsState(null)
        // Only the topmost visible entry decides full-screen mode. A missing state, an empty
        // visible list or a child that has not been created yet all count as not full screen.
        val isFullScreen = screenState?.visible?.lastOrNull()?.key?.let { topKey ->
            getChild(topKey)?.isFullScreen() ?: false
        } ?: false
        // In full-screen mode the Box gets status-bar padding instead of fillMaxSize, and its
        // measured size still feeds elementsSize.
        Box(
            modifier = modifier
                .then(
                    if (isFullScreen) Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    else elementsModifier
                )
                .onSizeChanged { elementsSize = it }
        ) {
            screenState?.let { state ->
                state.visible.forEach { element ->
                    key(element.key.id) {
                        // This starts from the element's own fit-height flag and is overwritten
                        // below when an element sits above it.
                        var fitHeight = getChild(element.key)?.isFitHeightSize() ?: false
                        // indexOf finds the first equal element, so the next index assumes visible
                        // entries are distinct.
                        val nextIndex = state.visible.indexOf(element) + 1
                        // The element's transition follows the fit-height mode of the element above it, if any
                        val elementTransitionHandler: TransitionHandler<BackStack.State> = run {
                            if (state.visible.size > nextIndex) {
                                // If the child above has not been created yet, the default handler
                                // is used even when this element's own flag is fit-height.
                                val nextChild = getChild(state.visible[nextIndex].key) ?: return@run transitionHandler
                                fitHeight = nextChild.isFitHeightSize()
                            }
                            if (fitHeight) FitHeightTransitionHandler() else transitionHandler
                        }
                        // The current size is captured here and used when the descriptor is first
                        // built for this element.
                        val transitionParams = elementsDpSize
                        // Keyed on the key id, so the same child node instance is reused across
                        // recompositions for as long as the entry stays visible.
                        val childNode = remember(element.key.id) { getOrCreateChild(element.key) }
                        // The descriptor is rebuilt only when the element, and with it its source
                        // and destination states, changes.
                        val descriptor = remember(element) {
                            TransitionDescriptor(transitionParams, element.sourceState, element.destinationState, null)
                        }
                        // When the animation ends, the stack is told which entry finished, so it
                        // can settle that entry's transition state.
                        val transitionModifier = elementTransitionHandler.handle(descriptor) {
                            stack.onTransitionFinished(element.key.id)
                        }.transitionModifier
                        Box(modifier = transitionModifier) {
                            childNode.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reaching verification at any point in the stack counts as an unfinished request. Support
     * then gets a message result instead of a plain Closed.
     */
    override fun onDismiss() {
        if (backStack.state.value.orEmpty().any { it.key.target is Target.UploadDocumentVerification }) {
            setResult(
                CustomerSupportResult.WithMessage(
                    message = interop.resources.getString(R.string.profile_impl_request_not_finished_dialog)
                )
            )
        } else {
            setResult(CustomerSupportResult.Closed)
        }
    }

    /**
     * Targets are Parcelable so the back stack can store them in savedState and restore them.
     */
    @Parcelize
    sealed class Target : Parcelable {
        /**
         * The root entry when the node is first created.
         */
        data object ChangeStatus : Target()

        data class PersonalDataChangeCitizenshipMainScreen(val args: ChangeCitizenshipArgs) :
            Target()

        /**
         * isMainCitizenship, combined with a non-null oldRegion, makes the search result replace
         * the whole citizenship list.
         */
        data class CountrySearchScreen(
            val currentCitizenships: List<Region>,
            val oldRegion: Region?,
            val isMainCitizenship: Boolean = false
        ) : Target()

        /**
         * oldRegion is read back from the stack after the uploads, to decide whether a
         * renouncement is needed.
         */
        data class ProofSelectionScreen(
            val newRegion: Region,
            val oldRegion: Region?
        ) : Target()

        /**
         * Also used for the ID back side, which is pushed with a copied requireDocumentInfo.
         */
        data class DocumentUpload(val requireDocumentInfo: RequireDocumentInfo) : Target()
        /**
         * Its forward callback ignores the uploaded type and always moves on to verification.
         */
        data class DocumentUploadRenounce(val requireDocumentInfo: RequireDocumentInfo) : Target()
        /**
         * The id stays null when this step is reached from ChangeStatus rather than from an
         * upload.
         */
        data class UploadDocumentVerification(val processIdToSetReadyForReview: String? = null) :
            Target()

        /**
         * Built from a Rejected status in ChangeStatus.
         */
        data class UploadDocumentRejection(val args: ProcessDocumentRejectionArgs) :
            Target()
    }


    /**
     * Stays SLIDE until resolve runs, and afterwards holds the style of the last resolved target.
     */
    private var transitionType: PersonalDataChangeNameParentNode.TransitionStyle =
        PersonalDataChangeNameParentNode.TransitionStyle.SLIDE

    /**
     * Composable so the chosen slider or fader can be remembered inside View's composition.
     */
    private var transitionProvider: @Composable () -> TransitionHandler<BackStack.State> =
        {
            when (transitionType) {
                PersonalDataChangeNameParentNode.TransitionStyle.SLIDE -> rememberBackstackSlider()
                PersonalDataChangeNameParentNode.TransitionStyle.FADE -> rememberBackstackFader()
            }
        }

    /**
     * single() throws unless exactly one ParentComponent is registered. Injection runs before
     * super.onCreate, so the injected fields are set before the base node's creation logic runs.
     */
    override fun onCreate() {
        DiComponentRegistry.components
            .filterIsInstance<PersonalDataComponent.ParentComponent>()
            .single()
            .personalDataComponentFactory
            .create()
            .inject(this)
        super.onCreate()
    }

    /**
     * Filled by the same inject call in onCreate and used only for UploadDocumentVerification.
     */
    @Inject lateinit var processDocumentVerificationNodeFactory: ProcessDocumentVerificationNodeFactory
}
