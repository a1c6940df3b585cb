/*
 * Persists app settings in one private SharedPreferences file with one key per setting, where some
 * keys are a prefix plus an id. Every write goes through apply, which updates memory at once and
 * saves to disk in the background. Getters return a fixed default when a key is missing, or null
 * through the two helpers when a missing value has to be told apart from zero. The install id is
 * created once, when the first instance is constructed.
 */
package de.lanrovo.local.managers

import android.content.Context
import android.content.SharedPreferences
import de.lanrovo.common.feature.models.Region
import de.lanrovo.data.managers.PreferenceManager
import java.util.UUID
import javax.inject.Inject

/**
 * All keys below live in this one file; renaming the file or any key string leaves values that
 * were already stored unreadable.
 */
private const val PREF_FILES_NAME = "lanrovo.default"

private const val PREF_INSTALL_UUID = "install_uuid"
private const val PREF_RECOMMENDED_VERSION = "recommended_version"
private const val PREF_RECOMMENDED_VERSION_LAST_SEEN = "recommended_version_last_seen"
private const val PREF_DEPRECATED_VERSION = "deprecated_version"
private const val PREF_FIRST_LOGIN_TIMESTAMP = "first_login_timestamp"
private const val PREF_LAST_RATING_TIMESTAMP = "last_rating_timestamp"
private const val PREF_PROGRESS_NOTIFICATION_TIMESTAMP = "progress_notification_timestamp"
private const val PREF_FINGERPRINT_ACTIVATED = "fingerprint_activated"
private const val PREF_LAST_MIGRATED_VERSION = "last_migrated_version"
private const val PREF_COMPETITION_MODE_ENABLED = "competition_mode_enabled"
private const val PREF_TR_ENVIRONMENT = "trade_republic_environment"

private const val PREF_CUSTOMER_PREFERRED_COUNTRY = "customer_preferred_country"

private const val PREF_WAITING_LIST_REFERRAL = "waiting_list_referral"

private const val PREF_PORTFOLIO_FRIENDS_REFERRAL_CARD_LAST_DISMISSED = "portfolio_friends_referral_card_last_dismissed"
private const val PREF_PORTFOLIO_FRIENDS_REFERRAL_CARD_LAST_DISMISSAL_COUNT = "portfolio_friends_referral_card_last_dismissal_count"

private const val PREF_INVITE_REFERRAL_CODE = "invite_referral_code"

/**
 * Prefix for the read flag of each message; the id is appended, so id 42 is stored under
 * motd_read42.
 */
private const val MSG_DETAIL_READ = "motd_read"
/**
 * Prefix for the tag type of each key; key abc is stored as performance_tag_abc.
 */
private const val PREF_PERFORMANCE_TAG_PREFIX = "performance_tag_"

private const val PREF_DIVIDENDS_DISPLAY_MODE = "dividends_display_mode"
private const val PREF_DISTRIBUTIONS_DISPLAY_MODE = "distributions_display_mode"

private const val PREF_LAST_USER_ENGAGEMENT_TYPE_SELECTED = "last_user_engagement_type_selected"

private const val PREF_APPEARANCE_THEME_MODE = "appearance_theme_mode"

class SharedPreferencesManager @Inject constructor(
    private val context: Context,
) : PreferenceManager {

    /**
     * getSharedPreferences returns the same instance for a given name within the process, so every
     * instance of this class shares its state.
     */
    private val prefs = context.getSharedPreferences(PREF_FILES_NAME, Context.MODE_PRIVATE)

    init {
        // The id is generated only when absent, so it survives later constructions; apply makes it
        // visible in memory immediately, so getInstallId right after construction already sees it.
        if (!prefs.contains(PREF_INSTALL_UUID)) {
            prefs.edit()
                .putString(PREF_INSTALL_UUID, UUID.randomUUID().toString())
                .apply()
        }
    }

    /**
     * Gives an empty string only if no id is stored.
     */
    override fun getInstallId(): String =
        prefs.getString(PREF_INSTALL_UUID, null) ?: ""

    /**
     * Returns 0.0.0 when nothing is stored; the elvis operator only satisfies the nullable return
     * type of getString.
     */
    override fun getRecommendedVersion(): String =
        prefs.getString(PREF_RECOMMENDED_VERSION, "0.0.0") ?: "0.0.0"

    override fun setRecommendedVersion(recommendedVersion: String) {
        prefs.edit()
            .putString(PREF_RECOMMENDED_VERSION, recommendedVersion)
            .apply()
    }

    /**
     * Returns 0 when no timestamp has been saved.
     */
    override fun getRecommendedVersionLastSeen(): Long =
        prefs.getLong(PREF_RECOMMENDED_VERSION_LAST_SEEN, 0L)

    override fun setRecommendedVersionLastSeen(timestamp: Long) {
        prefs.edit()
            .putLong(PREF_RECOMMENDED_VERSION_LAST_SEEN, timestamp)
            .apply()
    }

    override fun getDeprecatedVersion(): String =
        prefs.getString(PREF_DEPRECATED_VERSION, "0.0.0") ?: "0.0.0"

    override fun setDeprecatedVersion(deprecatedVersion: String) {
        prefs.edit()
            .putString(PREF_DEPRECATED_VERSION, deprecatedVersion)
            .apply()
    }

    /**
     * Null means never set, which keeps it distinct from a stored timestamp of 0.
     */
    override fun getFirstLogin(): Long? = prefs.getNullableLong(PREF_FIRST_LOGIN_TIMESTAMP)

    override fun setFirstLogin(timestamp: Long) {
        prefs.edit()
            .putLong(PREF_FIRST_LOGIN_TIMESTAMP, timestamp)
            .apply()
    }

    /**
     * Saved under the rating timestamp key, so that key string must stay unchanged for existing
     * values to be read.
     */
    override fun getLastUserEngagementTimestamp(): Long? =
        prefs.getNullableLong(PREF_LAST_RATING_TIMESTAMP)

    override fun setLastUserEngagementTimestamp(timestamp: Long) {
        prefs.edit()
            .putLong(PREF_LAST_RATING_TIMESTAMP, timestamp)
            .apply()
    }

    /**
     * Returns 0 until a reminder timestamp has been saved.
     */
    override fun getOnboardingReminderTimestamp(): Long =
        prefs.getLong(PREF_PROGRESS_NOTIFICATION_TIMESTAMP, 0L)

    override fun setOnboardingReminderTimestamp(timestamp: Long) {
        prefs.edit()
            .putLong(PREF_PROGRESS_NOTIFICATION_TIMESTAMP, timestamp)
            .apply()
    }

    /**
     * Backed by the fingerprint key string; changing it would reset the stored flag to false.
     */
    override fun getBiometricsActivated(): Boolean =
        prefs.getBoolean(PREF_FINGERPRINT_ACTIVATED, false)

    override fun setBiometricsActivated(activated: Boolean) {
        prefs.edit()
            .putBoolean(PREF_FINGERPRINT_ACTIVATED, activated)
            .apply()
    }

    /**
     * Returns 0 when no migration has been recorded yet.
     */
    override fun getLastMigratedVersion(): Int =
        prefs.getInt(PREF_LAST_MIGRATED_VERSION, 0)

    override fun setLastMigratedVersion(version: Int) {
        prefs.edit()
            .putInt(PREF_LAST_MIGRATED_VERSION, version)
            .apply()
    }

    /**
     * This key is only removed here; it is never read or written in this class.
     */
    override fun removeCompetitionModeEnabled() = prefs.edit()
        .remove(PREF_COMPETITION_MODE_ENABLED)
        .apply()

    /**
     * Returns defaultId when nothing is stored. Use hasLanroVoEnvironment to tell a stored
     * id from that fallback.
     */
    override fun getEnvironmentId(defaultId: Int): Int =
        prefs.getInt(PREF_TR_ENVIRONMENT, defaultId)

    override fun setEnvironmentId(id: Int) = prefs.edit()
        .putInt(PREF_TR_ENVIRONMENT, id)
        .apply()

    /**
     * Becomes true after the first setEnvironmentId call and stays true, since nothing here
     * removes the key.
     */
    override fun hasLanroVoEnvironment(): Boolean =
        prefs.contains(PREF_TR_ENVIRONMENT)

    /**
     * Returns false until setMessageOfTheDay is called with the same id; nothing here resets the
     * flag.
     */
    override fun getMessageOfTheDay(messageOfTheDayId: String): Boolean =
        prefs.getBoolean(MSG_DETAIL_READ + messageOfTheDayId, false)

    override fun setMessageOfTheDay(messageOfTheDayId: String) =
        prefs.edit()
            .putBoolean(MSG_DETAIL_READ + messageOfTheDayId, true)
            .apply()

    /**
     * Returns 0 when no type has been saved for this key.
     */
    override fun getPerformanceTagType(key: String): Int =
        prefs.getInt(PREF_PERFORMANCE_TAG_PREFIX + key, 0)

    override fun setPerformanceTagType(key: String, type: Int) = prefs.edit()
        .putInt(PREF_PERFORMANCE_TAG_PREFIX + key, type)
        .apply()

    /**
     * Stored as the region's rawValue and turned back into a Region through fromCountryCode;
     * returns null when nothing is stored.
     */
    override fun getCustomerPreferredCountry(): Region? =
        prefs.getString(PREF_CUSTOMER_PREFERRED_COUNTRY, null)?.let(Region::fromCountryCode)

    override fun setCustomerPreferredCountry(preferredCountry: Region) = prefs.edit()
        .putString(PREF_CUSTOMER_PREFERRED_COUNTRY, preferredCountry.rawValue)
        .apply()

    override fun getWaitingListReferralCode(): String? =
        prefs.getString(PREF_WAITING_LIST_REFERRAL, null)

    override fun setWaitingListReferralCode(referralCode: String) = prefs.edit()
        .putString(PREF_WAITING_LIST_REFERRAL, referralCode)
        .apply()

    /**
     * Both values go through one editor, so a single apply saves the timestamp and the count
     * together.
     */
    override fun setUserHiddenInviteReferral(timestamp: Long, count: Int) = prefs.edit()
        .putLong(PREF_PORTFOLIO_FRIENDS_REFERRAL_CARD_LAST_DISMISSED, timestamp)
        .putInt(PREF_PORTFOLIO_FRIENDS_REFERRAL_CARD_LAST_DISMISSAL_COUNT, count)
        .apply()

    /**
     * Null when the card has never been dismissed.
     */
    override fun getDateDismissed(): Long? = prefs.getNullableLong(PREF_PORTFOLIO_FRIENDS_REFERRAL_CARD_LAST_DISMISSED)

    /**
     * Returns 0 when no dismissal has been recorded.
     */
    override fun getDismissalCount(): Int = prefs.getInt(
        PREF_PORTFOLIO_FRIENDS_REFERRAL_CARD_LAST_DISMISSAL_COUNT, 0
    )

    /**
     * Null until setInviteReferralCode has been called.
     */
    override fun getInviteReferralCode(): String? = prefs.getString(
        PREF_INVITE_REFERRAL_CODE, null
    )

    override fun setInviteReferralCode(code: String) = prefs.edit()
        .putString(PREF_INVITE_REFERRAL_CODE, code)
        .apply()

    /**
     * Returns 0 when no mode has been chosen.
     */
    override fun getDividendsDisplayModeType(): Int =
        prefs.getInt(PREF_DIVIDENDS_DISPLAY_MODE, 0)

    override fun setDividendsDisplayModeType(type: Int) = prefs.edit()
        .putInt(PREF_DIVIDENDS_DISPLAY_MODE, type)
        .apply()

    /**
     * Returns 0 when no mode has been chosen, kept separately from the dividends mode.
     */
    override fun getDistributionsDisplayModeType(): Int =
        prefs.getInt(PREF_DISTRIBUTIONS_DISPLAY_MODE, 0)

    override fun setDistributionsDisplayModeType(type: Int) = prefs.edit()
        .putInt(PREF_DISTRIBUTIONS_DISPLAY_MODE, type)
        .apply()

    /**
     * Null when no type has been chosen yet.
     */
    override fun getLastUserEngagementTypeSelected(): String? =
        prefs.getString(PREF_LAST_USER_ENGAGEMENT_TYPE_SELECTED, null)

    override fun setLastUserEngagementTypeSelected(typedId: String) = prefs.edit()
        .putString(PREF_LAST_USER_ENGAGEMENT_TYPE_SELECTED, typedId)
        .apply()

    /**
     * Null means no theme has been chosen, which lets callers tell that apart from an explicit
     * mode 0.
     */
    override fun getAppearanceThemeMode(): Int? = prefs.getNullableInt(PREF_APPEARANCE_THEME_MODE)

    override fun setAppearanceThemeMode(mode: Int) = prefs.edit()
        .putInt(PREF_APPEARANCE_THEME_MODE, mode)
        .apply()

    /**
     * The contains check is needed because getInt always takes a default: a stored 0 gives 0,
     * while a missing key gives null instead of 0.
     */
    private fun SharedPreferences.getNullableInt(
        key: String
    ): Int? = if (contains(key)) getInt(key, 0) else null

    /**
     * Same rule for Long values: a stored 0 gives 0, and a missing key gives null.
     */
    private fun SharedPreferences.getNullableLong(
        key: String,
    ): Long? = if (contains(key)) getLong(key, 0L) else null
}
