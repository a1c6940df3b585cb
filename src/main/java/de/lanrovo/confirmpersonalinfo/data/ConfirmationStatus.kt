package de.lanrovo.confirmpersonalinfo.data

import androidx.annotation.Keep

/**
 * Whether the customer still has to confirm the personal details.
 */
@Keep
internal enum class ConfirmationStatus {
    REQUIRED,
    CONFIRMED,
}
