/*
 * Forwards the device reset flow to DeviceResetDataSource: starting a reset with phone number and
 * PIN, resending the SMS code, and confirming the new device. Responses are mapped into
 * ChangeProcess and Countdown. Confirming attaches this device's public key, taken from
 * EcdsaKeyStoreManager.
 */
package de.lanrovo.data.repositories.auth

import de.lanrovo.common.core.security.EcdsaKeyStoreManager
import de.lanrovo.data.datasources.user.DeviceResetDataSource
import de.lanrovo.data.mapper.mapToChangeProcess
import de.lanrovo.data.mapper.mapToCountdown
import de.lanrovo.domain.model.user.ChangeProcess
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.repository.auth.DeviceResetRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceResetRepositoryImpl @Inject constructor(
    private val deviceResetRemoteDataSource: DeviceResetDataSource,
    private val keyStoreManager: EcdsaKeyStoreManager
) : DeviceResetRepository {

    override fun startDeviceReset(phoneNumber: String, pin: String): Observable<ChangeProcess> =
        deviceResetRemoteDataSource.startDeviceReset(phoneNumber, pin).mapToChangeProcess()

    override fun resendSmsCode(processId: String): Single<Countdown> =
        deviceResetRemoteDataSource.resendSmsCode(processId).map { it.mapToCountdown() }

    override fun setNewDevice(processId: String, code: String): Completable {
        // The public key is read under a fixed keystore alias, in X9.62 form.
        val x942PublicKey = keyStoreManager.getPublicKeyAsX962("lanrovo.keystore.device_key")
        // If no key exists under that alias, an empty string is sent rather than failing locally.
        return deviceResetRemoteDataSource.setNewDevice(processId, code, x942PublicKey ?: "")
    }
}
