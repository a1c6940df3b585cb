/*
 * Response model for the consent flag and its timestamp string; either may be null.
 */
package de.lanrovo.consent.impl.data.remote.response

import androidx.annotation.Keep

@Keep
data class UsageDataSharingConsentApiModel(
    val usageDataSharingConsent: Boolean?,
    val usageDataSharingConsentAt: String?
)
