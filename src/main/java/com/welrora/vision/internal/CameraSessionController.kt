package com.welrora.vision.internal

import android.hardware.camera2.CameraDevice
import android.view.Surface
import com.welrora.core.internal.Try
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Camera2-backed [CaptureController]. [capture] waits until the camera is
 * ready, opens the camera device and configures the capture session with
 * the given surfaces.
 *
 * Concrete camera access goes through the [CameraOpener] port; this class
 * doesn't reference `context` directly.
 */
internal class CameraSessionController(
    private val cameraManager: CameraOpener,
    private val cameraSession: CaptureSessionHandler,
    private val surfaces: Map<CaptureController.CaptureMode, Surface>,
) : CaptureController {

    private var cameraDevice: CameraDevice? = null

    override suspend fun capture(): Try<Unit> = try {
        awaitReady()
        // A failed open is rethrown here so the catch below returns it as a Try.Failure.
        val device = when (val opened = cameraManager.openCamera2()) {
            is Try.Failure -> throw opened.exception
            is Try.Success -> opened.value
        }
        // Kept so reset() can close the device.
        cameraDevice = device
        cameraSession.configure(device, surfaces)
        cameraSession.setSurfaces(surfaces)
        Try.Success(Unit)
    } catch (e: Throwable) {
        // Fatal errors and cancellation are rethrown instead of being turned into a failure
        if (e is CancellationException || e is VirtualMachineError || e is ThreadDeath || e is InterruptedException || e is LinkageError) {
            throw e
        }
        Try.Failure(e)
    }

    /**
     * Suspends until the camera manager reports that the camera is ready,
     * checking again every [CAMERA_READY_POLL_INTERVAL_MS] milliseconds.
     */
    private suspend fun awaitReady() {
        // No time limit: this waits until checkPermission returns true or the coroutine is
        // cancelled.
        while (!cameraManager.checkPermission()) {
            delay(CAMERA_READY_POLL_INTERVAL_MS)
        }
    }

    override fun setTorch(enabled: Boolean) {
        if (enabled) {
            cameraSession.setSurfaces(surfaces)
        } else {
            // Use every surface except the recording one
            val filteredSurfaces = surfaces.filterNot { it.key == CaptureController.CaptureMode.RECORDING }
            cameraSession.setSurfaces(filteredSurfaces)
        }
    }

    /**
     * Before any capture cameraDevice is null, so only the session is released.
     */
    override fun reset() {
        cameraSession.release()
        cameraDevice?.close()
    }

    private companion object {
        /**
         * 50 ms gives at most about 20 permission checks per second.
         */
        const val CAMERA_READY_POLL_INTERVAL_MS = 50L
    }
}
