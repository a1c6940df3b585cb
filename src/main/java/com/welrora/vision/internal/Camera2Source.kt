package com.welrora.vision.internal

import android.annotation.SuppressLint
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import androidx.annotation.RequiresApi
import com.welrora.core.internal.Try
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@Suppress("BlockingMethodInNonBlockingContext")
internal class Camera2Source(
    private val delegate: CameraManager,
    private val handler: Handler,
    val cameraDirection: CameraOpener.CameraFacing
) : CameraOpener {

    /**
     * Resolved once at construction. If no camera faces the requested direction, construction
     * itself throws NoMatchingCamera. External cameras never match.
     */
    private val cameraId = delegate.cameraIdList.find { id ->
        delegate.getCameraCharacteristics(id)[CameraCharacteristics.LENS_FACING] == when (cameraDirection) {
            CameraOpener.CameraFacing.FRONT -> CameraCharacteristics.LENS_FACING_FRONT
            CameraOpener.CameraFacing.BACK -> CameraCharacteristics.LENS_FACING_BACK
        }
    } ?: throw ScannerFailure.NoMatchingCamera

    @SuppressLint("MissingPermission")
    override suspend fun openCamera2(): Try<CameraDevice> = try {
        // Suspends until the callback reports on handler that the camera opened, disconnected or
        // failed. The caller owns the returned device and must close it.
        Try.Success(openCameraAndAwait { callback -> delegate.openCamera(cameraId, callback, handler)})
    } catch (e: Throwable) {
        // Fatal errors and cancellation are rethrown instead of being wrapped in a failure
        if (e is VirtualMachineError || e is ThreadDeath || e is InterruptedException || e is LinkageError || e is CancellationException) throw e
        Try.Failure(e)
    }

    /**
     * Method to open a camera using the given [CameraDevice.StateCallback] (by actually executing [open] with the given callback).
     * The method will then wait for either onDisconnected or onError to be called in the callback or for onOpened to be called and will resume accordingly.
     * It will also automatically close the camera on disconnect/error, while onOpened for the caller can be responsible of that.
     * */
    private suspend fun openCameraAndAwait(open: (callback: CameraDevice.StateCallback) -> Unit) =
        suspendCancellableCoroutine<CameraDevice> { continuation ->
            open(CameraOpenCallback(continuation))
        }

    /**
     * Resumes true once this camera's availability is reported either way, or once access
     * priorities change. It never resumes false.
     */
    override suspend fun checkPermission(): Boolean = suspendCancellableCoroutine { continuation ->
        val callback = CameraAvailabilityCallback(continuation)
        // Registered before the callback itself, so a cancelled wait never leaves the callback on
        // the manager.
        continuation.invokeOnCancellation {
            delegate.unregisterAvailabilityCallback(callback)
        }

        delegate.registerAvailabilityCallback(callback, handler)
    }

    private class CameraOpenCallback(
        private val continuation: CancellableContinuation<CameraDevice>
    ) : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            //Still or video capture is possible. If the caller was cancelled, the device is closed.
            continuation.resume(camera) { camera.close() }
        }

        override fun onDisconnected(camera: CameraDevice) {
            camera.close()
            // The camera is closed so it is not leaked. The isActive check stops a disconnect
            // after onOpened, or after cancellation, from resuming a second time.
            if (continuation.isActive) continuation.resumeWithException(ScannerFailure.CameraOpenFailed)
        }

        override fun onError(camera: CameraDevice, error: Int) {
            camera.close()
            if (continuation.isActive) continuation.resumeWithException(ScannerFailure.CameraOpenFailed)
        }
    }

    private inner class CameraAvailabilityCallback(
        private val continuation: CancellableContinuation<Boolean>,
    ) : CameraManager.AvailabilityCallback() {
        override fun onCameraAvailable(id: String) {
            // Reports for other camera ids are ignored. The callback unregisters itself before
            // resuming, so it resumes at most once.
            if(id == this@Camera2Source.cameraId) {
                delegate.unregisterAvailabilityCallback(this)
                continuation.resume(true)
            }
        }

        override fun onCameraUnavailable(id: String) {
            if(id == this@Camera2Source.cameraId) {
                delegate.unregisterAvailabilityCallback(this)
                continuation.resume(true)
            }
        }

        /**
         * Only delivered from Android Q. It resumes for any camera, not just cameraId.
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        override fun onCameraAccessPrioritiesChanged() {
            delegate.unregisterAvailabilityCallback(this)
            continuation.resume(true)
        }
    }
}
