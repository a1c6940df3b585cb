/*
 * Lists the screens an account state can route to; Checkpoint carries the CheckpointProgress
 * reached, and all cases are Parcelable via Parcelize.
 */
package de.lanrovo.common.feature.domain.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class AccountStateDestination : Parcelable {
  data object SoftFlagged : AccountStateDestination()
  data object AddressVerification : AccountStateDestination()
  data class Checkpoint(val progress: CheckpointProgress) : AccountStateDestination()
  data object Terms : AccountStateDestination()
  data object Home : AccountStateDestination()
}
