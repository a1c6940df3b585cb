/*
 * Request body with one required flag that sets usage data sharing consent.
 */
package de.lanrovo.consent.impl.data.remote.request

import androidx.annotation.Keep

@Keep
data class ChangeUsageDataSharingConsentRequest(
    val usageDataSharingConsent: Boolean
)
