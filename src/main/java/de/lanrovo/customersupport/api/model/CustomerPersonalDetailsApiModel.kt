/*
 * Holds first name, last name and email, each possibly null.
 */
package de.lanrovo.customersupport.api.model

import androidx.annotation.Keep

@Keep
internal data class CustomerPersonalDetailsApiModel(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
)
