/*
 * Records camera frames to a temporary MPEG-4 file through a MediaRecorder fed from a surface. The
 * recorder is configured and prepared at construction. stop() begins recording, and getRecording()
 * ends it, releases the recorder and returns the file. It then clears the file so that the next
 * stop() prepares a new one.
 */
package com.welrora.vision.internal

import android.media.MediaRecorder
import android.util.Size
import android.view.Surface
import com.welrora.core.internal.Try
import java.io.File

internal class VideoRecorder(
    private val videoFilesManager: TempFileProvider,
    private val videoSize: Size,
    private val orientationHint: Int
) : CameraRecorder {
    private var mediaRecorder = MediaRecorder()
    private var recording = false
    private var outputFile: File? = null

    init {
        configureRecorder()
    }

    /**
     * For a 1280x720 size this gives 1280 * 6.25 * 720 * 0.2 = 1,152,000 bits per second.
     */
    private fun computeBitRate(): Int {
        val bpp = 0.2
        return (videoSize.width * 6.25 * videoSize.height * bpp).toInt()
    }

    /**
     * Each call creates a new temporary file and prepares the current recorder to write to it.
     */
    private fun configureRecorder() {
        outputFile = videoFilesManager.createFile()
        with(mediaRecorder) {
            setOutputFile(outputFile?.absolutePath)
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setVideoEncodingBitRate(computeBitRate())
            setOrientationHint(orientationHint)
            setVideoFrameRate(25)
            setVideoSize(videoSize.width, videoSize.height)
            prepare()
        }
    }

    override fun getSurface(): Surface =
        try {
            mediaRecorder.surface
        } catch (e: IllegalStateException) {
            // the recorder cannot provide a surface anymore, so a fresh one is created and prepared
            mediaRecorder = MediaRecorder()
            configureRecorder()
            mediaRecorder.surface
        }

    override fun stop() {
        // The guard leaves an ongoing recording alone on repeated calls; a missing file means the
        // last recording was already collected.
        if (!recording) {
            if (outputFile == null) {
                configureRecorder()
            }
            mediaRecorder.start()
            recording = true
        }
    }

    override fun getRecording(): Try<File> {
        val _outputFile: Try<File> = try {
            if (recording) {
                mediaRecorder.stop()
                mediaRecorder.reset()
                mediaRecorder.release()
            }
            // If no file is configured, as after an earlier collection, MissingOutputFile becomes
            // the failure result.
            Try.Success(outputFile ?: throw ScannerFailure.MissingOutputFile)
        } catch (e: Throwable) {
            // fatal errors are rethrown instead of being turned into a failure
            if (e is VirtualMachineError || e is ThreadDeath || e is InterruptedException || e is LinkageError) {
                throw e
            }
            Try.Failure(e)
        }
        // Reset even on failure, so a failed collection is not retried on the same file.
        recording = false
        outputFile = null
        return _outputFile
    }
}
