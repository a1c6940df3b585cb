/*
 * Pairs a country code with a validation pattern string for it.
 */
package de.lanrovo.kyc.fourthline.v2.impl.api.mifid

import androidx.annotation.Keep

@Keep
data class MifidCitizenshipApiModel(
    val countryCode: String,
    val validationPattern: String
)
