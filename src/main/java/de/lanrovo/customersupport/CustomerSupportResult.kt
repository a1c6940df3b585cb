package de.lanrovo.customersupport

/**
 * What a flow asks for when the user dismisses it: to be closed, or to be closed only after the
 * user has confirmed [WithMessage.message].
 */
sealed class CustomerSupportResult {

    data object Closed : CustomerSupportResult()

    data class WithMessage(val message: String) : CustomerSupportResult()
}
