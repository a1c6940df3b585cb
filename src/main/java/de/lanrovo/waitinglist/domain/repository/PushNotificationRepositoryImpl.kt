/*
 * Registers the device for waiting list pushes in two steps. It fetches the push token, then sends
 * that token with the waiting list token and the device platform to the waiting list backend.
 */
package de.lanrovo.waitinglist.domain.repository

import de.lanrovo.common.core.push.PushDataSource
import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource
import de.lanrovo.waitinglist.api.datasources.WaitinglistDataSource
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Registers the device's push token for the waiting list, under the user's registration token.
 */
class PushNotificationRepositoryImpl @Inject constructor(
    private val pushRemoteDataSource: PushDataSource,
    private val waitinglistRemoteDataSource: WaitinglistDataSource,
    private val deviceInfoDataSource: DeviceInfoDataSource,
) : PushNotificationRepository {

    /**
     * The registration waits for the push token; if fetching it fails, nothing is sent and the
     * Completable fails.
     */
    override fun sendWaitinglistToken(waitinglistToken: String): Completable =
        pushRemoteDataSource.getPushToken().flatMapCompletable { pushToken ->
            waitinglistRemoteDataSource.registerPush(waitinglistToken, pushToken, deviceInfoDataSource.platform)
        }
}
