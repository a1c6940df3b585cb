/*
 * Parcelable record of a recovery process ID and phone number; verification defaults to not
 * running.
 */
package de.lanrovo.accountrecovery.common.data.cache

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CachedAccountRecoveryProcess(
    val processId: String,
    val phoneNumber: String,
    val verificationInProgress: Boolean = false
) : Parcelable
