/*
 * One parcelable sealed hierarchy of PIN-reset routes, so a when over it covers email, PUK and KYC
 * branches.
 */
package de.lanrovo.accountrecovery.resetpin.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ResetPinFlowArgs : Parcelable {
    /**
     * Email routes have two stages: a data-free instruction, then a security question with its own
     * args.
     */
    @Parcelize
    sealed class EmailFlow : ResetPinFlowArgs() {
        @Parcelize
        data object EmailInstruction : EmailFlow()

        @Parcelize
        data class SecurityQuestion(val args: ResetPinSecurityQuestionArgs) : EmailFlow()
    }

    @Parcelize
    data class PukFlow(val args: ResetPinSmsArgs) : ResetPinFlowArgs()

    @Parcelize
    data class KycFlow(val args: ResetPinKycArgs) : ResetPinFlowArgs()
}
