package de.lanrovo.coreandroid.domain.deviceinfo

import android.os.Build

/**
 * Every getter reads the Build constants at each access, so the values always describe the running
 * device.
 */
class AndroidDeviceInfoDataSource(sdkInt: Int) : DeviceInfoDataSource {
    override val sdkInt: Int
        get() = Build.VERSION.SDK_INT

    override val manufacturer: String
        get() = Build.MANUFACTURER
    override val model: String
        get() = Build.MODEL
    override val deviceVersion: String
        get() = Build.VERSION.RELEASE
    override val platform: String
        get() = "ANDROID"
}
