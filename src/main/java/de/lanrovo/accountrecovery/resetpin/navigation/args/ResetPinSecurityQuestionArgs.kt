/*
 * Parcelable security-question route argument: the reset process id and its token.
 */
package de.lanrovo.accountrecovery.resetpin.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetPinSecurityQuestionArgs(
    val processId: String,
    val token: String,
) : Parcelable
