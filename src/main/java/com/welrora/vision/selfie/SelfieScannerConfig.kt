package com.welrora.vision.selfie

/**
 * How the selfie scanner runs: the liveness check it asks for, whether a manual selfie may follow
 * a failed automatic one, and whether it records video and draws its debug overlay.
 */
data class SelfieScannerConfig(
    val livenessCheckType: LivenessCheckType = LivenessCheckType.NONE,
    val includeManualSelfiePolicy: Boolean = false,
    val shouldRecordVideo: Boolean = false,
    val debugModeEnabled: Boolean = false,
)
