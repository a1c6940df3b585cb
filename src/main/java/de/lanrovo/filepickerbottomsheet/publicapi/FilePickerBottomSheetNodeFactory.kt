package de.lanrovo.filepickerbottomsheet.publicapi

import de.lanrovo.filepickerbottomsheet.impl.FilePickerBottomSheetNode
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import java.io.File
import javax.inject.Inject

/**
 * Where a document file may come from.
 */
enum class FilePickerOption {
    CAMERA,
    IMAGE,
    PDF,
}

/**
 * A bottom sheet that lets the user take a photo or choose a file; the result is a copy of it in
 * the app's cache.
 */
class FilePickerBottomSheetNodeFactory @Inject constructor() {

    fun create(
        context: NodeContext,
        options: List<FilePickerOption>,
        onFileSelected: (File) -> Unit,
    ): NavNode = FilePickerBottomSheetNode(context, options, onFileSelected)
}
