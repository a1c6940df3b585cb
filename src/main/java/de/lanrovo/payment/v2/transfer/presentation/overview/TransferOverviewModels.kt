package de.lanrovo.payment.v2.transfer.presentation.overview

import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.TransferFrequency
import de.lanrovo.payment.publicapi.v2.util.today
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Currency

/**
 * A transfer is scheduled when it repeats or runs on a later day than today.
 */
fun TransferFrequency.isScheduledTransfer(date: LocalDate): Boolean =
    this != TransferFrequency.OneTime || date.isAfter(today())

/**
 * What the transfer overview shows before the transfer is sent.
 */
data class UiModel(
    val amount: BigDecimal,
    val currency: Currency,
    val recipientName: String,
    val recipientIban: String,
    val executionDate: LocalDate,
    val frequency: TransferFrequency,
    val note: String,
    val isLoading: Boolean,
) {
    val isScheduled: Boolean get() = frequency.isScheduledTransfer(executionDate)
}

/**
 * The rows of the overview table that explain themselves in a sheet when tapped.
 */
enum class TableItemClickType {
    RECIPIENT,
    EXECUTION_DATE,
    FREQUENCY,
    FEE
}

/**
 * An explanation shown in a bottom sheet.
 */
data class BottomSheetModel(
    val title: Text,
    val description: Text,
)
