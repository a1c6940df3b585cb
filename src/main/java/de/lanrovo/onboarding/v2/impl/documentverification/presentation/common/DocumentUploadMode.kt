package de.lanrovo.onboarding.v2.impl.documentverification.presentation.common

import de.lanrovo.filepickerbottomsheet.publicapi.FilePickerOption

/**
 * The file being uploaded: a single proof of address, or one of the pictures of a residence
 * permit.
 */
enum class DocumentUploadMode {
    SINGLE_DOCUMENT,
    RESIDENCE_PERMIT_FRONT,
    RESIDENCE_PERMIT_BACK,
    PASSPORT_STICKER,
}

/**
 * A proof of address may be a photo or a PDF; a residence permit is photographed.
 */
fun DocumentUploadMode.toFilePickerOptions(): List<FilePickerOption> = when (this) {
    DocumentUploadMode.SINGLE_DOCUMENT -> listOf(FilePickerOption.CAMERA, FilePickerOption.IMAGE, FilePickerOption.PDF)
    else -> listOf(FilePickerOption.CAMERA, FilePickerOption.IMAGE)
}
