/*
 * Navigation destination for the ReKyc flow; it is parcelable and carries an optional explainer
 * config that may be null.
 */
package de.lanrovo.kyccommon.rekyc.navigation

import android.os.Parcelable
import de.lanrovo.kyccommon.publicapi.rekyc.ReKycExplainerConfig
import kotlinx.parcelize.Parcelize

sealed interface ReKycRootTarget : Parcelable {
    @Parcelize
    data class ReKyc(val config: ReKycExplainerConfig?) : ReKycRootTarget
}
