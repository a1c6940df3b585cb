/*
 * Parcelable choice between two mobile number change flows; only the PUK flow carries a process
 * id.
 */
package de.lanrovo.profile.personaldata.data.datasource

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MobileNumberChangeFlow : Parcelable {

    @Parcelize
    data object ViaPIN : MobileNumberChangeFlow()

    @Parcelize
    data class ViaPUK(val processId: String) : MobileNumberChangeFlow()

}
