/*
 * Describes the warning to show: either none, or a cash shortfall carrying ready-formatted text.
 */
package de.lanrovo.presentation.viewmodels.orders

import java.time.LocalDate

sealed class WarningMessageViewState {

    object None : WarningMessageViewState()

    /**
     * The execution date stays private, so consumers read only the preformatted strings.
     */
    data class NotEnoughCash(

            private val nextExecutionDate: LocalDate,
            val formattedDate: String,
            val cashAmount: String,
            val cashNeeded: String
    ) : WarningMessageViewState()
}
