/*
 * Keeps a phone number and a waiting-list registration token in the injected KeyVault under fixed
 * keys. The phone number can be read, written and removed, while the token can only be read and
 * written. Reads pass null as the default, writes are declared to throw CryptoException, and
 * clearSecureDataStorage delegates to the vault's clear.
 */
package de.lanrovo.common.core.security.repository

import de.lanrovo.common.core.security.KeyVault
import de.lanrovo.common.core.security.exception.CryptoException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SecureDataRepositoryImpl @Inject constructor(
    private val keyVault: KeyVault,
) : SecureDataRepository {

    override fun getPhoneNumber(): String? = keyVault.getStringValue(KEY_PHONE, null)

    @Throws(CryptoException::class)
    override fun setPhoneNumber(phoneNumber: String) {
        keyVault.setValue(KEY_PHONE, phoneNumber)
    }

    override fun removePhoneNumber() {
        keyVault.remove(KEY_PHONE)
    }

    override fun getWaitingslistRegistrationToken(): String? = keyVault.getStringValue(KEY_EU_WAITING_LIST_REGISTRATION_TOKEN, null)

    @Throws(CryptoException::class)
    override fun setWaitingslistRegistrationToken(registrationToken: String) {
        keyVault.setValue(KEY_EU_WAITING_LIST_REGISTRATION_TOKEN, registrationToken)
    }

    override fun clearSecureDataStorage() {
        keyVault.clear()
    }

    /**
     * These strings are the storage keys, so renaming one leaves values saved under the old key
     * unreachable.
     */
    companion object {
        const val KEY_PHONE = "phone_number"
        const val KEY_EU_WAITING_LIST_REGISTRATION_TOKEN = "eu_waiting_list_registration_token"
    }
}
