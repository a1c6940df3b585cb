// Stand-in for EasyImage 2 (pl.aprilapps.easyphotopicker), which no registry here serves: the members that
// de.lanrovo.customersupport.contact.attachment.EasyImageAttachmentProvider calls, written from that caller. It opens
// the camera or the gallery through Android's intents, and hands the picked images (and the documents that the app's
// own picker returns under DOCUMENTS_REQUEST_CODE) back as files copied into the app's cache, through the callbacks.
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import java.io.File
import java.io.IOException

object EasyImage {

    /** The request code under which the app starts its own document picker. */
    private const val DOCUMENTS_REQUEST_CODE = 2924
    private const val GALLERY_REQUEST_CODE = 2925
    private const val CAMERA_REQUEST_CODE = 2926
    private const val CAMERA_TYPE = "image/jpeg"

    enum class ImageSource { GALLERY, DOCUMENTS, CAMERA_IMAGE }

    interface Callbacks {
        fun onImagesPicked(imageFiles: List<File>, source: ImageSource, requestType: Int)

        fun onImagePickerError(error: Exception, source: ImageSource, requestType: Int)

        fun onCanceled(source: ImageSource, requestType: Int)
    }

    private var requestType = 0
    private var cameraOutput: Uri? = null

    /** The camera writes the picture into a new entry of the media store, which is copied and dropped on its result. */
    fun openCameraForImage(fragment: Fragment, type: Int) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, CAMERA_TYPE)
        }
        requestType = type
        cameraOutput = fragment.requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        fragment.startActivityForResult(intent, CAMERA_REQUEST_CODE)
    }

    fun openGallery(fragment: Fragment, type: Int) {
        requestType = type
        fragment.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_REQUEST_CODE)
    }

    /** Results of requests that are not EasyImage's are left alone. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, callbacks: Callbacks) {
        val source = when (requestCode) {
            DOCUMENTS_REQUEST_CODE -> ImageSource.DOCUMENTS
            GALLERY_REQUEST_CODE -> ImageSource.GALLERY
            CAMERA_REQUEST_CODE -> ImageSource.CAMERA_IMAGE
            else -> return
        }
        val type = if (source == ImageSource.DOCUMENTS) 0 else requestType
        val output = cameraOutput.takeIf { source == ImageSource.CAMERA_IMAGE }
        try {
            if (resultCode != Activity.RESULT_OK) {
                callbacks.onCanceled(source, type)
                return
            }
            val clip = data?.clipData
            val uris = when {
                output != null -> listOf(output)
                clip != null -> (0 until clip.itemCount).map { clip.getItemAt(it).uri }
                else -> listOfNotNull(data?.data)
            }
            if (uris.isEmpty()) throw IOException("No file was picked")
            val pictureType = CAMERA_TYPE.takeIf { output != null }
            callbacks.onImagesPicked(uris.map { copyToCache(activity, it, pictureType) }, source, type)
        } catch (e: Exception) {
            callbacks.onImagePickerError(e, source, type)
        } finally {
            if (output != null) {
                activity.contentResolver.delete(output, null, null)
                cameraOutput = null
            }
        }
    }

    /**
     * The copy is named with the extension of the content's type (else [knownType], the type that the camera's entry
     * was made with), so that its type can be told from its name.
     */
    private fun copyToCache(context: Context, uri: Uri, knownType: String?): File {
        val resolver = context.contentResolver
        val extension = (resolver.getType(uri) ?: knownType)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: uri.lastPathSegment?.substringAfterLast('.', "")
        val folder = File(context.cacheDir, "EasyImage").apply { mkdirs() }
        val file = File.createTempFile("IMG_", if (extension.isNullOrEmpty()) "" else ".$extension", folder)
        val input = resolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}

/** The callbacks, for a caller to override. */
abstract class DefaultCallback : EasyImage.Callbacks
