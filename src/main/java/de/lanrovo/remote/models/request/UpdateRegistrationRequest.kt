/*
 * Request body with a jurisdiction and a data sharing consent that may be null.
 */
package de.lanrovo.remote.models.request

import androidx.annotation.Keep

@Keep
data class UpdateRegistrationRequest(val jurisdiction: String, val usageDataSharingConsent: Boolean?)
