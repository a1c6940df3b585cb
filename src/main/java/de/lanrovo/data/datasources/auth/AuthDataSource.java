/*
 * Declares the account and sign-in operations as RxJava types: login and sendPin emit Tokens,
 * resendCode emits a Countdown, logout, deleteAccount and sendCode only complete or fail, and
 * several steps carry a verification token.
 */
package de.lanrovo.data.datasources.auth;

import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;

public interface AuthDataSource {

    Single<HttpResponse.Tokens> login(String mobileNumber, String pin);

    Single<HttpResponse.Tokens> sendPin(String pin, String verificationToken, String deviceId);

    /**
     * Returns the retrofit Response wrapper rather than the bare body, so callers can see the
     * status code and headers alongside the UserAccount.
     */
    Single<Response<HttpResponse.UserAccount>> createAccount(
            String languageCode, String deviceId, String deviceIdType, String doNotStoreSessionTokens, String appId
    );

    Completable logout();

    Completable deleteAccount();

    Completable sendCode(String code, String verificationToken);

    Single<HttpResponse.Countdown> resendCode(String verificationToken);
}
