/*
 * Privileged request topic whose type defaults to "fincrimeBanner" unless a caller overrides it.
 */
package de.lanrovo.bannerfincrime.data

import androidx.annotation.Keep
import de.lanrovo.remote.models.request.topic.PrivilegedTopic

@Keep
data class FincrimeBannerTopic(override val type: String = "fincrimeBanner") : PrivilegedTopic
