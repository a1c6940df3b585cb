/*
 * Trims an MP4 by copying samples. Every source track is added to a muxer, samples from the sync
 * point up to the finish time are copied, and timestamps are shifted so the output starts at zero.
 */
package com.welrora.vision.internal

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import java.nio.ByteBuffer

/** Cuts the part between two times (milliseconds from its start) out of an MP4 video into a new file. */
internal class VideoTrimmer : TimestampedFileWriter {

    override fun writeEntry(prefix: String, suffix: String, timestampStart: Long, timestampFinish: Long) {
        val extractor = MediaExtractor().apply { setDataSource(prefix) }
        // The finally below is not yet in effect, so the extractor is released here.
        val muxer = try {
            MediaMuxer(suffix, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (e: Throwable) {
            extractor.release()
            throw e
        }
        try {
            val tracks = (0 until extractor.trackCount).associateWith { muxer.addTrack(extractor.getTrackFormat(it)) }
            tracks.keys.forEach { extractor.selectTrack(it) }
            muxer.start()
            // Milliseconds become microseconds (1500 becomes 1500000), and the cut may begin at an
            // earlier sync frame.
            extractor.seekTo(timestampStart * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            val startUs = extractor.sampleTime
            val buffer = ByteBuffer.allocate(1 shl 20)
            val info = MediaCodec.BufferInfo()
            while (true) {
                info.size = extractor.readSampleData(buffer, 0)
                if (info.size < 0 || extractor.sampleTime > timestampFinish * 1000) break
                info.offset = 0
                // With startUs at 1200000, a sample at 1250000 is written at 50000.
                info.presentationTimeUs = extractor.sampleTime - startUs
                info.flags = extractor.sampleFlags
                muxer.writeSampleData(tracks.getValue(extractor.sampleTrackIndex), buffer, info)
                extractor.advance()
            }
            muxer.stop()
        } finally {
            muxer.release()
            extractor.release()
        }
    }
}
