/*
 * Holds the string resource ids for the upload screen's add-file title and subtitle and its submit
 * button, as ints marked @StringRes so lint checks their use.
 */
package de.lanrovo.generaldocumentupload.publicapi

import androidx.annotation.StringRes
import de.lanrovo.app.R

/**
 * Default texts of the document upload screen's buttons.
 */
object DocumentUploadResources {
    @StringRes
    val uploadButtonTitle: Int = R.string.document_upload_button_title

    @StringRes
    val uploadButtonSubtitle: Int = R.string.document_upload_button_subtitle

    @StringRes
    val submitButtonTitle: Int = R.string.document_upload_submit_button_title
}
