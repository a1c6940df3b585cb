package de.lanrovo.data.repositories

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.common.feature.models.Region
import de.lanrovo.data.managers.PreferenceManager

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Thin pass-through to PreferenceManager with no caching. Every read and write goes straight to
 * the manager, so changes made there directly are seen here at once.
 */
@Singleton
class PreferenceRepositoryImpl @Inject constructor(private val preferenceManager: PreferenceManager) : PreferenceRepository {

    override val installId: String?
        get() = preferenceManager.installId

    override var biometricsActivated: Boolean
        get() = preferenceManager.biometricsActivated
        set(activated) {
            preferenceManager.biometricsActivated = activated
        }

    /**
     * A null from the manager is passed on unchanged. Callers must handle the case where no first
     * login has been stored.
     */
    override fun getFirstLogin(): Long? {
        return preferenceManager.firstLogin
    }

    override fun setFirstLogin(timeStamp: Long) {
        preferenceManager.firstLogin = timeStamp
    }

    override fun getLastShownUserEngagementTimestamp(): Long? {
        return preferenceManager.lastUserEngagementTimestamp
    }

    override fun setLastShownUserEngagementTimestamp(lastUserEngagementTimestamp: Long) {
        preferenceManager.lastUserEngagementTimestamp = lastUserEngagementTimestamp
    }

    override fun removeCompetitionModeEnabled() {
        preferenceManager.removeCompetitionModeEnabled()
    }

    override var lastMigratedVersion: Int
        get() = preferenceManager.lastMigratedVersion
        set(version) {
            preferenceManager.lastMigratedVersion = version
        }

    override fun getMessageOfTheDay(messageOfTheDayId: String): Boolean {
        return preferenceManager.getMessageOfTheDay(messageOfTheDayId)
    }

    override fun setMessageOfTheDay(messageOfTheDayId: String) {
        preferenceManager.setMessageOfTheDay(messageOfTheDayId)
    }

    override var onboardingReminderTimestamp: Long
        get() = preferenceManager.onboardingReminderTimestamp
        set(timeStamp) {
            preferenceManager.onboardingReminderTimestamp = timeStamp
        }

    override var deprecatedVersion: String
        get() = preferenceManager.deprecatedVersion
        set(deprecatedVersion) {
            preferenceManager.deprecatedVersion = deprecatedVersion
        }

    override var recommendedVersionLastSeen: Long
        get() = preferenceManager.recommendedVersionLastSeen
        set(timeStamp) {
            preferenceManager.recommendedVersionLastSeen = timeStamp
        }

    override var recommendedVersion: String
        get() = preferenceManager.recommendedVersion
        set(recommendedVersion) {
            preferenceManager.recommendedVersion = recommendedVersion
        }

    /**
     * Returns whatever Int the manager stores for the key. Callers must read it back with the same
     * key passed to setPerformanceTagType.
     */
    override fun getPerformanceTagTypeAbstract(key: String): Int {
        return preferenceManager.getPerformanceTagType(key)
    }

    override fun setPerformanceTagType(key: String, type: Int) {
        preferenceManager.setPerformanceTagType(key, type)
    }

    override var customerPreferredCountry: Region
        get() = preferenceManager.customerPreferredCountry
        set(preferredCountry) {
            preferenceManager.customerPreferredCountry = preferredCountry
        }

    override var waitingListReferralCode: String
        get() = preferenceManager.waitingListReferralCode
        set(referralCode) {
            preferenceManager.waitingListReferralCode = referralCode
        }

    /**
     * Timestamp and count are written together. They are read back separately through
     * getDateDismissed and getDismissalCount.
     */
    override fun setUserHiddenInviteReferral(dismissalTimestamp: Long, dismissalCount: Int) {
        preferenceManager.setUserHiddenInviteReferral(dismissalTimestamp, dismissalCount)
    }

    /**
     * Nullable like getFirstLogin. A null from the manager is returned as is.
     */
    override fun getDateDismissed(): Long? {
        return preferenceManager.dateDismissed
    }

    override fun getDismissalCount(): Int {
        return preferenceManager.dismissalCount
    }

    override var inviteReferralCode: String
        get() = preferenceManager.inviteReferralCode
        set(code) {
            preferenceManager.inviteReferralCode = code
        }

    /**
     * Dividends and distributions keep separate display modes. Setting one never changes the
     * other.
     */
    override var dividendsDisplayModeType: Int
        get() = preferenceManager.dividendsDisplayModeType
        set(displayModeId) {
            preferenceManager.dividendsDisplayModeType = displayModeId
        }

    override var distributionsDisplayModeType: Int
        get() = preferenceManager.distributionsDisplayModeType
        set(displayModeId) {
            preferenceManager.distributionsDisplayModeType = displayModeId
        }

    override fun getAppearanceThemeMode() = preferenceManager.appearanceThemeMode
    override fun setAppearanceThemeMode(mode: Int) {
        preferenceManager.appearanceThemeMode = mode
    }
}
