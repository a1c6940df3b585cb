/*
 * Describes one executed run of a scheduled transfer: timeline event id, execution date, amount
 * and optional description.
 */
package de.lanrovo.payment.v2.transfer.data.remote.request.transfer

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import de.lanrovo.remote.gsonadapters.LocalDateAdapter
import java.time.LocalDate

/**
 * executionDate is parsed by LocalDateAdapter and, unlike the detail model's date, is never null.
 */
@Keep
data class ScheduledTransferTransactionApiModel(
    val timelineEventId: String,
    @JsonAdapter(LocalDateAdapter::class)
    val executionDate: LocalDate,
    val amount: MoneyApiModel,
    val description: String?
)
