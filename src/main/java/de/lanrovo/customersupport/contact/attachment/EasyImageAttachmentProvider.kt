/*
 * Lets a support-contact screen attach a file from the camera, the gallery or a document picker,
 * and turns the picker's result into a file name, file, MIME type and image flag for a listener.
 * The camera path goes through the injected permission handler: takePicture asks it first, and the
 * host must pass permission results to handleRequestPermissionsResult. That method's listener
 * opens the camera on grant, shows a rationale dialog that retries, or sends the user to app
 * settings. The host must also pass activity results to handleActivityResult, which hands them to
 * EasyImage and reports the first picked file.
 */
package de.lanrovo.customersupport.contact.attachment

import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import de.lanrovo.coreandroid.R
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.openAppSettings
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.PermissionResultListener
import de.lanrovo.coreandroid.permission.PermissionHandler
import de.lanrovo.customersupport.R.drawable
import de.lanrovo.customersupport.R.string
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import java.io.File

/**
 * Holds no state besides the permission handler; each callback receives the fragment it should act
 * on.
 */
class EasyImageAttachmentProvider(private val cameraPermissionHandler: PermissionHandler) : AttachmentProvider {

    override fun takePicture(fragment: Fragment) {
        // The camera can also open from onPermissionGranted, which is reached through
        // handleRequestPermissionsResult after a system permission prompt.
        cameraPermissionHandler.requestPermissionsIfNecessary(fragment) {
            // Take picture
            openCamera(fragment)
        }
    }

    private fun openCamera(fragment: Fragment) {
        // Camera and gallery both use DEFAULT_REQUEST_CODE, so results are told apart by the
        // EasyImage source and not by request code.
        EasyImage.openCameraForImage(fragment, DEFAULT_REQUEST_CODE)
    }

    override fun openGallery(fragment: Fragment) {
        EasyImage.openGallery(fragment, DEFAULT_REQUEST_CODE)
    }

    override fun openFinder(fragment: Fragment) {
        // The type accepts anything, while EXTRA_MIME_TYPES narrows the offered choices to images
        // and PDFs; EXTRA_LOCAL_ONLY asks for content already on the device.
        val chooserIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf("image/*", "application/pdf")
            )
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        }
        fragment.startActivityForResult(
            chooserIntent,
            2924
        )
    }

    override fun handleActivityResult(
        fragment: Fragment,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        listener: AttachmentProvider.OnFilesPickedListener,
    ) {
        EasyImage.handleActivityResult(
            requestCode,
            resultCode,
            data,
            fragment.requireActivity(),
            object : DefaultCallback() {
                override fun onImagesPicked(
                    imageFiles: List<File>,
                    source: EasyImage.ImageSource,
                    requestType: Int,
                ) {
                    // Only the first file is reported; an empty list never calls the listener.
                    imageFiles.firstOrNull()?.let { file ->
                        val uri = data?.data
                        val fileName = getFileName(fragment, uri, file, source)
                        val fileMimeType =
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
                                ?: "*/*"
                        val isImage = fileMimeType.startsWith("image/")
                        listener.onFilePicked(fileName, file, fileMimeType, isImage)
                    }
                }

                override fun onImagePickerError(
                    error: Exception,
                    source: EasyImage.ImageSource,
                    requestType: Int,
                ) {
                    listener.onError(error)
                }

                // Cancellation does not reach the listener, so the caller gets neither a file nor
                // an error.
                override fun onCanceled(source: EasyImage.ImageSource, requestType: Int) {
                    // Do not handle anything
                }
            }
        )
    }

    /**
     * Only document picks that come with a URI use the content resolver's display name. Camera and
     * gallery picks use the file's own name, as does a document whose lookup returns null.
     */
    private fun getFileName(
        fragment: Fragment,
        uri: Uri?,
        file: File,
        source: EasyImage.ImageSource,
    ) = if (source == EasyImage.ImageSource.DOCUMENTS && uri != null) {
        getFileNameFromContentResolver(uri, fragment.requireContext().contentResolver) ?: file.name
    } else {
        file.name
    }

    private fun getFileNameFromContentResolver(
        uri: Uri,
        contentResolver: ContentResolver,
    ): String? {
        // The all-null arguments query every column for the URI. The use block closes the cursor
        // even if reading throws. A null cursor or a null display name falls through to the URI's
        // last path segment; for example, a URI ending in /document/42 yields 42.
        contentResolver.query(
            uri,
            null,
            null,
            null,
            null
        )?.use {
            val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            it.moveToFirst()
            it.getString(columnIndex)
        }?.let { return it }
        return uri.lastPathSegment
    }

    override fun handleRequestPermissionsResult(
        fragment: Fragment,
        requestCode: Int,
        grantResults: IntArray
    ) {
        cameraPermissionHandler.handleRequestPermissionsResult(
            fragment,
            requestCode,
            grantResults,
            permissionResultListener(fragment)
        )
    }

    /**
     * A new listener is built for each result, so its callbacks act on the fragment passed with
     * that result.
     */
    private fun permissionResultListener(fragment: Fragment) = object : PermissionResultListener {
        override fun onShowRationale() {
            showRationaleForPermissions(fragment)
        }

        override fun onNeverAskAgain() {
            onCameraNeverAskAgain(fragment.requireActivity())
        }

        override fun onPermissionGranted() {
            openCamera(fragment)
        }
    }

    private fun showRationaleForPermissions(fragment: Fragment) {
        val context = fragment.requireContext()
        // Touching outside does not dismiss the dialog, so the user must choose retry or cancel.
        Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(drawable.ic_dialog_info)
            headline(fragment.getString(string.address_verification_permission_title))
            description(fragment.getString(string.address_verification_alert_permission_msg))
            positiveButton(buttonText = fragment.getString(string.address_verification_permission_positive_button_deny)) {
                // Retrying goes through takePicture, so the permission handler is consulted again
                // instead of opening the camera directly.
                takePicture(fragment)
                it.dismiss()
            }
            negativeButton(buttonText = fragment.getString(string.cancel_button_title)) {
                it.dismiss()
            }

            val displayMetrics = DisplayMetrics()
            val windowManager = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // API 30 and above read the current window bounds; older versions fill displayMetrics
            // from the default display.
            val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                windowMetrics.bounds.width()
            } else {
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }
            findViewById<TextView>(R.id.textDescription).apply {
                // Lets a long description scroll within the text view.
                movementMethod = ScrollingMovementMethod()
            }

            // The dialog takes 90% of the width, so 1080 px gives 972 px, and its height wraps the
            // content.
            window?.setLayout(((width * 0.9).toInt()), ViewGroup.LayoutParams.WRAP_CONTENT)
        }.show()
    }

    /**
     * Once the system no longer shows the permission prompt, app settings are the only place to
     * grant the camera permission, and the positive button opens them.
     */
    private fun onCameraNeverAskAgain(activity: FragmentActivity) {
        Dialog(activity, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(drawable.ic_dialog_info)
            headline(activity.getString(string.address_verification_permission_title))
            description(activity.getString(string.address_verification_alert_permission_msg))
            positiveButton(buttonText = activity.getString(string.address_verification_permission_positive_button)) {
                activity.openAppSettings()
                it.dismiss()
            }
            negativeButton(buttonText = activity.getString(string.cancel_button_title)) {
                it.dismiss()
            }

            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // Uses the same width calculation as the rationale dialog.
            val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                windowMetrics.bounds.width()
            } else {
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }
            findViewById<TextView>(R.id.textDescription).apply {
                movementMethod = ScrollingMovementMethod()
            }

            window?.setLayout(((width * 0.9).toInt()), ViewGroup.LayoutParams.WRAP_CONTENT)
        }.show()
    }

    companion object {
        /**
         * Shared by camera and gallery requests passed to EasyImage; the document picker uses its
         * own request code.
         */
        private const val DEFAULT_REQUEST_CODE = 0
    }
}
