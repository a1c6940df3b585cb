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

    override fun getInstallId(): String? = preferenceManager.installId

    override fun getBiometricsActivated(): Boolean = preferenceManager.biometricsActivated
    override fun setBiometricsActivated(activated: Boolean) {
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

    override fun getLastMigratedVersion(): Int = preferenceManager.lastMigratedVersion
    override fun setLastMigratedVersion(version: Int) {
            preferenceManager.lastMigratedVersion = version
        }

    override fun getMessageOfTheDay(messageOfTheDayId: String): Boolean {
        return preferenceManager.getMessageOfTheDay(messageOfTheDayId)
    }

    override fun setMessageOfTheDay(messageOfTheDayId: String) {
        preferenceManager.setMessageOfTheDay(messageOfTheDayId)
    }

    override fun getOnboardingReminderTimestamp(): Long = preferenceManager.onboardingReminderTimestamp
    override fun setOnboardingReminderTimestamp(timeStamp: Long) {
            preferenceManager.onboardingReminderTimestamp = timeStamp
        }

    override fun getDeprecatedVersion(): String = preferenceManager.deprecatedVersion
    override fun setDeprecatedVersion(deprecatedVersion: String) {
            preferenceManager.deprecatedVersion = deprecatedVersion
        }

    override fun getRecommendedVersionLastSeen(): Long = preferenceManager.recommendedVersionLastSeen
    override fun setRecommendedVersionLastSeen(timeStamp: Long) {
            preferenceManager.recommendedVersionLastSeen = timeStamp
        }

    override fun getRecommendedVersion(): String = preferenceManager.recommendedVersion
    override fun setRecommendedVersion(recommendedVersion: String) {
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

    override fun getCustomerPreferredCountry(): Region? = preferenceManager.customerPreferredCountry
    override fun setCustomerPreferredCountry(preferredCountry: Region) {
            preferenceManager.customerPreferredCountry = preferredCountry
        }

    override fun getWaitingListReferralCode(): String? = preferenceManager.waitingListReferralCode
    override fun setWaitingListReferralCode(referralCode: String) {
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

    override fun getInviteReferralCode(): String = preferenceManager.inviteReferralCode
    override fun setInviteReferralCode(code: String) {
            preferenceManager.inviteReferralCode = code
        }

    /**
     * Dividends and distributions keep separate display modes. Setting one never changes the
     * other.
     */
    override fun getDividendsDisplayModeType(): Int = preferenceManager.dividendsDisplayModeType
    override fun setDividendsDisplayModeType(displayModeId: Int) {
            preferenceManager.dividendsDisplayModeType = displayModeId
        }

    override fun getDistributionsDisplayModeType(): Int = preferenceManager.distributionsDisplayModeType
    override fun setDistributionsDisplayModeType(displayModeId: Int) {
            preferenceManager.distributionsDisplayModeType = displayModeId
        }

    override fun getAppearanceThemeMode() = preferenceManager.appearanceThemeMode
    override fun setAppearanceThemeMode(mode: Int) {
        preferenceManager.appearanceThemeMode = mode
    }
}
