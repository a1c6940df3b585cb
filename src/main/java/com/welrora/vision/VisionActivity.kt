/*
 * Base scanning activity that builds its own view tree, a camera container with a SurfaceView, an
 * optional overlay and an optional debug overlay, in onCreate, then waits for the first layout
 * pass if camera permission is granted. That pass reads CameraConfig from the activity's private
 * Koin application, computes preview-to-screen matrices and rects, fixes the surface size and
 * registers a surface callback. When the surface is created, a StepScanner is fetched from Koin
 * and started. Koin modules are loaded in onResume and unloaded in onPause, so Koin lookups only
 * work between those calls; the scanner is stopped and restarted with the same pair.
 */
package com.welrora.vision

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.PermissionChecker
import com.welrora.vision.internal.CameraConfig
import com.welrora.vision.internal.CameraContainerView
import com.welrora.vision.internal.ConfigurableScanner
import com.welrora.vision.internal.centerCrop
import com.welrora.vision.internal.centerCropMatrix
import com.welrora.vision.internal.CoreQualifiers
import com.welrora.vision.internal.DebugOverlayView
import com.welrora.vision.internal.StepScanner
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

abstract class VisionActivity<SCANNER_STEP, SCANNER_CONFIG, SCANNER_WARNING> : AppCompatActivity() {
    /**
     * Called from onCreate when CAMERA is not granted; the layout listener is then never added, so
     * no scanner is created.
     */
    internal abstract fun onCameraPermissionNotGranted()

    /**
     * Null until the surface is created; the lifecycle methods use safe calls, so pausing or
     * resuming earlier does nothing to it.
     */
    internal var scanner: StepScanner<SCANNER_STEP, SCANNER_CONFIG, SCANNER_WARNING>? = null
        private set

    internal abstract val koinModules: List<Module>

    internal abstract val overlayView: View?
    internal abstract val debugModeEnabled: Boolean
    internal abstract val detectionArea: Rect
    internal abstract val scannerDataSource: ConfigurableScanner<SCANNER_CONFIG>
    internal abstract val isCameraInputMirrored: Boolean

    /**
     * Copy of the preview matrix plus a centering translation, read lazily by the debug overlay;
     * null until the first layout pass.
     */
    internal var imageToScreenCoordsMatrixAndTranslation: Matrix? = null
    private var previewMatrix: Matrix? = null

    private var debugOverlay: DebugOverlayView? = null

    private val rootView: ViewGroup by lazy {
        FrameLayout(this)
    }

    private val scannerView: CameraContainerView by lazy {
        CameraContainerView(this)
    }

    private val surfaceView: SurfaceView by lazy {
        SurfaceView(this)
    }

    /**
     * A Koin application owned by this activity only, created on first use and closed in
     * onDestroy.
     */
    private val koinApplication: KoinApplication by lazy {
        KoinApplication.init().apply {
            androidContext(applicationContext)
        }
    }

    private val koinInternal: Koin get() = koinApplication.koin


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()

        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            onCameraPermissionNotGranted()
            return
        }

        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        koinApplication.close()
    }

    override fun onPause() {
        super.onPause()

        scanner?.stop()

        // Unloading here lets the next onResume load the same modules again without clashing.
        koinApplication.unloadModules( koinModules )
    }

    override fun onResume() {
        super.onResume()

        koinApplication.koin.loadModules( koinModules )

        // The layout listener removes itself after its first run, so later layouts do not
        // recompute the matrices.
        rootView.requestLayout()

        // On the first resume the scanner is still null; startScanner starts it once the surface
        // exists.
        scanner?.start()
    }

    internal fun startScanner(surface: Surface) {
        // Koin resolves the scanner with the data source, this activity and the surface as
        // parameters, in that order.
        scanner = koinInternal.get<StepScanner<SCANNER_STEP, SCANNER_CONFIG, SCANNER_WARNING>> {
            parametersOf( scannerDataSource, this, surface )
        }.apply {
            start()
        }
    }

    private fun setupViews() {
        setContentView(rootView)

        scannerView.addView(surfaceView)
        rootView.addView(scannerView)

        overlayView?.let { view ->
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.FILL or Gravity.START
            }

            // The overlay is wrapped in its own FrameLayout that fills the root above the camera
            // view.
            val frame = FrameLayout(view.context)
            frame.addView(view, params)

            rootView.addView(frame, params)
        }

        if (debugModeEnabled) {
            // The lambdas read the detection area and the matrix on each call, so values set after
            // the first layout are seen.
            val debugView = DebugOverlayView(
                { detectionArea },
                { imageToScreenCoordsMatrixAndTranslation },
                isCameraInputMirrored,
                null,
                this
            )
            rootView.addView( debugView )
            debugOverlay = debugView
        }
    }

    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed at once so the geometry and the surface callback are set up only once.
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val viewWidth = rootView.width
            val viewHeight = rootView.height

            val config = koinInternal.get<CameraConfig>()

            val previewWidth = config.previewSize.width
            val previewHeight = config.previewSize.height

            // Width and height are swapped: a 1920x1080 preview size gives a 1080x1920 rect.
            val previewRect = Rect(0, 0, previewHeight, previewWidth)
            val screenRect = Rect(0, 0, viewWidth, viewHeight)

            previewMatrix = previewRect.centerCropMatrix(screenRect)

            val finalRect = previewRect.centerCrop(screenRect)
            imageToScreenCoordsMatrixAndTranslation = Matrix(previewMatrix)

            // Calculate the translation to the center.
            val deltaWidth = (rootView.measuredWidth - finalRect.width()).toFloat() / 2f
            val deltaHeight = (rootView.measuredHeight - finalRect.height())/2f
            // The shift is applied only on the axis with the smaller delta; for a 1080x1920 root
            // and a 1200x1920 crop, deltaWidth is -60 and deltaHeight is 0, so the matrix moves by
            // -60 on x.
            if (deltaWidth > deltaHeight) {
                imageToScreenCoordsMatrixAndTranslation?.postTranslate(0f, deltaHeight)
            } else {
                imageToScreenCoordsMatrixAndTranslation?.postTranslate(deltaWidth, 0f)
            }

            // The container gets the swapped preview rect and the cropped screen rect.
            scannerView.setPreviewRect(previewRect)
            scannerView.setScreenRect(finalRect)

            // Hands the debug overlay the consumer registered under the debug qualifier; skipped
            // when debug mode is off.
            debugOverlay?.debugConsumer = koinInternal.get(CoreQualifiers.debugQualifier)

            // The surface buffer uses the unswapped preview size, unlike previewRect.
            surfaceView.holder.setFixedSize(previewWidth, previewHeight)

            // When the preview surface is created, the scanner is started.
            setupPreviewSurface()
        }
    }

    private fun setupPreviewSurface() {
        val holder = surfaceView.holder

        val callback = object : SurfaceHolder.Callback {
            override fun surfaceCreated(h: SurfaceHolder) {
                // Removing the callback here keeps startScanner from running again on this
                // registration.
                holder.removeCallback(this)

                startScanner(h.surface)
            }

            override fun surfaceChanged(ho: SurfaceHolder, format: Int, width: Int, height: Int) {
                // nothing to do
            }

            // The scanner is stopped in onPause rather than here.
            override fun surfaceDestroyed(h: SurfaceHolder) {
                // nothing to do
            }

        }
        holder.addCallback(callback)
    }
}
