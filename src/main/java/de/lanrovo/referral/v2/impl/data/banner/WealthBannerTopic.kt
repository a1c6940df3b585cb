/*
 * Names the privileged request topic whose type defaults to "wealthBanner".
 */
package de.lanrovo.referral.v2.impl.data.banner

import androidx.annotation.Keep
import de.lanrovo.remote.models.request.topic.PrivilegedTopic

@Keep
data class WealthBannerTopic(
    override val type: String = "wealthBanner",
) : PrivilegedTopic
