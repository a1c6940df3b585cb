/*
 * Declares the reactive contract for the waiting-list calls. Registering by email or by Google
 * code, and looking up by email, return a registration token model. Resending the invite mail and
 * registering push only signal completion or error, and position lookup takes a JWT string.
 */
package de.lanrovo.waitinglist.api.datasources;

import de.lanrovo.waitinglist.api.models.WaitinglistPositionApiModel;
import de.lanrovo.waitinglist.api.models.WaitinglistRegistrationTokenApiModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface WaitinglistDataSource {

    Single<WaitinglistRegistrationTokenApiModel> registerWithEmail(String email, String country, String locale);

    Single<WaitinglistRegistrationTokenApiModel> registerWithGoogle(String code, String country, String locale);

    Single<WaitinglistRegistrationTokenApiModel> getToken(String email);

    Completable resendInviteMail(String email);

    Completable registerPush(String token, String platform, String os);

    Single<WaitinglistPositionApiModel> getPosition(String jwtToken);
}
