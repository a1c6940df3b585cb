/*
 * The payload of a "name" personal details item, which Gson fills from JSON.
 */
package de.lanrovo.confirmpersonalinfo.data

import androidx.annotation.Keep

@Keep
internal data class Name(
    val firstName: String,
    val lastName: String
)
