/*
 * One transaction row from the API, holding display text, a status, a required amount with an
 * optional second amount, and an optional attached action; its section id can link it to a month
 * section.
 */
package de.lanrovo.transactionsfiltered.data.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.timeline.AttributeAction
import java.time.LocalDateTime

@Keep
data class TransactionApiModel(
    val id: String,
    val sectionId: String?,
    val icon: String,
    val timestamp: LocalDateTime?,
    val title: String,
    val subtitle: String?,
    val badge: String?,
    val amount: TransactionAmountApiModel,
    val subAmount: TransactionAmountApiModel?,
    val status: String,
    val action: AttributeAction?
)
