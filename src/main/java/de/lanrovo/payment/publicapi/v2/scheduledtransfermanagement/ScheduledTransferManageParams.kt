package de.lanrovo.payment.publicapi.v2.scheduledtransfermanagement

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Opens the management of scheduled transfers, at one transfer's details when its ids are given.
 */
@Parcelize
data class ScheduledTransferManageParams(
    val contactId: String? = null,
    val transferId: String? = null,
) : Parcelable
