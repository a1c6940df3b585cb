/*
 * Holds the Parcelable arguments for a bank-transfer view: the customer name, an optional IBAN,
 * BIC and bank name, and display flags; only customerName and hasDoneButton have no defaults.
 */
package de.lanrovo.payment.publicapi.v2.addmoney.bankaccount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankTransferArgs(
  val customerName: String,
  val iban: String?,
  val bic: String?,
  val bankName: String?,
  val kycVerificationTransfer: Boolean = false,
  val isDebit: Boolean = false,
  val hasDoneButton: Boolean,
  val hasBackButton: Boolean = true,
  val designVersion: BankTransferDesignVersion = BankTransferDesignVersion.V1,
) : Parcelable
