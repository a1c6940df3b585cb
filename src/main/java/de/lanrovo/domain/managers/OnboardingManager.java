package de.lanrovo.domain.managers;

import com.gojuno.koptional.None;
import com.gojuno.koptional.Optional;

import de.lanrovo.domain.model.auth.UserAccount;

import io.reactivex.rxjava3.core.Single;

/**
 * In charge of the fast registration process
 */
public interface OnboardingManager {

    /**
     *  Fast registration step #1
     * @return the created user account, if any
     * @param phoneNumber user's valid phone number
     */
    Single<Optional<UserAccount>> createAccount(String phoneNumber);

    /**
     * Fast registration step #2
     * @param pin user desired pin
     * @param tokenValue user token
     */
    Single<None> sendPin(String tokenValue, String pin);
}
