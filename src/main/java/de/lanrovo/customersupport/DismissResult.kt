package de.lanrovo.customersupport

/**
 * How a flow answers a dismiss: it closes, or it asks the customer to confirm with the given
 * message first.
 */
sealed class DismissResult {
    data object Closed : DismissResult()

    data class ConfirmationDialog(val message: String) : DismissResult()
}
