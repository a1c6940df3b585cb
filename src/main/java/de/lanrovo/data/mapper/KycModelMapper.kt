/*
 * Extension functions that turn the HTTP KYC state into the domain KycState. The raw state string
 * becomes a result type, and the optional information dialog is mapped only when it is present.
 */
package de.lanrovo.data.mapper

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.domain.model.user.KycState
import de.lanrovo.domain.model.user.KycStateResult

fun HttpResponse.KycState.mapToKycState(): KycState {
    return KycState(
        actionId = actionId,
        state = state.mapToKycStateResult(),
        webIdBaseUrl = webIdBaseUrl,
        informationDialog = informationDialog?.mapToDomain()
    )
}

/**
 * The match is exact and case-sensitive. "ACTIVE" gives KycWaitForResult and "SUCCESS" gives
 * KycSuccess, while any other text, such as "success" in lowercase, is treated as KycFailed.
 */
fun String.mapToKycStateResult(): KycStateResult {
    return when (this) {
        "ACTIVE" -> KycStateResult.KycWaitForResult
        "SUCCESS" -> KycStateResult.KycSuccess
        else -> KycStateResult.KycFailed
    }

}

fun HttpResponse.KycState.KycInformationDialog.mapToDomain(): KycState.KycInformationDialog {
    return KycState.KycInformationDialog(
        title = this.title,
        message = this.message
    )
}
