/*
 * Holds one referral step with an optional icon and subtitle; completed defaults to false when
 * omitted.
 */
package de.lanrovo.referral.v2.impl.data

import androidx.annotation.Keep
import de.lanrovo.common.feature.domain.bedriven.ReferralIcon

@Keep
data class ReferralStepApiModel(
    val icon: ReferralIcon?,
    val title: String,
    val subtitle: String?,
    val completed: Boolean = false
)
