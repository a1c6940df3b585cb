/*
 * Parcelable arguments for entering a new PIN, one variant per reset route; every variant carries
 * the process id, and only the plain reset variant also carries a nullable token.
 */
package de.lanrovo.accountrecovery.resetpin.presentation.newpin.enter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class EnterPinArgs : Parcelable {
  @Parcelize
  data class EnterResetPinArgs(val processId: String, val token: String?) : EnterPinArgs()

  @Parcelize
  data class EnterResetPinReKyc(val processId: String, val verifying: Boolean) : EnterPinArgs()

  @Parcelize
  data class EnterResetPinAfterSecurityQuestions(val processId: String) : EnterPinArgs()
}
