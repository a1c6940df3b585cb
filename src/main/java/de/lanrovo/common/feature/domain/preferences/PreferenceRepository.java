/*
 * Declares stored preference values: version prompt state, referral codes, biometrics, migration
 * version, theme and display modes, preferred region, timestamps and per-tag types. Most come as
 * getter and setter pairs.
 */
package de.lanrovo.common.feature.domain.preferences;

import de.lanrovo.common.feature.models.Region;

public interface PreferenceRepository {

    /**
     * Boxed Long may be null; unboxing a null result into a long throws NullPointerException, so
     * check before use.
     */
    Long getDateDismissed();
    int getDismissalCount();

    long getRecommendedVersionLastSeen();
    String getRecommendedVersion();
    void setRecommendedVersion(String version);
    void setRecommendedVersionLastSeen(long ts);

    String getDeprecatedVersion();
    void setDeprecatedVersion(String version);

    void setWaitingListReferralCode(String referralCode);
    String getWaitingListReferralCode();

    void setInviteReferralCode(String inviteReferralCode);
    String getInviteReferralCode();
    /**
     * Stores a timestamp and a count together in one call instead of through separate setters.
     */
    void setUserHiddenInviteReferral(long ts, int count);

    boolean getBiometricsActivated();
    void setBiometricsActivated(boolean active);

    int getLastMigratedVersion();
    void setLastMigratedVersion(int version);

    void setLastShownUserEngagementTimestamp(long ts);
    Long getLastShownUserEngagementTimestamp();

    void setMessageOfTheDay(String message);
    /**
     * Takes the message as input and answers with a boolean, not with stored text.
     */
    boolean getMessageOfTheDay(String message);

    void setAppearanceThemeMode(int mode);
    void setDividendsDisplayModeType(int type);
    void setDistributionsDisplayModeType(int type);
    Integer getAppearanceThemeMode();
    int getDividendsDisplayModeType();
    int getDistributionsDisplayModeType();

    void setCustomerPreferredCountry(Region region);
    Region getCustomerPreferredCountry();

    void removeCompetitionModeEnabled();

    Long getFirstLogin();
    void setFirstLogin(long ts);

    void setOnboardingReminderTimestamp(long ts);
    long getOnboardingReminderTimestamp();

    /**
     * Get identifier for a device
     * @return String for this device
     */
    String getInstallId();

    void setPerformanceTagType(String tag, int type);
    /**
     * Looks a type up by the same tag string the setter takes.
     */
    int getPerformanceTagTypeAbstract(String tag);
}
