/*
 * Response data for a KYC state, with a base URL string and an optional information dialog.
 */
package de.lanrovo.remote.models.response

data class KycStateRemoteModel(
    val actionId: String,
    val state: String,
    val webIdBaseUrl: String,
    val informationDialog: InformationDialogModel?
) {

    /**
     * Title and message text; the dialog is null when none is sent.
     */
    data class InformationDialogModel(
        val title: String,
        val message: String)
}
