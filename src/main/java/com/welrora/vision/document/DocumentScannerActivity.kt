package com.welrora.vision.document

import android.graphics.Matrix
import android.graphics.Rect
import android.view.View
import com.welrora.vision.VisionActivity
import com.welrora.vision.internal.ConfigurableScanner
import com.welrora.vision.internal.CoreQualifiers
import com.welrora.vision.internal.DocumentDetectionAreaProvider
import com.welrora.vision.internal.imageDataSourceModule
import com.welrora.vision.internal.ImageQualifiers
import com.welrora.vision.internal.ImageToDocumentDetectionModule
import com.welrora.vision.internal.mrzDetectorModule
import com.welrora.vision.internal.VisionKoinModule
import com.welrora.vision.internal.module
import org.koin.core.module.Module

/**
 * The `DocumentScannerActivity` class is responsible for scanning a document using the camera.
 *
 * Use [moveToNextStep] function to move to the next step. Use [resetCurrentStep] to reset the current
 * document step and try to scan it again. Use [takeSnapshot] to take a snapshot of the current step.
 *
 * Debug mode is enabled through the [DocumentScannerConfig].
 */
public abstract class DocumentScannerActivity :
	VisionActivity<DocumentScannerStep, DocumentScannerConfig, DocumentScannerStepWarning>(),
	DocumentScannerDataSource,
	DocumentScannerCallback {

	/** Property to control debug mode. */
	override val debugModeEnabled: Boolean
		get() = config.debugModeEnabled

	/** The document detection area. */
	override val detectionArea: Rect
		get() = documentDetectionArea

	/** Property that represents the overlay view. */
	override val overlayView: View
		get() = getOverlayView()

	/**
	 * The document scanner step information.
	 *
	 * @return The current step of the document scanner, or `null` if there is none.
	 */
	public val step: DocumentScannerStep?
		get() = scanner?.stepController?.stepType

	// Falls back to an identity matrix when no image-to-screen transform is available.
	override val scannerDataSource: ConfigurableScanner<DocumentScannerConfig>
		get() = DocumentDetectionAreaProvider(this) { imageToScreenCoordsMatrixAndTranslation ?: Matrix() }

	/** The camera input of the document scanner is not mirrored. */
	override val isCameraInputMirrored: Boolean = false

	/**
	 * The last `module` is the property imported from the internal package, not a Koin builder
	 * call. These modules are what this activity supplies to Koin.
	 */
	internal override val koinModules: List<Module> = listOf(
		CoreQualifiers.module,
		ImageQualifiers.module,
		mrzDetectorModule,
		imageDataSourceModule,
		ImageToDocumentDetectionModule.detectionModule,
		module,
		VisionKoinModule.module,
	)

	/** Function to be called when moving to the next step. */
	public fun moveToNextStep() {
		// While `scanner` is null this call does nothing and reports no error.
		scanner?.moveToNextStep()
	}

	/** Called when the camera permission is not granted. */
	internal override fun onCameraPermissionNotGranted() {
		// A missing camera permission is reported through onFail with
		// CAMERA_PERMISSION_NOT_GRANTED. It is not thrown.
		onFail(DocumentScannerError.CAMERA_PERMISSION_NOT_GRANTED)
	}

	/** Function to be called when resetting the current step. */
	public fun resetCurrentStep() {
		// Does nothing until a scanner exists, like moveToNextStep.
		scanner?.resetCurrentStep()
	}

	/** Function to be called when taking a snapshot. */
	public fun takeSnapshot() {
		// No snapshot is taken while `scanner` is null, and the caller is not told.
		scanner?.takeSnapshot()
	}

}
