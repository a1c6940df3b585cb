package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow

import de.lanrovo.kyc.fourthline.v2.impl.domain.SuggestedDocument
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.documentsubmission.DocumentSubmissionResult
import de.lanrovo.navigation.node.result.NodeResultListener

/** What the document flow hands on under [DocumentFlowResultKey]. */
sealed class DocumentFlowResult {
    /** The documents of the issuing country that the customer picked instead of the suggested ones. */
    data class Documents(val documents: List<SuggestedDocument>) : DocumentFlowResult()

    /** The scanner's tutorial was gone through or skipped. */
    data class TutorialCompleted(val result: DocumentSubmissionResult) : DocumentFlowResult()
}

/** The key that the document flow is started for its result with. */
data object DocumentFlowResultKey : NodeResultListener<DocumentFlowResult>
