/*
 * Contract for reading the device's OS version, model, manufacturer, platform name and SDK level.
 */
package de.lanrovo.coreandroid.domain.deviceinfo;

public interface DeviceInfoDataSource {

    String getDeviceVersion();

    String getModel();

    String getManufacturer();

    String getPlatform();

    int getSdkInt();
}
