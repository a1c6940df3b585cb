/*
 * Forwards a registration id and pin to the onboarding manager; the returned Single emits None, so
 * subscribers learn only success or failure.
 */
package de.lanrovo.domain.interactor.user

import com.gojuno.koptional.None

import de.lanrovo.domain.managers.OnboardingManager

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class SendPinUseCase @Inject constructor(
    private val onboardingManager: OnboardingManager,
) {

    operator fun invoke(registrationId: String, pin: String): Single<None> {
        return onboardingManager.sendPin(registrationId, pin)
    }
}
