/*
 * Push token handling: sendToken() reports only completion or error, and removeLocalPushToken()
 * returns nothing.
 */
package de.lanrovo.domain.repository;

import io.reactivex.rxjava3.core.Completable;

public interface PushNotificationRepository {

    Completable sendToken();

    void removeLocalPushToken();

}
