/*
 * Decides whether the invite-referral prompt is shown, based on when it was last dismissed and how
 * many times. The dismissal state is persisted in PreferenceRepository.
 * setUserHiddenInviteReferral increments and stores that state, then pushes it through a
 * BehaviorSubject so that existing showInviteReferral streams re-evaluate. All times come from the
 * injected Clock.
 */
package de.lanrovo.domain.interactor.registration.taxresedencies

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.common.tooling.kotlinextensions.DateUtils
import de.lanrovo.common.tooling.kotlinextensions.toTimestamp
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.time.LocalDateTime
import java.util.Optional
import javax.inject.Inject

class ShowInviteReferralUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    private val clock: Clock
) {

    /**
     * The subject starts empty and carries only dismissals made through this instance.
     */
    private val subject: BehaviorSubject<Optional<DismissInfo>> = BehaviorSubject.create()

    fun showInviteReferral(): Observable<Boolean> = subject
        .startWithItem(currentDismissInfo())
        .map { optionalDismissInfo ->
            optionalDismissInfo.isPresent.not() || optionalDismissInfo.get().shouldShow(clock)
        }

    private fun currentDismissInfo(): Optional<DismissInfo> {
        val timestamp = preferenceRepository.getDateDismissed()
        return if (timestamp == null) Optional.empty() else {
            val dismissalCount = preferenceRepository.getDismissalCount()
            val dateTime = DateUtils.timestampToLocalDateTime(timestamp, clock)

            Optional.of(DismissInfo(dateTime, dismissalCount))
        }
    }

    fun setUserHiddenInviteReferral() {
        val currentDateTime = LocalDateTime.now(clock)
        val newDismissCount = preferenceRepository.getDismissalCount() + 1

        preferenceRepository.setUserHiddenInviteReferral(
            currentDateTime.toTimestamp(clock),
            newDismissCount
        )
        subject.onNext(Optional.of(DismissInfo(currentDateTime, newDismissCount)))
    }

    private data class DismissInfo(
        val lastDismissal: LocalDateTime,
        val dismissalCount: Int
    ) {
        // No further appearance after the third dismissal.
        fun nextAppearance(): LocalDateTime? {
            return when (dismissalCount) {
                1 -> lastDismissal.plusDays(1)
                2 -> lastDismissal.plusDays(7)
                3 -> lastDismissal.plusDays(30)
                else -> null
            }
        }

        /**
         * For example, a second dismissal on day 0 gives a next appearance on day 7, so the result
         * is false until then. With a count above three, null gives false.
         */
        fun shouldShow(clock: Clock): Boolean = nextAppearance()?.isBefore(
            LocalDateTime.now(clock)
        ) ?: false
    }

}
