/*
 * Injectable entry point for account creation: invoking it with a phone number returns the
 * onboarding manager's Single of an Optional UserAccount, passed through unchanged.
 */
package de.lanrovo.domain.interactor.user

import com.gojuno.koptional.Optional

import de.lanrovo.domain.managers.OnboardingManager
import de.lanrovo.domain.model.auth.UserAccount

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class CreateAccountUseCase @Inject constructor(
    private val onboardingManager: OnboardingManager,
) {

    operator fun invoke(phoneNumber: String): Single<Optional<UserAccount>> {
        return onboardingManager.createAccount(phoneNumber)
    }
}
