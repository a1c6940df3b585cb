/*
 * Reads the RegistrationAccount, or changes it by whether the user opted for another broker; both
 * emit a RegistrationAccount once.
 */
package de.lanrovo.data.datasources.user;

import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Single;

public interface RegistrationAccountDataSource {

    Single<HttpResponse.RegistrationAccount> getRegistrationAccount();

    Single<HttpResponse.RegistrationAccount> changeRegistrationAccount(boolean isUserOptedForAnotherBroker);
}
