/*
 * Wraps one email string as a parcelable argument object.
 */
package de.lanrovo.emailinput.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailArgs(
    val email: String
): Parcelable
