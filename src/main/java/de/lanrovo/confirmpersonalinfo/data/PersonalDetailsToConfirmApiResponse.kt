/*
 * Pairs a confirmation status with a list of items of any value type.
 */
package de.lanrovo.confirmpersonalinfo.data

import androidx.annotation.Keep

@Keep
internal data class PersonalDetailsToConfirmApiResponse(
    val status: ConfirmationStatus,
    val items: List<PersonalDetailsItem<*>>
)
