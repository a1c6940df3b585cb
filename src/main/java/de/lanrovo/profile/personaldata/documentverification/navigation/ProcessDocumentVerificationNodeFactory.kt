package de.lanrovo.profile.personaldata.documentverification.navigation

import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.domain.ReviewStatusUpdate
import de.lanrovo.profile.personaldata.documentverification.presentation.ProcessDocumentVerificationNode
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType
import javax.inject.Inject

/**
 * The last step of a change with documents: hands the change request to review and tells the
 * customer that it is being reviewed.
 */
interface ProcessDocumentVerificationNodeFactory {

    /**
     * [processIdToSetReadyForReview] is the change whose documents were just uploaded; null when
     * the change is in review already.
     */
    fun create(
        parentNodeContext: NodeContext,
        changeRequestType: ChangeRequestType,
        statusToSet: ReviewStatusUpdate,
        processIdToSetReadyForReview: String?,
        onCompleted: () -> Unit,
    ): NavNode
}

class ProcessDocumentVerificationNodeFactoryImpl @Inject constructor() : ProcessDocumentVerificationNodeFactory {

    override fun create(
        parentNodeContext: NodeContext,
        changeRequestType: ChangeRequestType,
        statusToSet: ReviewStatusUpdate,
        processIdToSetReadyForReview: String?,
        onCompleted: () -> Unit,
    ): NavNode = ProcessDocumentVerificationNode(
        parentNodeContext,
        changeRequestType,
        statusToSet,
        processIdToSetReadyForReview,
        onCompleted,
    )
}
