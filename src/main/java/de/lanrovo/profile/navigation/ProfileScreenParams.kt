package de.lanrovo.profile.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Opens the profile directly on one of its screens, on top of the main profile screen.
 */
@Parcelize
data class ProfileScreenParams(val openTarget: ProfileTargetFlow) : Parcelable
