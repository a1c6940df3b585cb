/*
 * Adapts the generic vision activity to selfie scanning, with the activity itself acting as data
 * source, callback and scanner for its own pipeline. Detection area and overlay are forwarded from
 * its own getter methods. The face box mapper wraps this activity together with the current
 * image-to-screen transform. The dependency module list is fixed when the activity is constructed.
 */
package com.welrora.vision.selfie

import android.graphics.Matrix
import android.graphics.Rect
import android.view.View
import com.welrora.vision.VisionActivity
import com.welrora.vision.internal.CoreQualifiers
import com.welrora.vision.internal.stepsModule
import com.welrora.vision.internal.FaceBoxMapper
import com.welrora.vision.internal.ImageQualifiers
import com.welrora.vision.internal.scannerModule
import com.welrora.vision.internal.selfieModule
import com.welrora.vision.internal.ConfigurableScanner
import com.welrora.vision.internal.selfieStepModule
import com.welrora.vision.internal.visionModule
import org.koin.core.module.Module

abstract class SelfieScannerActivity :
    VisionActivity<SelfieScannerStep, SelfieScannerConfig, SelfieScannerWarning>(),
    SelfieScannerDataSource,
    SelfieScannerCallback,
    SelfieScanner {

    /**
     * A new mapper is built on every read. Its lambda reads the current transform only when
     * invoked and falls back to an identity Matrix while none is set.
     */
    override val scannerDataSource: ConfigurableScanner<SelfieScannerConfig>
        get() = FaceBoxMapper(
            dataSource = this,
            imageToScreenCoordsMatrix = { this@SelfieScannerActivity.imageToScreenCoordsMatrixAndTranslation ?: Matrix() }
        )

    override val detectionArea: Rect
        get() = getFaceDetectionArea()

    override val overlayView: View
        get() = getOverlayView()

    /**
     * Evaluated once during construction, so every read returns the same list.
     */
    @Suppress("LeakingThis")
    override val koinModules: List<Module> = listOf(
        CoreQualifiers.module,
        ImageQualifiers.module,
        scannerModule,
        selfieModule,
        stepsModule,
        visionModule,
        selfieStepModule
    )

    override val isCameraInputMirrored: Boolean = true // Selfie camera input is always mirrored

    /**
     * Read from config on each access, so it follows whichever config is current.
     */
    override val debugModeEnabled: Boolean
        get() = config.debugModeEnabled

    override fun onCameraPermissionNotGranted() {
        onFail(SelfieScannerError.CAMERA_PERMISSION_NOT_GRANTED)
    }
}
