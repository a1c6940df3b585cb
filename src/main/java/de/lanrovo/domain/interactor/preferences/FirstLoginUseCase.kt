/*
 * Wraps two preference values: the first-login timestamp, written at most once and read back as a
 * LocalDateTime, and the onboarding reminder timestamp, passed through as a raw Long.
 */
package de.lanrovo.domain.interactor.preferences

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.common.tooling.kotlinextensions.DateUtils
import java.time.Clock
import java.time.LocalDateTime
import javax.inject.Inject

class FirstLoginUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    private val clock: Clock
) {
    fun getFirstLogin(): LocalDateTime? {
        // A missing stored timestamp yields null; otherwise DateUtils converts the Long using the
        // injected Clock.
        return preferenceRepository.getFirstLogin()
            ?.let { DateUtils.timestampToLocalDateTime(it, clock) }
    }

    fun maybeSetFirstLogin(timestamp: Long) {
        // A first login already recorded is never overwritten, so repeated calls keep the value
        // stored first.
        if (getFirstLogin() == null) {
            preferenceRepository.setFirstLogin(timestamp)
        }
    }

    fun getOnboardingReminderTimestamp(): Long {
        return preferenceRepository.getOnboardingReminderTimestamp()
    }

    fun setOnboardingReminderTimestamp(timestamp: Long) {
        preferenceRepository.setOnboardingReminderTimestamp(timestamp)
    }
}
