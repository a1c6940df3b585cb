package com.welrora.vision.internal

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraManager
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.WindowManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

/** The lens a scanner reads from: the document scanner binds the back camera, the selfie scanner the front one. */
internal typealias NavigationDirection = CameraOpener.CameraFacing

/** The steps of a scan, as its module lists them. */
internal val stepsDataSourceQualifier = named("StepsDataSource")

/** The trim intervals of a scan's video recording. */
internal val intervalDataSourceQualifier = named("IntervalDataSource")

/**
 * The camera side of the scanners: the camera itself is a device, reached through Android's camera2 API (CameraManager;
 * Robolectric shadows it in tests), its frames are read by an ImageReader, and one capture session feeds the preview
 * surface, the frame reader and, when a recording is wanted, the video recorder.
 */
internal object ImageQualifiers {

    val module = module {
        single { androidContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager }
        single { Handler(Looper.getMainLooper()) }
        single {
            val display = (androidContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            CameraConfig(get(), get<NavigationDirection>(), display)
        }
        single {
            val size = get<CameraConfig>().photoSize
            ImageReader.newInstance(size.width, size.height, ImageFormat.YUV_420_888, 2)
        } onClose { it?.close() }
        single<CameraOpener> { Camera2Source(get(), get(), get()) }
        single<CaptureSessionHandler> { CameraSessionManager(get()) }
        single<CaptureController> { (surface: Surface, recording: Boolean) ->
            val surfaces = mapOf(
                CaptureController.CaptureMode.PREVIEW to surface,
                CaptureController.CaptureMode.PROCESSING to get<ImageReader>().surface
            )
            CameraSessionController(
                get(), get(),
                if (recording) surfaces + (CaptureController.CaptureMode.RECORDING to get<CameraRecorder>().surface) else surfaces
            )
        }
    }
}
