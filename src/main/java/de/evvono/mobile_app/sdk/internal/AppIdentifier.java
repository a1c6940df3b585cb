/*
 * Immutable set of eight strings describing the SDK, platform, application and device, fixed at
 * construction and read through plain getters. Only sdkVersion, applicationId and
 * applicationVersion are validated. The other five values are stored exactly as given.
 */
package de.evvono.mobile_app.sdk.internal;

import de.evvono.mobile_app.sdk.AssertNotEmptyArgumentException;
import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

/**
 * Is used to identify the client.
 */
public final class AppIdentifier {

	private final String sdkVersion;
	private final String platformName;
	private final String platformVersion;
	private final String applicationId;
	private final String applicationVersion;
	private final String deviceLanguage;
	private final String deviceName;
	private final String appName;

	public AppIdentifier(
		final String sdkVersion,
		final String platformName,
		final String platformVersion,
		final String applicationId,
		final String applicationVersion,
		final String deviceLanguage,
		final String deviceName,
		final String appName
	) {
		// Each required value is checked for null before isEmpty. A null therefore gets
		// AssertNotNullArgumentException instead of a NullPointerException, and an empty string
		// gets AssertNotEmptyArgumentException. A value of a single space passes, because only
		// isEmpty is tested.
		if (sdkVersion == null) {
			throw new AssertNotNullArgumentException("sdkVersion");
		}
		if (sdkVersion.isEmpty()) {
			throw new AssertNotEmptyArgumentException("sdkVersion");
		}
		if (applicationId == null) {
			throw new AssertNotNullArgumentException("applicationId");
		}
		if (applicationId.isEmpty()) {
			throw new AssertNotEmptyArgumentException("applicationId");
		}
		if (applicationVersion == null) {
			throw new AssertNotNullArgumentException("applicationVersion");
		}
		if (applicationVersion.isEmpty()) {
			throw new AssertNotEmptyArgumentException("applicationVersion");
		}

		this.sdkVersion = sdkVersion;
		// platformName, platformVersion, deviceLanguage, deviceName and appName are not checked,
		// so readers of their getters must allow for null or empty values.
		this.platformName = platformName;
		this.platformVersion = platformVersion;
		this.applicationId = applicationId;
		this.applicationVersion = applicationVersion;
		this.deviceLanguage = deviceLanguage;
		this.deviceName = deviceName;
		this.appName = appName;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public String getPlatformName() {
		return platformName;
	}

	public String getPlatformVersion() {
		return platformVersion;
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

    public String getAppName() {
        return appName;
    }
}
