package de.lanrovo.domain.repository.user;

import io.reactivex.rxjava3.core.Completable;

/**
 * resendVerificationEmail takes no address, so changeEmail must have started the change first.
 */
public interface EmailChangeRepository {


    /**
     * Triggers an email to user's new(!) email address that starts the email verification process
     */
    Completable changeEmail(String email);

    /**
     * Resends the verification email based on users new (!) email address
     */
    Completable resendVerificationEmail();
}
