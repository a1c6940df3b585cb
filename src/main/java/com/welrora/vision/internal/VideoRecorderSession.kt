/*
 * Produces the URI of a trimmed copy of the camera recording. stop acts only when trimming is
 * enabled: it stops the recorder and marks the session ready. getUri then consumes that flag,
 * trims the recorded file to the first interval from the interval source into a new temporary
 * file, and returns that file's URI. Temporary files are cleared after every getUri call.
 */
package com.welrora.vision.internal

import com.welrora.core.internal.Try
import com.welrora.core.internal.failure
import com.welrora.core.internal.handleErrorWith

import java.io.File
import java.net.URI

internal class VideoRecorderSession(
    private val trimEnabled: Boolean,
    private val videoFilesManager: TempFileProvider,
    private val videoRecorder: CameraRecorder,
    private val videoTrimmer: TimestampedFileWriter,
    private val intervalDataSource: CallbackSource<List<Pair<Long, Long>>>
) : UriSource {

    private var recording: Boolean = false

    override fun isReady(): Boolean {
        return recording
    }

    fun setRecording(value: Boolean) {
        recording = value
    }

    override suspend fun getUri(): Try<URI?> {
        return try {
            if (!isReady()) throw recordingFailedError
            // Clearing the flag first makes a second call fail until stop runs again.
            setRecording(false)

            when (val recording = videoRecorder.recording) {
                is Try.Failure -> throw recordingFailedError
                is Try.Success -> {
                    val tempVideoFile: File = recording.value
                    val trimInterval = intervalDataSource.value.firstOrNull()

                    Try.Success(if (trimInterval != null) {
                        val resultVideo = videoFilesManager.newVideoFile()
                        val (from, to) = trimInterval

                        videoTrimmer.writeEntry(tempVideoFile.path, resultVideo.path, from, to)
                        resultVideo.toURI()
                    } else null) // null when there is no trim interval
                }
            }
        } catch (throwable: Throwable) {
            // JVM errors and interrupts are rethrown instead of being turned into a failure.
            if (throwable is VirtualMachineError || throwable is ThreadDeath ||
                throwable is InterruptedException || throwable is LinkageError
            ) throw throwable
            Try.Failure(throwable)
        }.handleErrorWith {
            if (trimEnabled) recordingFailedError.failure() else Try.just(null)
        }.also {
            videoFilesManager.clear()
        }
    }

    override fun stop() {
        runIfTrimEnabled {
            videoRecorder.stop()
            setRecording(true)
        }
    }

    private fun runIfTrimEnabled(action: () -> Unit) {
        if (trimEnabled) action()
    }

    private companion object {
        private val recordingFailedError = ScannerException.CodedException(ScannerError.RECORDING_FAILED)
    }
}
