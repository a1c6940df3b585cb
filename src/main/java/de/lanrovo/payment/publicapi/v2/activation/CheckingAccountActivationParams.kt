/*
 * Holds the Parcelable arguments for checking-account activation: either an initial start or a
 * terms-acceptance step that carries the terms to show.
 */
package de.lanrovo.payment.publicapi.v2.activation

import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.activation.domain.model.ActivationTermsModel
import kotlinx.parcelize.Parcelize

sealed class CheckingAccountActivationParams : Parcelable {
  /**
   * Each variant must supply this flag, and TermAcceptance defaults it to false.
   */
  abstract val actionableNotification: Boolean

  @Parcelize
  data class TermAcceptance(
    val activationTermsModel: ActivationTermsModel,
    override val actionableNotification: Boolean = false,
  ) : CheckingAccountActivationParams()

  @Parcelize
  data class Initial(override val actionableNotification: Boolean) : CheckingAccountActivationParams()
}
