/*
 * Parcelable parameters pairing payment reference accounts with customer data; @Parcelize needs
 * both field types to be parcelable too.
 */
package de.lanrovo.profile.personaldata.presentation.phone.puk.request

import android.os.Parcelable

import de.lanrovo.payment.publicapi.v2.domain.models.CustomerData
import de.lanrovo.payment.publicapi.v2.payout.ReferenceAccount

import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalDataRequestParams(
    val referenceAccounts: List<ReferenceAccount>,
    val customerData: CustomerData
) : Parcelable
