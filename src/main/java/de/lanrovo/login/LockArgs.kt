/*
 * Parcelable modes for a lock flow; each case is a stateless singleton passed as navigation
 * arguments.
 */
package de.lanrovo.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LockArgs : Parcelable {

    @Parcelize
    data object AccessApp : LockArgs()


    @Parcelize
    data object UnlockApp : LockArgs()

    @Parcelize
    data object ConfirmCredentials : LockArgs()
}
