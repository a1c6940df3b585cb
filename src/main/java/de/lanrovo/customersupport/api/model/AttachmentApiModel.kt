/*
 * Data class carrying an attachment's id, URL and expiry timestamp.
 */
package de.lanrovo.customersupport.api.model

import androidx.annotation.Keep
import java.time.LocalDateTime

@Keep
internal data class AttachmentApiModel(
    val id: String,
    val url: String,
    val expireTimestamp: LocalDateTime,
)
