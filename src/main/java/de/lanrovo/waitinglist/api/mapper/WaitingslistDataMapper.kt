package de.lanrovo.waitinglist.api.mapper

import de.lanrovo.waitinglist.api.models.WaitinglistPositionApiModel
import de.lanrovo.waitinglist.api.models.WaitinglistPositionRemoteModel
import de.lanrovo.waitinglist.api.models.WaitinglistRegistrationTokenApiModel
import de.lanrovo.waitinglist.api.models.WaitinglistRegistrationTokenRemoteModel

import retrofit2.Response

/**
 * The HTTP status is always kept as statusCode, even on success. Token and country are null when
 * the response has no parsed body.
 */
internal fun Response<WaitinglistRegistrationTokenRemoteModel>.mapToToken(): WaitinglistRegistrationTokenApiModel {
    return WaitinglistRegistrationTokenApiModel(
        registrationToken = this.body()?.registrationToken,
        country = this.body()?.country,
        statusCode = this.code()
    )
}

/**
 * Used when the body is already parsed and there is no status code, so statusCode is null.
 */
internal fun WaitinglistRegistrationTokenRemoteModel.mapToToken(): WaitinglistRegistrationTokenApiModel {
    return WaitinglistRegistrationTokenApiModel(
        registrationToken = this.registrationToken,
        country = this.country,
        statusCode = null
    )
}


/**
 * Field-for-field copy; a null position passes through unchanged.
 */
internal fun WaitinglistPositionRemoteModel.mapToWaitinglistPosition(): WaitinglistPositionApiModel {
    return WaitinglistPositionApiModel(
        position = position,
        shareLink = shareLink,
        shareToken = shareToken ,
        country = country
    )
}
