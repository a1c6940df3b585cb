/*
 * Bundles what creating a scheduled transfer needs: payment method, recipient, next execution
 * date, interval, amount and an optional description.
 */
package de.lanrovo.payment.v2.transfer.data.remote.request.transfer

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import de.lanrovo.remote.gsonadapters.LocalDateAdapter
import java.time.LocalDate

/**
 * nextExecutionDate goes through LocalDateAdapter, and description is the only nullable field.
 */
@Keep
data class ScheduledTransferCreateRequest(
    val idempotencyKey: String,
    val paymentMethodId: String,
    val recipientId: String,
    @JsonAdapter(LocalDateAdapter::class)
    val nextExecutionDate: LocalDate,
    val interval: ScheduledTransferRequestInterval,
    val amount: MoneyRequest,
    val description: String?
)
