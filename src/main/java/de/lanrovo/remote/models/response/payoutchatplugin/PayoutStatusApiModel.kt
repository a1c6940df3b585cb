/*
 * Lists the two states a payout can report, pending or completed.
 */
package de.lanrovo.remote.models.response.payoutchatplugin

import androidx.annotation.Keep

@Keep
enum class PayoutStatusApiModel {
    PENDING,
    COMPLETED
}
