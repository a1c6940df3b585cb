/*
 * Shows one row per given source and starts the matching system picker on a tap. A camera shot
 * goes straight into a new cache file whose URI the camera writes to, while a picked image or PDF
 * is copied from its content URI into a new cache file. Either way onFileSelected gets the cache
 * file; a cancelled pick or a failed camera shot passes nothing. The launchers are registered in
 * onCreate, so launch can only work after it.
 */
package de.lanrovo.filepickerbottomsheet.impl

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.filepickerbottomsheet.publicapi.FilePickerOption
import de.lanrovo.navigation.mlp.ModalNodeConfig
import de.lanrovo.navigation.mlp.ModalNodeSize
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import java.io.File
import java.util.UUID

/**
 * Offers the given sources; the photo or file the user picks is copied into the cache and handed
 * on as a file.
 */
class FilePickerBottomSheetNode(
    context: NodeContext,
    private val options: List<FilePickerOption>,
    private val onFileSelected: (File) -> Unit,
) : Node(context) {

    override val modalNodeConfig: ModalNodeConfig = ModalNodeConfig(modalNodeSize = ModalNodeSize.FitHeightSize)

    private lateinit var pickFile: ActivityResultLauncher<String>
    private lateinit var takePhoto: ActivityResultLauncher<Uri>
    /**
     * The cache file given to the camera by the last CAMERA launch; the TakePicture callback
     * passes it on only when the camera reports success.
     */
    private var photo: File? = null

    override fun onCreate() {
        super.onCreate()
        pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(::copyToCache) }
        takePhoto = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
            photo?.takeIf { taken }?.let(onFileSelected)
        }
    }

    /**
     * Each call makes a new name from a random UUID under cacheDir/documents, creating that folder
     * if needed (for example documents/<uuid>.pdf), so one pick never overwrites another.
     */
    private fun newCacheFile(extension: String): File =
        File(interop.activity.cacheDir, "documents").apply { mkdirs() }.let { File(it, "${UUID.randomUUID()}.$extension") }

    private fun copyToCache(uri: Uri) {
        val resolver = interop.activity.contentResolver
        // Only the content type application/pdf gives a pdf extension, and any other type gets
        // jpg. The upload repository later derives the content type back from this extension.
        val extension = if (resolver.getType(uri) == "application/pdf") "pdf" else "jpg"
        val file = newCacheFile(extension)
        // A null stream from the resolver returns early, so onFileSelected is not called.
        resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        onFileSelected(file)
    }

    private fun launch(option: FilePickerOption) {
        when (option) {
            FilePickerOption.CAMERA -> {
                val file = newCacheFile("jpg").also { photo = it }
                // The camera writes through a content URI, so the file is shared through the app's
                // FileProvider under the authority packageName.fileprovider.
                takePhoto.launch(FileProvider.getUriForFile(interop.activity, "${interop.activity.packageName}.fileprovider", file))
            }
            FilePickerOption.IMAGE -> pickFile.launch("image/*")
            FilePickerOption.PDF -> pickFile.launch("application/pdf")
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(title = stringResource(R.string.file_picker_title), modifier = modifier) {
            options.forEach { option ->
                FeatureRow(
                    stringResource(
                        when (option) {
                            FilePickerOption.CAMERA -> R.string.file_picker_camera
                            FilePickerOption.IMAGE -> R.string.file_picker_image
                            FilePickerOption.PDF -> R.string.file_picker_pdf
                        }
                    ),
                    onClick = { launch(option) },
                )
            }
        }
    }
}
