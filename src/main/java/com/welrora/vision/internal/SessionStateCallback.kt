/*
 * Turns camera2 session state callbacks into a single coroutine result. onConfigured resumes the
 * waiting coroutine with the session, while onConfigureFailed resumes it with
 * ScannerFailure.CaptureSessionConfigureFailed.
 */
package com.welrora.vision.internal

import android.hardware.camera2.CameraCaptureSession
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SessionStateCallback(
    private val continuation: CancellableContinuation<CameraCaptureSession>,
) : CameraCaptureSession.StateCallback() {
    override fun onConfigureFailed(session: CameraCaptureSession) {
        continuation.resumeWithException(
            ScannerFailure.CaptureSessionConfigureFailed,
        )
    }

    override fun onConfigured(session: CameraCaptureSession) {
        continuation.resume(session)
    }
}
