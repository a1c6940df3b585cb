/*
 * Describes one referral step with an icon, a title, an optional subtitle and a completion flag.
 */
package de.lanrovo.referral.v2.publicapi

import android.os.Parcelable
import de.lanrovo.common.feature.domain.bedriven.ReferralIcon
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferralStep(
  val icon: ReferralIcon,
  val title: String,
  val subtitle: String?,
  val completed: Boolean
) : Parcelable
