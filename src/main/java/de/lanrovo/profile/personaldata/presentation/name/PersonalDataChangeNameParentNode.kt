/*
 * Runs the name-change flow as a navigation node, where a back stack of Target values decides
 * which child screen is shown. The flow opens on the change status screen, which swaps itself for
 * the verification step, the rejection screen or name entry. Name entry leads through
 * proof-of-name uploads and the additional document screen and its uploads to document
 * verification, whose completion calls navigateBack. Dependencies are injected in onCreate before
 * super.onCreate runs, and every resolve call also sets the transition style used for the next
 * composition. On dismiss the node reports one of two results, depending on whether the
 * verification step is on the stack.
 */
package de.lanrovo.profile.personaldata.presentation.name

import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.customersupport.CustomerSupportResult
import de.lanrovo.generaldocumentuploading.publicapi.GeneralDocumentsUploadingNodeFactory
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentType
import de.lanrovo.generaldocumentuploading.publicapi.model.RequireDocumentInfo
import de.lanrovo.navigation.composable.Elements
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackFader
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.core.plugin.DismissablePlugin
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.setResult
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.profile.domain.InReviewStatus.ReadyForReview
import de.lanrovo.profile.domain.InReviewStatus.Rejected
import de.lanrovo.profile.domain.InReviewStatus.UnderReview
import de.lanrovo.profile.domain.ReviewStatusUpdate
import de.lanrovo.profile.impl.ProfileStrings
import de.lanrovo.profile.navigation.DocumentRejectionNavigationEvent
import de.lanrovo.profile.navigation.ProcessDocumentRejectionArgs
import de.lanrovo.profile.personaldata.di.PersonalDataComponent
import de.lanrovo.profile.personaldata.documentverification.navigation.ProcessDocumentVerificationNodeFactory
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType
import de.lanrovo.profile.personaldata.presentation.documentrejection.PrivateDataChangeDocumentRejectionNode
import de.lanrovo.profile.personaldata.presentation.name.additionalverificationdocument.AdditionalDocumentArgs
import de.lanrovo.profile.personaldata.presentation.name.additionalverificationdocument.AdditionalDocumentNode
import de.lanrovo.profile.personaldata.presentation.name.entername.EnterNameNode
import de.lanrovo.profile.personaldata.presentation.name.personaldatachangestatus.PersonalDataChangeStatusNode
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import de.lanrovo.profile.personaldata.presentation.name.PersonalDataChangeNameParentNode.Target

/**
 * The default back stack starts at ChangeStatus and is restored from context.savedState when
 * present. backButtonVisible only reaches EnterNameNode.
 */
class PersonalDataChangeNameParentNode(
    context: NodeContext,
    private val navigateBack: () -> Unit,
    private val backStack: BackStack<Target> = BackStack(
        Target.ChangeStatus,
        savedState = context.savedState,
    ),
    private val backButtonVisible: Boolean = true,
) : NavigationNode<Target>(
    context = context,
    stack = backStack,
), DismissablePlugin {
    /**
     * This is lateinit and filled by inject in onCreate, so building an upload target in resolve
     * before that would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var generalDocumentsUploadingNodeFactory: GeneralDocumentsUploadingNodeFactory

    /**
     * This is injected the same way in onCreate and used only for UploadDocumentVerification
     * targets.
     */
    @Inject
    lateinit var processDocumentVerificationNodeFactory: ProcessDocumentVerificationNodeFactory

    /**
     * This is written by resolve and read by transitionFactory during composition, so it holds the
     * style chosen for the most recently resolved target.
     */
    private var transitionStyle = TransitionStyle.SLIDE

    /**
     * The style is read when View composes, not when the factory is created. For example, after
     * resolve builds EnterNameScreen, the next composition uses the fader.
     */
    private val transitionFactory: @Composable () -> TransitionHandler<BackStack.State> =
        {
            when (transitionStyle) {
                TransitionStyle.SLIDE -> rememberBackstackSlider()
                TransitionStyle.FADE -> rememberBackstackFader()
            }
        }

    override fun onCreate() {
        // single() throws if no PersonalDataComponent.ParentComponent is registered or if more
        // than one is. Injection happens before super.onCreate so the factories are set before the
        // base node starts resolving targets.
        AppDiHolder.components.filterIsInstance<PersonalDataComponent.ParentComponent>().single()
            .personalDataComponentFactory.create().inject(this)
        super.onCreate()
    }

    @Composable
    override fun View(modifier: Modifier) {
        // This renders the back stack's elements across the full size with whichever transition
        // handler the current style selects.
        Elements(
            backStack,
            transitionHandler = transitionFactory(),
            modifier = modifier.fillMaxSize()
        )
    }

    override fun onDismiss() {
        // A null element list counts as empty. For example, a stack holding only AdditionDocument
        // yields Closed, while a stack that contains UploadDocumentVerification yields a message
        // from the dismiss string resource.
        if ((backStack.state.elements() ?: emptyList()).none { it.key.target is Target.UploadDocumentVerification }) {
            setResult(CustomerSupportResult.Closed)
        } else {
            setResult(
                CustomerSupportResult.WithMessage(
                    message = interop.resources.getString(ProfileStrings.documentVerificationDismissMessage)
                )
            )
        }
    }

    override fun resolve(target: Target, context: NodeContext): NavNode {
        // Only name entry fades in and every other target slides. Because this is a side effect of
        // resolve, the last target resolved decides the transition.
        transitionStyle = if (target is Target.EnterNameScreen) TransitionStyle.FADE else TransitionStyle.SLIDE
        return when (target) {
            is Target.EnterNameScreen -> EnterNameNode(
                nodeContext = context,
                onBack = navigateBack,
                onReqUploadProofOfName = { backStack.push(Target.UploadProofOfName(it)) },
                backButtonVisible = backButtonVisible
            )
            is Target.UploadProofOfName -> generalDocumentsUploadingNodeFactory.create(
                context = context,
                navigateForward = { nextDocumentType ->
                    when (nextDocumentType) {
                        // After the ID card front side, the same request is pushed again with the
                        // back-side document type and title. For example, FRONT goes to a BACK
                        // upload, and the BACK upload's next type goes to AdditionDocument with
                        // the request id.
                        DocumentType.ID_CARD_FRONT_SIDE -> {
                            backStack.push(
                                Target.UploadProofOfName(
                                    target.requireDocumentInfo.copy(
                                        documentType = DocumentType.ID_CARD_BACK_SIDE,
                                        titleResource = ProfileStrings.uploadIdCardBackSideTitle
                                    )
                                )
                            )
                        }

                        else -> backStack.push(Target.AdditionDocument(processId = target.requireDocumentInfo.requestInfo.id))
                    }
                },
                navigateBackward = { backStack.pop() },
                requireDocumentInfo = target.requireDocumentInfo
            )
            is Target.AdditionDocument -> AdditionalDocumentNode(
                nodeContext = context,
                args = AdditionalDocumentArgs(target.processId),
                onNavigateBack = { backStack.pop() },
                onNavigateToUploadAdditionalDocument = { backStack.push(Target.UploadAdditionalDocument(it)) }
            )
            is Target.UploadAdditionalDocument -> generalDocumentsUploadingNodeFactory.create(
                context = context,
                navigateForward = { nextDocumentType ->
                    when (nextDocumentType) {
                        // This mirrors the proof-of-name branch but keeps the original title. Any
                        // non-front type pushes UploadDocumentVerification with the request id, so
                        // that process is the one marked ready for review.
                        DocumentType.ID_CARD_FRONT_SIDE -> {
                            backStack.push(
                                Target.UploadAdditionalDocument(
                                    target.requireDocumentInfo.copy(
                                        documentType = DocumentType.ID_CARD_BACK_SIDE,
                                    )
                                )
                            )
                        }

                        else -> backStack.push(Target.UploadDocumentVerification(target.requireDocumentInfo.requestInfo.id))
                    }
                },
                navigateBackward = { backStack.pop() },
                requireDocumentInfo = target.requireDocumentInfo
            )
            is Target.UploadDocumentVerification -> processDocumentVerificationNodeFactory.create(
                parentNodeContext = context,
                changeRequestType = ChangeRequestType.NAME,
                statusToSet = ReviewStatusUpdate.Set(ReadyForReview),
                processIdToSetReadyForReview = target.processIdToSetReadyForReview,
                onCompleted = { navigateBack() }
            )

            is Target.ChangeStatus -> PersonalDataChangeStatusNode(
                onNavigateForward = { inReviewStatus ->
                    when (inReviewStatus) {
                        // Both in-progress statuses replace the status screen with verification
                        // and no process id, leaving processIdToSetReadyForReview null. Rejected
                        // carries its type, threshold flag and reason into the rejection screen,
                        // and any other status leaves the stack unchanged.
                        ReadyForReview,
                        UnderReview,
                        -> backStack.replaceTop(Target.UploadDocumentVerification())
                        is Rejected -> backStack.replaceTop(
                            Target.UploadDocumentRejection(
                                ProcessDocumentRejectionArgs(
                                    type = inReviewStatus.type,
                                    rejectionThresholdReached = inReviewStatus.rejectionThresholdReached,
                                    reason = inReviewStatus.reason
                                )
                            )
                        )

                        else -> {}
                    }
                },
                onBack = { backStack.replaceTop(Target.EnterNameScreen) },
                changeRequestType = ChangeRequestType.NAME,
                parentNodeContext = context
            )

            is Target.UploadDocumentRejection -> PrivateDataChangeDocumentRejectionNode(
                nodeContext = context,
                args = target.args,
                onNavigate = { navigationData ->
                    when (navigationData) {
                        // The rejection screen replaced ChangeStatus, the only entry, so back
                        // closes the flow.
                        DocumentRejectionNavigationEvent.NavigateBack -> navigateBack()
                        // replaceTop swaps the rejection screen for name entry, so the user starts
                        // over without the rejection screen underneath.
                        DocumentRejectionNavigationEvent.StartOver -> backStack.replaceTop(Target.EnterNameScreen)
                        else -> {}
                    }
                },
            )
        }
    }

    /**
     * These are the two transition styles that resolve picks between for each target.
     */
    enum class TransitionStyle {
        SLIDE, FADE
    }

    sealed interface Target : Parcelable {
        @Parcelize
        data object EnterNameScreen : Target

        @Parcelize
        data object ChangeStatus : Target

        @Parcelize
        data class UploadProofOfName(val requireDocumentInfo: RequireDocumentInfo) : Target

        @Parcelize
        data class UploadAdditionalDocument(val requireDocumentInfo: RequireDocumentInfo) : Target

        /**
         * The process id comes from the proof-of-name upload's requestInfo.id.
         */
        @Parcelize
        data class AdditionDocument(val processId: String) : Target

        /**
         * This stays null when reached from the status screen and is set when reached after the
         * additional document upload.
         */
        @Parcelize
        data class UploadDocumentVerification(val processIdToSetReadyForReview: String? = null) : Target

        @Parcelize
        data class UploadDocumentRejection(val args: ProcessDocumentRejectionArgs) : Target
    }
}
