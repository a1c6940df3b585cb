/*
 * Makes mp4 files in one folder. Temp files are named with a prefix and the current milliseconds,
 * and video files with a random UUID. Temp files left from earlier runs are picked up at
 * construction, so clear() deletes them along with new ones. Video files are only listed in
 * allFiles and never deleted here.
 */
package com.welrora.vision.internal

import java.io.File
import java.io.IOException
import java.util.UUID

internal class VideoFileManager(private val videoFilesFolder: File) : TempFileProvider {

    private val tempFilePrefix = "video_temp"
    private val videoFilePrefix = "video"

    private val allFiles by lazy { mutableListOf<File>() }
    private val tempFiles by lazy { mutableListOf<File>() }

    init {
        if (videoFilesFolder.exists()) {
            tempFiles.addAll(videoFilesFolder.listFiles()?.filter {
                it.name.startsWith(tempFilePrefix)
            } ?: emptyList())
        } else {
            videoFilesFolder.mkdirs()
        }
    }

    private fun newTempFile(): File = File(videoFilesFolder, tempFileName()).apply {
        createNewFile()
        allFiles.add(this)
    }

    /**
     * Two calls in the same millisecond give the same name. createNewFile then leaves the existing
     * file, and it is listed twice.
     */
    private fun tempFileName() = "${tempFilePrefix}_${System.currentTimeMillis()}.mp4"

    /**
     * Only builds the path; no file is created on disk.
     */
    override fun newVideoFile(): File = File(videoFilesFolder, "${videoFilePrefix}_${UUID.randomUUID()}.mp4")
        .also(allFiles::add)

    @Throws(IOException::class)
    override fun createFile(): File = newTempFile().also(tempFiles::add)

    override fun clear() = deleteFiles(tempFiles)

    private fun deleteFiles(files: MutableList<File>) {
        try {
            // delete() results go unchecked, so the list is emptied even when a file stays on
            // disk.
            files.forEach { it.delete() }
                .also { files.clear() }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
