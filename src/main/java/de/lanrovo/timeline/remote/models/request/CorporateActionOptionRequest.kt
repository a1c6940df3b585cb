/*
 * Request body that sends a chosen corporate action option with a timestamp.
 */
package de.lanrovo.timeline.remote.models.request

import androidx.annotation.Keep

@Keep
data class CorporateActionOptionRequest(
    val timestamp: Long,
    val option: String
)
