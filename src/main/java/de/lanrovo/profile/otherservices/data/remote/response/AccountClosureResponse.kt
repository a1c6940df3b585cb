/*
 * Describes one account closure with its status, creation time, nullable reason and completion
 * time, and nested balance conditions.
 */
package de.lanrovo.profile.otherservices.data.remote.response

import androidx.annotation.Keep
import java.time.LocalDateTime

@Keep
data class AccountClosureResponse(
    val id: String,
    val status: AccountClosureStatus,
    val reason: String?,
    val createdAt: LocalDateTime,
    val completedAt: LocalDateTime?,
    val conditions: AccountClosureConditionsResponse
)
