/*
 * Immutable record of the SDK version and of the platform, application and device details that
 * describe the calling app. The constructor requires sdkVersion, applicationId and
 * applicationVersion to be neither null nor empty. The platform, device, language and app-name
 * values are stored as given and may be null or empty. Only getters are exposed, so no value
 * changes after construction.
 */
package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.AssertNotEmptyArgumentException;
import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;

public final class AppIdentifier implements Serializable {

    private static final long serialVersionUID = 2539664505185647492L;

    /**
     * Guaranteed non-null and non-empty by the constructor, as are applicationId and
     * applicationVersion.
     */
    private final String sdkVersion;

    private final String platformName;

    private final String platformVersion;

    private final String applicationId;

    private final String applicationVersion;

    private final String deviceLanguage;

    private final String deviceName;

    private final String appName;

    public AppIdentifier(final String sdkVersion,
                         final String platformName,
                         final String platformVersion,
                         final String applicationId,
                         final String applicationVersion,
                         final String deviceLanguage,
                         final String deviceName,
                         final String appName) {

        // Null is checked before isEmpty, so a null argument raises the not-null exception rather
        // than a NullPointerException.
        if (sdkVersion == null)
            throw new AssertNotNullArgumentException("sdkVersion");
        // isEmpty rejects only "", so a value made only of spaces, such as " ", is accepted.
        if (sdkVersion.isEmpty())
            throw new AssertNotEmptyArgumentException("sdkVersion");
        if (applicationId == null)
            throw new AssertNotNullArgumentException("applicationId");
        if (applicationId.isEmpty())
            throw new AssertNotEmptyArgumentException("applicationId");
        if (applicationVersion == null)
            throw new AssertNotNullArgumentException("applicationVersion");
        if (applicationVersion.isEmpty())
            throw new AssertNotEmptyArgumentException("applicationVersion");

        this.sdkVersion = sdkVersion;
        // The five unchecked fields start here, so their getters can return null.
        this.platformName = platformName;
        this.platformVersion = platformVersion;
        this.applicationId = applicationId;
        this.applicationVersion = applicationVersion;
        this.deviceLanguage = deviceLanguage;
        this.deviceName = deviceName;
        this.appName = appName;

    }

    public String getAppName() {
        return appName;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getDeviceLanguage() {
        return deviceLanguage;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
