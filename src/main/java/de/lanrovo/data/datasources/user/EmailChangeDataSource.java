/*
 * Requests an email address change or a resend of the verification email; both only complete or
 * fail.
 */
package de.lanrovo.data.datasources.user;

import io.reactivex.rxjava3.core.Completable;

public interface EmailChangeDataSource {

    Completable resendVerificationEmail();

    Completable changeEmail(String newEmail);
}
