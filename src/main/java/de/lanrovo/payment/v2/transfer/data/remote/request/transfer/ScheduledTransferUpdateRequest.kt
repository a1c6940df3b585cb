/*
 * Request body for changing a scheduled transfer: its next execution date, repeat interval, amount
 * and optional description, sent with an idempotency key.
 */
package de.lanrovo.payment.v2.transfer.data.remote.request.transfer

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import de.lanrovo.remote.gsonadapters.LocalDateAdapter
import java.time.LocalDate

/**
 * Gson writes nextExecutionDate through LocalDateAdapter, not through its default reflection over
 * LocalDate.
 */
@Keep
internal data class ScheduledTransferUpdateRequest(
    val idempotencyKey: String,
    @JsonAdapter(LocalDateAdapter::class)
    val nextExecutionDate: LocalDate,
    val interval: ScheduledTransferRequestInterval,
    val amount: MoneyRequest,
    val description: String?
)
