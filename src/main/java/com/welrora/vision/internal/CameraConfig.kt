/*
 * Picks the first camera whose lens faces the requested direction and derives from its
 * characteristics the preview, video and photo output sizes and the rotation to apply to captured
 * images. Every value is computed once, eagerly, in declaration order, so cameraId must be
 * resolved before the properties that query it. Failures surface from the constructor as
 * ScannerFailure or RuntimeException.
 */
package com.welrora.vision.internal

import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.ImageReader
import android.media.MediaRecorder
import android.util.Size
import android.view.Display
import android.view.Surface

class CameraConfig(
    private val delegate: CameraManager,
    private val cameraDirection: CameraOpener.CameraFacing,
    private val display: Display // For image rotation
) {
    /**
     * Cameras are checked in the order of cameraIdList and the first match wins; with no match the
     * constructor throws CameraNotFound.
     */
    private val cameraId =
        delegate.cameraIdList.find {
            val lensFacing = delegate.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING)
            when (cameraDirection) {
                CameraOpener.CameraFacing.BACK -> lensFacing == CameraMetadata.LENS_FACING_BACK
                CameraOpener.CameraFacing.FRONT -> lensFacing == CameraMetadata.LENS_FACING_FRONT
            }
        } ?: throw ScannerFailure.CameraNotFound

    // Types of the surfaces we will need - used for determining output size
    val previewSize = chooseOutputSize(SurfaceTexture::class.java)
    val videoSize = chooseOutputSize(MediaRecorder::class.java)
    // or for taking pictures
    val photoSize = chooseOutputSize(ImageReader::class.java)

    /**
     * Computed once at construction, so a later change of display rotation is not reflected here.
     */
    val imageRotation: Int = computeImageRotation()

    /**
     * Combines the display rotation with the sensor orientation of the current camera.
     */
    private fun computeImageRotation(): Int {
        val rotation = display.rotation
        // Maps the display rotation constant to degrees with a 90-degree offset, so ROTATION_0
        // yields 90 and ROTATION_90 yields 0.
        val displayRotationDegrees = when (rotation) {
            Surface.ROTATION_0 -> 90
            Surface.ROTATION_90 -> 0
            Surface.ROTATION_180 -> 270
            Surface.ROTATION_270 -> 180
            else -> throw RuntimeException("Display has incorrect rotation: $rotation")
        }
        val sensorOrientationDegrees = delegate.getCameraCharacteristics(cameraId).get(
            CameraCharacteristics.SENSOR_ORIENTATION)
            ?: throw RuntimeException("Current camera is missing orientation characteristic!")
        // Adding 270 keeps the sum positive before the modulo; for example ROTATION_0 (90) with a
        // sensor orientation of 90 gives (90 + 90 + 270) % 360 = 90.
        return (displayRotationDegrees + sensorOrientationDegrees + 270) % 360
    }

    /**
     * Finds the output size for a surface which uses the given [Class]:
     * the smallest size with a height of at least 1080, otherwise the largest available size.
     */
    private fun chooseOutputSize(glassType: Class<*>): Size {
        val streamConfigurationMap: StreamConfigurationMap? =
            delegate.getCameraCharacteristics(cameraId)
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        // A missing configuration map and a class the stream map cannot output to both end in
        // OutputSizeUnavailable.
        if (streamConfigurationMap == null || !StreamConfigurationMap.isOutputSupportedFor(glassType)) {
            throw ScannerFailure.OutputSizeUnavailable
        }

        // Below API level M the requested class is ignored and the YUV_420_888 sizes are used for
        // every surface type.
        val outputSizes =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                streamConfigurationMap.getOutputSizes(glassType)
            } else {
                streamConfigurationMap.getOutputSizes(ImageFormat.YUV_420_888)
            }

        // With heights 720, 1080 and 2160 this picks 1080; with only 480 and 720 it falls back to
        // 720; an empty array throws.
        return outputSizes
            .filter { it.height >= 1080 }
            .minByOrNull { it.height }
            ?: outputSizes.maxByOrNull { it.height }
            ?: throw ScannerFailure.OutputSizeUnavailable
    }
}
