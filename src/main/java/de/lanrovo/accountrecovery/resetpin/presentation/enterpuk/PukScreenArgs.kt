/*
 * Carries only a process id as Parcelable arguments for the PUK screen.
 */
package de.lanrovo.accountrecovery.resetpin.presentation.enterpuk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PukScreenArgs(
    val processId: String,
) : Parcelable
