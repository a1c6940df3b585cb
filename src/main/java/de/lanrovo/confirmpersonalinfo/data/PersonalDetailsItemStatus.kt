/*
 * The review states of a personal details item, as Gson reads them.
 */
package de.lanrovo.confirmpersonalinfo.data

import androidx.annotation.Keep

@Keep
internal enum class PersonalDetailsItemStatus {
    CONFIRMED,
    EDITABLE,
    IN_REVIEW,
}
