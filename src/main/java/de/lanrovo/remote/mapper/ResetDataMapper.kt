/*
 * Converts PIN reset and reset token responses into HttpResponse models by copying each field.
 */
package de.lanrovo.remote.mapper

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.models.response.PinResetRemoteModel
import de.lanrovo.remote.models.response.ResetTokenRemoteModel

/**
 * CountdownInSeconds stays in seconds, and requiresPuk is passed through.
 */
fun PinResetRemoteModel.mapToPinReset(): HttpResponse.PinReset =
    HttpResponse.PinReset(
        processId = processId,
        requiresPuk = requiresPuk,
        countdownInSeconds = countdownInSeconds
    )

fun ResetTokenRemoteModel.maptToResetToken(): HttpResponse.ResetToken =
    HttpResponse.ResetToken(
        token = token
    )
