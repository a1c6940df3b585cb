/*
 * Registers the device's push token remotely: sendToken reads the token from PushDataSource and
 * sends it with the platform from DeviceInfoDataSource, and removeLocalPushToken asks the same
 * data source to delete it.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.common.core.push.PushDataSource
import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource
import de.lanrovo.domain.repository.PushNotificationRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushNotificationRepositoryImpl @Inject constructor(
    private val pushRemoteDataSource: PushDataSource,
    private val deviceInfoDataSource: DeviceInfoDataSource,
) : PushNotificationRepository {

    class PushTokenEmptyException : Exception("Push Token is empty")

    override fun sendToken(): Completable =
        pushRemoteDataSource.getPushToken().flatMapCompletable { pushToken ->
            if (pushToken.isEmpty()) {
                return@flatMapCompletable Completable.error(PushTokenEmptyException())
            } else {
                return@flatMapCompletable pushRemoteDataSource.setPushToken(pushToken, deviceInfoDataSource.platform)
            }
        }

    override fun removeLocalPushToken() {
        pushRemoteDataSource.deletePushToken()
    }
}
