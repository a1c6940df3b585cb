/*
 * Events the residence permit upload steps hand to the flow through their callback, as
 * FrontSideUploadNode, BackSideUploadNode and StickerUploadNode do; the receiver of that callback
 * acts on them.
 */
package de.lanrovo.onboarding.v2.impl.documentverification.presentation.residencepermit

import de.lanrovo.onboarding.v2.impl.documentverification.presentation.common.DocumentUploadMode

/**
 * What the residence permit's upload screens ask the upload flow to do.
 */
sealed class ResidencePermitNavigationEvent {
    data object FrontSideUploadRequested : ResidencePermitNavigationEvent()

    data class BackSideUploadRequested(val frontSideFilePath: String) : ResidencePermitNavigationEvent()

    data object PassportStickerUploadRequested : ResidencePermitNavigationEvent()

    data class DocumentFileDelete(val uploadDocumentFlowToClear: DocumentUploadMode) : ResidencePermitNavigationEvent()

    data object CompleteUpload : ResidencePermitNavigationEvent()

    data object RetryUpload : ResidencePermitNavigationEvent()
}
