// The phone's cameras (host side): a device, which Robolectric's camera2 shadows present without a picture. This puts a
// back and a front camera into the CameraManager and, while a capture session runs, feeds the session's frame
// readers (ImageReader) with the picture that a test puts in front of the lens: an image file, scaled to the reader's
// size and handed on as the YUV_420_888 frame that a camera writes. A test applies the four shadows below with
// @Config(shadows = [...]) and calls PhoneCamera.install() before the scanner opens its camera.
package de.lanrovo.host

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.util.Size
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import java.io.File
import java.nio.ByteBuffer
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowCameraDeviceImpl
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers

object PhoneCamera {
    /** The picture in front of the lens; null shows nothing. */
    @Volatile var picture: File? = null
    /** Another app holds the cameras: a capture session that the app asks for fails to configure. */
    @Volatile var takenByAnotherApp = false

    internal val sessionSurfaces = mutableListOf<Surface>()
    private val readers = java.util.WeakHashMap<Surface, ImageReader>()
    private val frames = HashMap<Pair<File, Size>, Array<ByteArray>>()

    /** Puts a back camera ("0") and a front camera ("1") into the phone, each writing frames of 1280 x 960. */
    fun install(context: Context) {
        val manager = shadowOf(context.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
        listOf("0" to CameraMetadata.LENS_FACING_BACK, "1" to CameraMetadata.LENS_FACING_FRONT).forEach { (id, facing) ->
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).apply {
                set(CameraCharacteristics.LENS_FACING, facing)
                set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
                set(CameraCharacteristics.SENSOR_ORIENTATION, if (facing == CameraMetadata.LENS_FACING_BACK) 90 else 270)
                set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(Size(1280, 960))
                    .addOutputSize(ImageFormat.YUV_420_888, Size(1280, 960))
                    .build())
            }
            manager.addCamera(id, characteristics)
        }
        synchronized(sessionSurfaces) { sessionSurfaces.clear() }
        takenByAnotherApp = false
    }

    /** The camera writes one frame of [picture] into each frame reader of the running capture sessions. */
    fun writeFrame() {
        val file = picture ?: return
        val surfaces = synchronized(sessionSurfaces) { sessionSurfaces.toList() }
        surfaces.mapNotNull { synchronized(readers) { readers[it] } }.forEach {
            Shadow.extract<FrameReaderShadow>(it).write(file)
        }
    }

    private val shownPreviews = java.util.WeakHashMap<SurfaceView, Surface>()

    /**
     * The display gives each preview (SurfaceView) under [root] its surface, as the phone's compositor does once the
     * view is laid out, and tells the preview's callbacks that it was created.
     */
    fun showPreviews(root: View) {
        val fake = (root as? SurfaceView)?.let { shadowOf(it).fakeSurfaceHolder }
        if (root is SurfaceView && fake!!.callbacks.isNotEmpty() && root !in shownPreviews) {
            val surface = Surface(SurfaceTexture(0))
            shownPreviews[root] = surface
            val holder = object : SurfaceHolder by fake {
                override fun getSurface() = surface
            }
            fake.callbacks.toList().forEach { it.surfaceCreated(holder) }
        }
        if (root is ViewGroup) (0 until root.childCount).forEach { showPreviews(root.getChildAt(it)) }
    }

    /** The planes Y, U and V (each sample its own byte) of [file] scaled to [width] x [height]. */
    internal fun yuvPlanes(file: File, width: Int, height: Int): Array<ByteArray> = synchronized(frames) {
        frames.getOrPut(file to Size(width, height)) {
            val source = ImageIO.read(file)
            val y = ByteArray(width * height)
            val u = ByteArray(width / 2 * (height / 2))
            val v = ByteArray(width / 2 * (height / 2))
            for (row in 0 until height) for (column in 0 until width) {
                val rgb = source.getRGB(column * source.width / width, row * source.height / height)
                val r = rgb shr 16 and 0xff
                val g = rgb shr 8 and 0xff
                val b = rgb and 0xff
                y[row * width + column] = ((66 * r + 129 * g + 25 * b + 128 shr 8) + 16).toByte()
                if (row % 2 == 0 && column % 2 == 0) {
                    val index = row / 2 * (width / 2) + column / 2
                    u[index] = ((-38 * r - 74 * g + 112 * b + 128 shr 8) + 128).toByte()
                    v[index] = ((112 * r - 94 * g - 18 * b + 128 shr 8) + 128).toByte()
                }
            }
            arrayOf(y, u, v)
        }
    }

    /**
     * The frame reader (ImageReader) in either graphics mode of the host: a reader whose surface the camera writes its
     * frames into and whose images hold the picture that was in front of the lens when each was written, as the
     * YUV_420_888 planes that a camera writes. It replaces both of Robolectric's readers, whose surfaces the host's
     * camera cannot write pictures into.
     */
    @Implements(ImageReader::class)
    class FrameReaderShadow {
        @RealObject private lateinit var reader: ImageReader
        private var frame: File? = null

        companion object {
            @JvmStatic @Implementation fun nativeClassInit() {}
        }

        @Implementation
        fun nativeGetSurface(): Surface = Surface().also { synchronized(readers) { readers[it] = reader } }

        internal fun write(file: File) {
            synchronized(this) { frame = file }
            ReflectionHelpers.callStaticMethod<Any>(ImageReader::class.java, "postEventFromNative",
                ReflectionHelpers.ClassParameter.from(Any::class.java, java.lang.ref.WeakReference(reader)))
        }

        @Implementation
        fun acquireLatestImage(): Image? {
            val file = synchronized(this) { frame.also { frame = null } } ?: return null
            val planes = yuvPlanes(file, reader.width, reader.height).mapIndexed { index, bytes ->
                val rowStride = if (index == 0) reader.width else reader.width / 2
                object : Image.Plane() {
                    override fun getRowStride() = rowStride
                    override fun getPixelStride() = 1
                    override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes).asReadOnlyBuffer()
                }
            }.toTypedArray<Image.Plane>()
            val timestamp = System.nanoTime()
            return object : Image() {
                init { mIsImageValid = true }
                override fun getFormat() = reader.imageFormat
                override fun getWidth() = reader.width
                override fun getHeight() = reader.height
                override fun getTimestamp() = timestamp
                override fun getTransform() = 0
                override fun getScalingMode() = 0
                override fun getPlanes() = planes
                override fun close() { mIsImageValid = false }
            }
        }

        @Implementation
        fun acquireNextImage(): Image? = acquireLatestImage()
    }

    /** The camera service: as on a phone, one that registers for the cameras' availability hears at once of each camera. */
    @Implements(CameraManager::class)
    class ManagerShadow : ShadowCameraManager() {
        @RealObject private lateinit var manager: CameraManager

        @Implementation
        override fun registerAvailabilityCallback(callback: CameraManager.AvailabilityCallback, handler: Handler?) {
            super.registerAvailabilityCallback(callback, handler)
            val ids = manager.cameraIdList
            (handler ?: Handler(android.os.Looper.getMainLooper())).post { ids.forEach(callback::onCameraAvailable) }
        }
    }

    /**
     * The camera device: it remembers the surfaces of its capture sessions, into which the camera writes. Closed, it ends
     * only its own sessions, as a phone's does: a device of an earlier screen may be closed late, by its finalizer.
     */
    @Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl", isInAndroidSdk = false)
    class DeviceShadow : ShadowCameraDeviceImpl() {
        private val surfaces = mutableListOf<Surface>()

        @Implementation
        override fun createCaptureSession(outputs: List<Surface>, callback: CameraCaptureSession.StateCallback, handler: Handler?) {
            synchronized(sessionSurfaces) { surfaces.addAll(outputs); sessionSurfaces.addAll(outputs) }
            super.createCaptureSession(outputs, if (!takenByAnotherApp) callback else object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) = callback.onConfigureFailed(session)
                override fun onConfigureFailed(session: CameraCaptureSession) = callback.onConfigureFailed(session)
            }, handler)
        }

        @Implementation
        override fun close() {
            synchronized(sessionSurfaces) { surfaces.forEach { sessionSurfaces.remove(it) }; surfaces.clear() }
            super.close()
        }
    }
}
