/*
 * Wraps a remote countdown response in HttpResponse.Countdown, passing countdownInSeconds through
 * unchanged.
 */
package de.lanrovo.remote.mapper

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.models.response.CountdownRemoteModel

fun CountdownRemoteModel.mapToCountdown() = HttpResponse.Countdown(
    countdownInSeconds = countdownInSeconds,
)
