/*
 * Maps remote KYC state and verification responses into HttpResponse models.
 */
package de.lanrovo.remote.mapper

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.models.response.KycStateRemoteModel
import de.lanrovo.remote.models.response.KycVerificationApiModel

fun KycStateRemoteModel.mapToKycState() = HttpResponse.KycState(
    actionId = actionId,
    state = state,
    webIdBaseUrl = webIdBaseUrl,
    informationDialog = informationDialog?.let {
        HttpResponse.KycState.KycInformationDialog(
            title = it.title,
            message = it.message
        )
    },
)

fun KycVerificationApiModel.mapToKycVerification() = HttpResponse.KycVerification(
    provider = when (provider) {
        KycVerificationApiModel.Provider.WEB_ID -> HttpResponse.KycVerification.Provider.WEB_ID
        KycVerificationApiModel.Provider.FOURTHLINE -> HttpResponse.KycVerification.Provider.FOURTHLINE
    },
    verificationInProcess = verificationInProcess,
    tnc = tnc
)
