/*
 * Creates a user account and then registers its PIN, in two steps. createAccount gathers the
 * waiting-list token, the invite referral code and the device public key, resolves the
 * jurisdiction, and asks the auth repository to create the account. sendPin then passes the PIN to
 * the auth manager. Both calls share the phoneNumber field, so sendPin relies on an earlier
 * successful createAccount on this singleton; otherwise it sends an empty string.
 */
package de.lanrovo.data.managers.impls

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

import de.lanrovo.common.core.security.EcdsaKeyStoreManager
import de.lanrovo.common.feature.domain.auth.AuthManager
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase
import de.lanrovo.domain.managers.OnboardingManager
import de.lanrovo.domain.model.auth.UserAccount
import de.lanrovo.domain.repository.auth.AuthRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnboardingManagerImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val keyStoreManager: EcdsaKeyStoreManager,
    private val waitingslistRegistrationTokenUseCase: SecureWaitingslistRegistrationTokenUseCase,
    private val authManager: AuthManager,
    private val jurisdictionGetterUseCase: JurisdictionGetterUseCase,
    private val preferencesRepository: PreferenceRepository
) : OnboardingManager {

    // Phone number of the last successfully created account, used when registering the PIN
    private var phoneNumber: String = ""

    override fun createAccount(phoneNumber: String): Single<Optional<UserAccount>> {
        // The token and referral code are read when createAccount is called, not when the returned
        // Single is subscribed.
        val token = waitingslistRegistrationTokenUseCase.read()
        val referralToken = preferencesRepository.inviteReferralCode

        // If the key store returns null for this alias, an empty string is sent instead of
        // failing.
        val deviceKey = keyStoreManager.getPublicKeyAsX962(
            "lanrovo.keystore.device_key"
        ) ?: ""

        // The phone number is stored only on success, so a failed attempt keeps the previous
        // value.
        return jurisdictionGetterUseCase.jurisdiction()
            .flatMap { jurisdiction ->
                authRepository.createAccount(
                    phoneNumber,
                    deviceKey,
                    token,
                    jurisdiction.rawValue,
                    referralToken
                ).doOnSuccess { this.phoneNumber = phoneNumber }
            }
    }

    override fun sendPin(registrationId: String, pin: String): Single<None> {
        return authManager.register(
            registrationId,
            pin,
            phoneNumber
        )
    }
}
