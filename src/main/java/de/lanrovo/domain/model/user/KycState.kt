/*
 * Bundles a verification action identifier, its result state, a base URL string and an optional
 * dialog.
 */
package de.lanrovo.domain.model.user

data class KycState(
    val actionId: String,
    val state: KycStateResult,
    val webIdBaseUrl: String,
    val informationDialog: KycInformationDialog?
) {
    /**
     * Nullable in KycState, so a state may carry no dialog.
     */
    data class KycInformationDialog(
        val title: String,
        val message: String
    )
}
