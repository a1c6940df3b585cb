package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.documentsubmission

import de.lanrovo.kyc.fourthline.v2.impl.domain.documentscannertutorial.TutorialKey

/** How the scanner's tutorial ended, for the submission that opened it. */
sealed class DocumentSubmissionResult {
    /** Gone through: the tutorial of [key], now consumed. */
    data class Tutorial(val key: TutorialKey) : DocumentSubmissionResult()

    data object Skipped : DocumentSubmissionResult()
}
