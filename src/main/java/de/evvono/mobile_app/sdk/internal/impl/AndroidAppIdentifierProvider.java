/*
 * Gathers the app's package name, the locale language, the Android API level, the installed
 * package's label and version name, and the device manufacturer and model once, in the
 * constructor. It packs these into one AppIdentifier, and getAppIdentifier returns that same
 * instance on every call.
 */
package de.evvono.mobile_app.sdk.internal.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import de.evvono.mobile_app.sdk.internal.AppIdentifier;
import de.evvono.mobile_app.sdk.internal.IAppIdentifierProvider;

public final class AndroidAppIdentifierProvider implements IAppIdentifierProvider {

    private AppIdentifier appIdentifier = null;
    private String language;

    /**
     * All values are read here only once, so later locale changes are not reflected in the stored
     * identifier.
     */
    public AndroidAppIdentifierProvider(Context applicationContext) {
        String appId = applicationContext.getPackageName();
        // language
        String language = applicationContext.getResources().getConfiguration().locale.getLanguage();
        // sdk version
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        // default app version: unknown
        String packageVersion = "unknown";
        // default empty package label
        String packageLabel = "";
        PackageManager packageManager = applicationContext.getPackageManager();
        try {
            // Flag 0 requests only basic package info. On NameNotFoundException the version stays
            // "unknown" and the label stays empty.
            PackageInfo info = packageManager.getPackageInfo(appId, 0);
            packageLabel = info.applicationInfo.loadLabel(packageManager).toString();
            // A null versionName leaves the "unknown" default in place.
            if (info.versionName != null) {
                packageVersion = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // For example a manufacturer "Maker" and a model "M1" give "Maker M1".
        String hardwareModel = Build.MANUFACTURER + " " + Build.MODEL;

        // Every argument, the literals included, has each comma replaced by a dot, so no value
        // passed on contains a comma. For example a version name "1,2" becomes "1.2".
        appIdentifier = new AppIdentifier("2.0.4"
                    .replace(',', '.'),
                    "android".replace(',', '.'),
                    sdkVersion.replace(',', '.'),
                    appId.replace(',', '.'),
                    packageVersion.replace(',', '.'),
                    language.replace(',', '.'),
                    hardwareModel.replace(',', '.'),
                    packageLabel.replace(',', '.')
            );
    }

    @Override
    public AppIdentifier getAppIdentifier() {
        // Never null after construction, because the constructor always assigns it.
        return appIdentifier;
    }
}
