package de.lanrovo.kyc.fourthline.presentation.documentscanner

/**
 * Pairs the step to show with an optional fallback step, null by default.
 */
data class DocumentSteps(val step: DocumentStep, val fallbackStep: DocumentStep? = null)
