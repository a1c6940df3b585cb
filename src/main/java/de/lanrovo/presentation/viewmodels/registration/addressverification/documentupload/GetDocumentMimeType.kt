/*
 * Maps a file's extension to a MIME type through Android's MimeTypeMap, or to an empty string when
 * the extension is unknown.
 */
package de.lanrovo.presentation.viewmodels.registration.addressverification.documentupload

import android.webkit.MimeTypeMap

import java.io.File

class GetDocumentMimeType {

    operator fun invoke(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension).orEmpty()
}
