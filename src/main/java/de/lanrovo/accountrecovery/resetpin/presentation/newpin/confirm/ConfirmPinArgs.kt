/*
 * Parcelable argument sets for confirming a new PIN, one variant per reset route: plain reset,
 * re-KYC and after security questions; each carries the process id and the PIN entered on the
 * previous step.
 */
package de.lanrovo.accountrecovery.resetpin.presentation.newpin.confirm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ConfirmPinArgs: Parcelable {
  /**
   * Abstract on the sealed base so code holding any variant can read the earlier PIN without a
   * cast.
   */
  abstract val previousPin: String

  @Parcelize
  data class ConfirmResetPinArgs(
      val processId: String,
      val token: String?,
      override val previousPin: String
  ) : ConfirmPinArgs()

  @Parcelize
  data class ConfirmResetPinReKycArgs(
      override val previousPin: String,
      val processId: String,
  ) : ConfirmPinArgs()

  @Parcelize
  data class ConfirmResetPinAfterSecurityQuestionArgs(
      override val previousPin: String,
      val processId: String,
  ) : ConfirmPinArgs()
}
