/*
 * Tax residency request in which tin may be null but countryCode is required.
 */
package de.lanrovo.tax.data.model.request

import androidx.annotation.Keep

@Keep
data class TaxResidencyRequest(
    val tin: String?,
    val countryCode: String
)
