/*
 * Wraps one of four status values; @Keep on the nested enum also keeps its constants from
 * shrinking.
 */
package de.lanrovo.accountrecovery.resetphonenumber.data.api.model.kyc

import androidx.annotation.Keep

@Keep
internal data class ResetPhoneNumberKycStatusApiModel(
    val status: Status
) {
    @Keep
    enum class Status {
        IN_PROGRESS,
        KYC_SUCCESS,
        FAILED,
        VERIFYING
    }
}
