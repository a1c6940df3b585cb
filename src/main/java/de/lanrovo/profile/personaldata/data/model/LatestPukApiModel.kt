/*
 * Recipient and timing of the latest PUK send, with both timestamps kept as raw strings.
 */
package de.lanrovo.profile.personaldata.data.model

import androidx.annotation.Keep

@Keep
data class LatestPukApiModel(
    val recipient: String,
    val sentAt: String,
    val nextPossibleAttemptTime: String
)
