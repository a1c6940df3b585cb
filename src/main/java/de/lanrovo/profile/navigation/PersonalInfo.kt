/*
 * Parcelable personal details; only email may be null, and birthdate stays a plain string.
 */
package de.lanrovo.profile.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalInfo(
    val firstName: String,
    val lastName: String,
    val email: String?,
    val birthdate: String,
    val jurisdictionRawValue: String
) : Parcelable
