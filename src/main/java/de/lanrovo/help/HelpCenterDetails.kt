/*
 * Parcelable holder of a help-center URL and optional credentials, both null by default.
 */
package de.lanrovo.help

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpCenterDetails(
    val url: String,
    val userName: String? = null,
    val password: String? = null
) : Parcelable
