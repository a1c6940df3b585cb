/*
 * Assembles a ConnectionInfoTopic describing this installation from the stored install id, the
 * injected package and version names, and the device's platform, SDK level and language. Nothing
 * is cached, so every call reads current preferences and the current default locale.
 */
package de.lanrovo.data.repositories

import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource
import de.lanrovo.data.managers.PreferenceManager
import de.lanrovo.data.models.topic.ConnectionInfoTopic

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class ConnectionInfoRepositoryImpl @Inject constructor(
    @param:Named("appPackageName") private val appPackageName: String,
    @param:Named("appVersionName") private val appVersion: String,
    private val preferenceManager: PreferenceManager,
    private val deviceInfoDataSource: DeviceInfoDataSource
) : ConnectionInfoRepository {

    /**
     * Argument order must match the ConnectionInfoTopic constructor. The SDK level is passed as
     * text.
     */
    override fun getConnectionInfo(): ConnectionInfoTopic =
        ConnectionInfoTopic(
            preferenceManager.installId,
            appPackageName,
            appVersion,
            deviceInfoDataSource.platform.lowercase(Locale.getDefault()),
            deviceInfoDataSource.sdkInt.toString(),
            Locale.getDefault().language
        )
}
