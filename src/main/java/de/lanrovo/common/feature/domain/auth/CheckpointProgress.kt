package de.lanrovo.common.feature.domain.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Checkpoint progress; each checkpoint carries an internal [id] that gives its position in the order.
 */
@Parcelize
sealed class CheckpointProgress(val id: Int) : Parcelable {
  data object AccountCreated : CheckpointProgress(0)
  /**
   * Ids must stay unique and increase with checkpoint order.
   */
  data object PersonalDataRegistered : CheckpointProgress(1)
}
