package de.lanrovo.referral.v2.publicapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Object representing a referral invite.
 */
@Parcelize
data class ReferralInvite(
  val id: String,
  val status: ReferralStatus,
  val title: String,
  val subtitle: String
) : Parcelable
