package de.lanrovo.customersupport.contact.attachment

import android.content.Intent
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Lets the contact form pick files to attach: a photo from the camera, an image from the gallery
 * or a document. The picked file comes back through handleActivityResult.
 */
interface AttachmentProvider {

    fun takePicture(fragment: Fragment)

    fun openGallery(fragment: Fragment)

    fun openFinder(fragment: Fragment)

    fun handleActivityResult(
        fragment: Fragment,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        listener: OnFilesPickedListener,
    )

    fun handleRequestPermissionsResult(fragment: Fragment, requestCode: Int, grantResults: IntArray)

    interface OnFilesPickedListener {
        fun onFilePicked(originalFileName: String, file: File, mimeType: String, isTemporary: Boolean)

        fun onError(error: Exception)
    }
}
