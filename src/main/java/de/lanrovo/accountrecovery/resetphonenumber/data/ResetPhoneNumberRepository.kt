package de.lanrovo.accountrecovery.resetphonenumber.data

import de.lanrovo.accountrecovery.resetphonenumber.data.api.ResetPhoneNumberApi
import de.lanrovo.accountrecovery.resetphonenumber.data.api.model.kyc.ResetPhoneNumberKycStartRequest
import de.lanrovo.accountrecovery.resetphonenumber.data.api.model.puk.ResetPhoneValidateCodeRequest
import de.lanrovo.accountrecovery.resetphonenumber.data.api.model.puk.SendPukRequest
import de.lanrovo.accountrecovery.resetphonenumber.data.api.model.puk.SetNewNumberRequest
import de.lanrovo.accountrecovery.resetphonenumber.data.api.model.puk.StartResetPhoneNumberRequest
import de.lanrovo.accountrecovery.resetphonenumber.domain.model.ResetPhoneNumberFlowType
import de.lanrovo.accountrecovery.resetphonenumber.domain.model.ResetPhoneNumberToken
import de.lanrovo.common.core.security.EcdsaKeyStoreManager
import de.lanrovo.domain.repository.auth.DeviceResetRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * A started phone number reset and what it needs to go on.
 */
data class ResetPhoneNumberProcess(val processId: String, val flowType: ResetPhoneNumberFlowType)

class ResetPhoneNumberRepository @Inject internal constructor(
    private val api: ResetPhoneNumberApi,
    private val deviceResetRepository: DeviceResetRepository,
    private val keyStoreManager: EcdsaKeyStoreManager,
) {

    private val deviceKey: String get() = keyStoreManager.getPublicKeyAsX962(DEVICE_KEY_ALIAS) ?: ""

    /**
     * The customer's phone number and PIN start the installation on this device; the reset runs
     * for that installation. A reset the backend does not authorise with a PUK needs an identity
     * check.
     */
    fun start(phoneNumber: String, pin: String): Single<ResetPhoneNumberProcess> =
        deviceResetRepository.startDeviceReset(phoneNumber, pin).firstOrError()
            .flatMap { installation -> api.start(StartResetPhoneNumberRequest(installation.processId)) }
            .map { ResetPhoneNumberProcess(it.processId, flowType(it.requiresPuk)) }

    fun sendPuk(processId: String, puk: String): Single<ResetPhoneNumberToken> = api.sendPuk(processId, SendPukRequest(puk))

    /**
     * Sets the new number (with the PUK's token, or after the identity check); the answer is the
     * seconds until the code may be sent again.
     */
    fun setNewNumber(processId: String, phoneNumber: String, token: ResetPhoneNumberToken?): Single<Int> =
        if (token != null) {
            api.setNewNumber(processId, SetNewNumberRequest(token.token, phoneNumber, deviceKey)).map { it.countdownInSeconds }
        } else {
            api.setNewNumberAfterKyc(processId, ResetPhoneNumberKycStartRequest(phoneNumber, deviceKey)).map { it.countdownInSeconds }
        }

    fun validateCode(processId: String, token: ResetPhoneNumberToken?, code: String): Completable =
        api.validateCode(processId, ResetPhoneValidateCodeRequest(token?.token.orEmpty(), code))

    fun resendCode(processId: String): Single<Int> = api.resendCode(processId).map { it.countdownInSeconds }

    companion object {
        private const val DEVICE_KEY_ALIAS = "lanrovo.keystore.device_key"

        fun flowType(requiresPuk: Boolean?): ResetPhoneNumberFlowType =
            if (requiresPuk == false) ResetPhoneNumberFlowType.RequireReKyc else ResetPhoneNumberFlowType.RequirePuk
    }
}
