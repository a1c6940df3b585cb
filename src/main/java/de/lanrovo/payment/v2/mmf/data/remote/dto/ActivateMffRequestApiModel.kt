/*
 * Request body for activation that pairs an account id with an idempotency key.
 */
package de.lanrovo.payment.v2.mmf.data.remote.dto

import androidx.annotation.Keep

@Keep
data class ActivateMffRequestApiModel(
    val accountId: String,
    val idempotencyKey: String
)
