/*
 * Privileged topic whose type string defaults to customerOnboardingStatus, kept intact by @Keep.
 */
package de.lanrovo.onboarding.v2.impl.data

import androidx.annotation.Keep
import de.lanrovo.remote.models.request.topic.PrivilegedTopic

@Keep
internal data class OnboardingStatusTopic(override val type: String = "customerOnboardingStatus") :
    PrivilegedTopic
