/*
 * Carries interest rates as strings; the deactivated rate alone may be null.
 */
package de.lanrovo.interest.v3.data.remote.model

import androidx.annotation.Keep

@Keep
internal data class UserInterestApiModel(
    val activeInterestRate: String,
    val maxInterestRate: String,
    val deactivatedInterestRate: String?,
)
