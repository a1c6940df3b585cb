/*
 * Lists the failure cases of the video call, all Parcelable via @Parcelize. Only
 * CallCenterIsClosed carries data, an opening-time string.
 */
package de.lanrovo.kyc.webid

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class WebIdError : Parcelable {

    @Parcelize
    object Generic : WebIdError()

    @Parcelize
    object AgentHangUp : WebIdError()

    @Parcelize
    data class CallCenterIsClosed(val openTime: String) : WebIdError()

    @Parcelize
    object Unavailable : WebIdError()

    @Parcelize
    object HoldTheLineTimeoutReached : WebIdError()
}
