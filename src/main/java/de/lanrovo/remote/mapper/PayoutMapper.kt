/*
 * Converts a remote PayoutProcess into HttpResponse.PayoutProcess, copying txId and
 * countdownInSeconds unchanged.
 */
package de.lanrovo.remote.mapper

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.models.response.PayoutProcess

fun PayoutProcess.mapToPayoutProcess() = HttpResponse.PayoutProcess(
    txId = txId,
    countdownInSeconds = countdownInSeconds,
)
