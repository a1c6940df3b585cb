package com.welrora.vision.internal

import android.app.Application
import android.graphics.Matrix
import android.graphics.Rect
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerDataSource
import com.welrora.vision.selfie.SelfieScannerWarning
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The selfie scanner's distance rules: a face is too far below a fifth of the face detection area (as the scanner's
 * FaceBoxMapper takes it from the screen into the image), and too close above three fifths of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfieFaceDistanceTest {
    private val area = FaceBoxMapper(object : SelfieScannerDataSource {
        override fun getConfig() = SelfieScannerConfig()
        override fun getFaceDetectionArea() = Rect(0, 0, 200, 200)
    }) { Matrix().apply { setScale(2f, 2f) } }

    private fun faces(side: Int) = listOf(FastFaceResult(Rectangle(10, 10, 10 + side, 10 + side), true, 0f))

    @Test
    fun aSmallFaceIsTooFarAndALargeOneTooClose() = runBlocking {
        // The area is 100 x 100 in the image: a face of 40 x 40 fills 16 % of it, one of 80 x 80 64 %.
        assertEquals(listOf(SelfieScannerWarning.FACE_TOO_FAR), FaceWarningChecker(area).process(faces(40)))
        assertEquals(emptyList<SelfieScannerWarning>(), FaceWarningChecker(area).process(faces(50)))
        assertEquals(listOf(SelfieScannerWarning.FACE_TOO_CLOSE), SelfieWarningDetector(area).process(faces(80)))
        assertEquals(emptyList<SelfieScannerWarning>(), SelfieWarningDetector(area).process(faces(70)))
    }
}
