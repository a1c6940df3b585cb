// Stand-in for ML Kit face detection (com.google.mlkit.vision.face): neither it nor its model is served by any
// registry here. The members that com.welrora.vision.internal calls, written from those callers. It hands the work on
// to OpenCV (org.openpnp:opencv, which carries its JNI library for x86-64 and Arm) with the Haar cascades of Debian's
// opencv-data: frontal faces, and in each the eyes, which give the eye-open classification (an eye that the cascade
// finds is open) and the head's yaw (from where the eyes sit in the face). Without OpenCV or the cascades a task fails
// with MlKitException.UNAVAILABLE, as ML Kit's does while its model is missing.
package com.google.mlkit.vision.face

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.UprightGrayImage
import com.google.mlkit.vision.common.detectorExecutor
import com.google.mlkit.vision.common.toUprightGray
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfRect
import org.opencv.core.Size
import org.opencv.objdetect.CascadeClassifier
import java.io.Closeable
import java.io.File
import kotlin.math.asin

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}

class FaceDetectorOptions private constructor(
    val performanceMode: Int,
    val landmarkMode: Int,
    val contourMode: Int,
    val classificationMode: Int,
    val minFaceSize: Float,
) {
    class Builder {
        private var performanceMode = PERFORMANCE_MODE_FAST
        private var landmarkMode = LANDMARK_MODE_NONE
        private var contourMode = CONTOUR_MODE_NONE
        private var classificationMode = 0
        private var minFaceSize = 0.1f

        fun setPerformanceMode(mode: Int) = apply { performanceMode = mode }

        fun setLandmarkMode(mode: Int) = apply { landmarkMode = mode }

        fun setContourMode(mode: Int) = apply { contourMode = mode }

        fun setClassificationMode(mode: Int) = apply { classificationMode = mode }

        fun setMinFaceSize(size: Float) = apply { minFaceSize = size }

        fun build() = FaceDetectorOptions(performanceMode, landmarkMode, contourMode, classificationMode, minFaceSize)
    }

    companion object {
        const val PERFORMANCE_MODE_FAST = 1
        const val LANDMARK_MODE_NONE = 1
        const val CONTOUR_MODE_NONE = 1
        const val CLASSIFICATION_MODE_ALL = 2
    }
}

/** A face found in the upright image; the eye-open probabilities are null unless classification was asked for. */
class Face internal constructor(
    val boundingBox: Rect,
    val headEulerAngleY: Float,
    val leftEyeOpenProbability: Float?,
    val rightEyeOpenProbability: Float?,
)

class FaceDetector internal constructor(private val options: FaceDetectorOptions) : Closeable {

    fun process(image: InputImage): Task<List<Face>> {
        val gray = image.toUprightGray()
        return Tasks.call(detectorExecutor) { detect(gray) }
    }

    override fun close() {}

    private fun detect(image: UprightGrayImage): List<Face> {
        val (faceCascade, eyeCascade) = Cascades.load()
        val mat = Mat(image.height, image.width, CvType.CV_8UC1).apply { put(0, 0, image.pixels) }
        val minSize = (options.minFaceSize * image.width).toDouble()
        val found = MatOfRect()
        faceCascade.detectMultiScale(mat, found, 1.1, 5, 0, Size(minSize, minSize), Size())
        return found.toArray().map { face ->
            // Eyes have their centres in the upper half of the face; the subject's left eye is on the image's right.
            val eyes = MatOfRect().also { eyeCascade.detectMultiScale(mat.submat(face.y, face.y + face.height, face.x, face.x + face.width), it) }
                .toArray().filter { it.y + it.height / 2 < face.height / 2 }.map { face.x + it.x + it.width / 2f }
            val center = face.x + face.width / 2f
            val left = eyes.filter { it >= center }.maxOrNull()
            val right = eyes.filter { it < center }.minOrNull()
            val yaw = if (left != null && right != null) {
                Math.toDegrees(asin(((left + right) / 2 - center) / (face.width / 2f)).toDouble()).toFloat()
            } else 0f
            val classify = options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL
            Face(
                Rect(face.x, face.y, face.x + face.width, face.y + face.height),
                yaw,
                if (classify) (if (left != null) 1f else 0f) else null,
                if (classify) (if (right != null) 1f else 0f) else null,
            )
        }
    }
}

/** OpenCV, loaded once, and the cascades of Debian's opencv-data. */
private object Cascades {
    private const val FOLDER = "/usr/share/opencv4/haarcascades"
    private var loaded: Pair<CascadeClassifier, CascadeClassifier>? = null

    fun load(): Pair<CascadeClassifier, CascadeClassifier> = loaded ?: try {
        nu.pattern.OpenCV.loadLocally()
        val face = File(FOLDER, "haarcascade_frontalface_default.xml")
        val eye = File(FOLDER, "haarcascade_eye.xml")
        if (!face.isFile || !eye.isFile) throw MlKitException("No face cascades in $FOLDER", MlKitException.UNAVAILABLE)
        Pair(CascadeClassifier(face.path), CascadeClassifier(eye.path)).also { loaded = it }
    } catch (e: MlKitException) {
        throw e
    } catch (e: Throwable) {
        throw MlKitException("OpenCV cannot be loaded", MlKitException.UNAVAILABLE, e)
    }
}
