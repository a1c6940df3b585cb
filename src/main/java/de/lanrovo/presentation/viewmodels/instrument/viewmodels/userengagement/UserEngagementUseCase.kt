/*
 * Decides whether an engagement prompt may be shown now, using the injected clock, the stored time
 * of the last prompt and the first login time. The four-week cooldown only starts once
 * setLastShownUserEngagementTimestamp records a shown prompt.
 */
package de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.common.tooling.kotlinextensions.DateUtils
import de.lanrovo.domain.interactor.preferences.FirstLoginUseCase
import java.time.Clock
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class UserEngagementUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    private val firstLoginUseCase: FirstLoginUseCase,
    private val clock: Clock
) {

    fun shouldShow(): Boolean {

        val now = LocalDateTime.now(clock)

        if (askedInLastThreshold(now)) return false

        if (!afterInitialSignupThreshold(now)) return false

        return true
    }

    fun setLastShownUserEngagementTimestamp() {
        preferenceRepository.setLastShownUserEngagementTimestamp(clock.millis())
    }

    private fun askedInLastThreshold(now: LocalDateTime): Boolean {
        // A prompt that was never shown means no cooldown.
        val lastSaved = getLastShownUserEngagementTimestamp()?: return false
        // Only whole weeks count, so a prompt 27 days ago gives 3 and blocks, while 28 days gives
        // 4 and allows.
        return ChronoUnit.WEEKS.between(lastSaved, now) < 4
    }

    private fun getLastShownUserEngagementTimestamp(): LocalDateTime?  =
        preferenceRepository.getLastShownUserEngagementTimestamp()?.let {
            DateUtils.timestampToLocalDateTime(it, clock)
        }

    // Only after 3 days of the initial sign up should the app
    // prompt the user with referral or play store review
    private fun afterInitialSignupThreshold(now: LocalDateTime): Boolean {
        // No recorded first login means no prompt; a login 2 days and 23 hours ago counts as 2
        // days.
        return firstLoginUseCase.getFirstLogin()?.let { signUpTimeStamp ->
            ChronoUnit.DAYS.between(signUpTimeStamp, now) >= 3
        } ?: false
    }
}
