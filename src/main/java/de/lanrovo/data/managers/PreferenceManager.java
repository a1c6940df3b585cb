/*
 * Declares typed getters and setters for stored app and user preferences: timestamps, theme and
 * display-mode integers, version strings, referral codes, an install id and a preferred Region.
 * Some getters return boxed Integer or Long, which can carry null, unlike the primitive getters.
 */
package de.lanrovo.data.managers;

import de.lanrovo.common.feature.models.Region;

public interface PreferenceManager {

    long getOnboardingReminderTimestamp();

    void setOnboardingReminderTimestamp(long timestamp);

    long getRecommendedVersionLastSeen();

    void setRecommendedVersionLastSeen(long timestamp);

    boolean getBiometricsActivated();

    void setBiometricsActivated(boolean value);

    /**
     * Returns a boxed Integer while its setter takes a primitive int, so callers must be ready for
     * a null result.
     */
    Integer getAppearanceThemeMode();

    void setAppearanceThemeMode(int value);

    int getDividendsDisplayModeType();

    void setDividendsDisplayModeType(int value);

    int getDistributionsDisplayModeType();

    void setDistributionsDisplayModeType(int value);

    /**
     * No setter for this count is declared in this interface.
     */
    int getDismissalCount();

    /**
     * A getter that takes an int argument; what that argument means is left to the implementation.
     */
    int getEnvironmentId(int value);

    void setEnvironmentId(int value);

    boolean hasLanroVoEnvironment();

    int getLastMigratedVersion();

    void setLastMigratedVersion(int value);

    Long getDateDismissed();

    String getDeprecatedVersion();

    void setDeprecatedVersion(String version);


    String getRecommendedVersion();

    void setRecommendedVersion(String version);

    String getInstallId();

    String getInviteReferralCode();

    void setInviteReferralCode(String code);

    String getWaitingListReferralCode();

    void setWaitingListReferralCode(String code);

    void setLastUserEngagementTimestamp(long value);

    String getLastUserEngagementTypeSelected();

    void setLastUserEngagementTypeSelected(String value);

    Long getLastUserEngagementTimestamp();

    /**
     * Stored per title string, so each title has its own tag type.
     */
    int getPerformanceTagType(String title);

    void setPerformanceTagType(String title, int type);

    void removeCompetitionModeEnabled();

    Region getCustomerPreferredCountry();

    void setCustomerPreferredCountry(Region region);

    void setUserHiddenInviteReferral(long userId, int type);

    /**
     * Takes a locale and returns a boolean, while setMessageOfTheDay takes a message string, so
     * the two are not a plain getter and setter pair.
     */
    boolean getMessageOfTheDay(String locale);

    void setMessageOfTheDay(String message);

    void setFirstLogin(long value);

    Long getFirstLogin();
}
