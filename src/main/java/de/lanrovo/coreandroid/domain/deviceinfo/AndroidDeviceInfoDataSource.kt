/*
 * Reads device details straight from the platform Build constants: SDK level, manufacturer, model
 * and release string, plus a fixed platform label.
 */
package de.lanrovo.coreandroid.domain.deviceinfo

import android.os.Build

class AndroidDeviceInfoDataSource(sdkInt: Int) : DeviceInfoDataSource {
    override fun getSdkInt(): Int = Build.VERSION.SDK_INT

    override fun getManufacturer(): String = Build.MANUFACTURER
    override fun getModel(): String = Build.MODEL
    override fun getDeviceVersion(): String = Build.VERSION.RELEASE
    override fun getPlatform(): String = "ANDROID"
}
