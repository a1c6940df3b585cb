/*
 * Keeps one camera2 capture session at a time and drives it from the given Handler. configure
 * closes any earlier session and stores the device. It then suspends until a new session over
 * every mode surface is configured, and starts a repeating request. setSurfaces can later point
 * the repeating request at a new surface map, but it does nothing until configure has stored a
 * device and a session. release closes the session and drops both references.
 */
package com.welrora.vision.internal

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.view.Surface
import kotlinx.coroutines.suspendCancellableCoroutine

class CameraSessionManager(
    private val handler: Handler,
) : CaptureSessionHandler {
    private var captureSession: CameraCaptureSession? = null
    private var cameraDevice: CameraDevice? = null

    override fun release() {
        captureSession?.close()
        captureSession = null
        cameraDevice = null
    }

    override suspend fun configure(
        cameraDevice: CameraDevice,
        surfaces: Map<CaptureController.CaptureMode, Surface>,
    ) {
        // Closes and clears any earlier session before the new one is created, so the fields only
        // ever hold one session.
        release()
        this.cameraDevice = cameraDevice
        captureSession = awaitCaptureSession { callback ->
            cameraDevice.createCaptureSession(surfaces.values.toList(), callback, handler)
        }
        setSurfaces(surfaces)
    }

    override fun setSurfaces(surfaces: Map<CaptureController.CaptureMode, Surface>) {
        val captureRequest =
            cameraDevice?.createCaptureRequest(
                if (surfaces.containsKey(CaptureController.CaptureMode.RECORDING)) {
                    CameraDevice.TEMPLATE_RECORD
                } else {
                    CameraDevice.TEMPLATE_PREVIEW
                },
            )?.apply {
                set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
                surfaces.values.forEach {
                    addTarget(it)
                }
            }?.build()

        // With no stored device the request is null, and with no session the call is skipped, so
        // no repeating request is sent.
        captureRequest?.let { captureSession?.setRepeatingRequest(it, null, handler) }
    }

    // Suspends until the session reports it is configured, or fails if configuration fails.
    private suspend fun awaitCaptureSession(createSession: (CameraCaptureSession.StateCallback) -> Unit): CameraCaptureSession =
        suspendCancellableCoroutine { continuation ->
            createSession(SessionStateCallback(continuation))
        }
}
