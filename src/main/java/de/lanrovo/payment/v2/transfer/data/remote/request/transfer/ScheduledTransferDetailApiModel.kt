/*
 * Describes one scheduled transfer: its state as a raw string, amount, interval and optional next
 * execution date.
 */
package de.lanrovo.payment.v2.transfer.data.remote.request.transfer

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import de.lanrovo.remote.gsonadapters.LocalDateAdapter
import java.time.LocalDate

/**
 * Unlike the create request, nextExecutionDate may be null here; LocalDateAdapter parses it.
 */
@Keep
data class ScheduledTransferDetailApiModel(
    val id: String,
    val state: String,
    val recipientId: String,
    val amount: MoneyApiModel,
    @JsonAdapter(LocalDateAdapter::class)
    val nextExecutionDate: LocalDate?,
    val interval: ScheduledTransferRequestInterval
)
