/*
 * One account as returned by the remote API, with state and type kept as raw strings and an
 * optional eligibility timestamp.
 */
package de.lanrovo.payment.v2.mmf.data.remote.dto

import androidx.annotation.Keep
import java.time.ZonedDateTime

@Keep
data class AccountApiModel(
    val id: String,
    val customerAgreement: CustomerAgreementApiModel,
    val state: String,
    val type: String,
    val markedAsEligibleForActivationAt: ZonedDateTime?
)
