/*
 * Sealed pair, so a when over FlowType is exhaustive with Kyc and Puk, each carrying the
 * navigation arguments of its branch.
 */
package de.lanrovo.accountrecovery.resetphonenumber.presentation.delegate

import de.lanrovo.accountrecovery.resetphonenumber.navigation.args.ResetPhoneNumberKycArgs
import de.lanrovo.accountrecovery.resetphonenumber.navigation.args.ResetPhoneNumberPukArgs

/**
 * How a started phone number reset is authorised.
 */
sealed class FlowType {
    data class Kyc(val args: ResetPhoneNumberKycArgs) : FlowType()

    data class Puk(val args: ResetPhoneNumberPukArgs) : FlowType()
}
