/*
 * Hands out files under the external cache's documents folder and maps files to content URIs
 * through a FileProvider.
 */
package de.lanrovo.securitiestransfer.pdf.manager.files

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

class FileManager(
    private val applicationId: String,
    private val context: Context
) {
    fun createCacheFile(fileName: String): File {
        val path = context.externalCacheDir?.path + "/documents/" + fileName
        // A leftover file with the same name is deleted, so the returned File names a path that
        // does not exist yet.
        if (File(path).exists()) {
            File(path).delete()
        }
        return File(path)
    }

    fun contentUriForFile(file: File): Uri {
        // The authority is the application id plus ".fileprovider", so app id x gives
        // x.fileprovider.
        return FileProvider.getUriForFile(context, "$applicationId.fileprovider", file)
    }
}
