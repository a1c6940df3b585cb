/*
 * Abstracts sending a waiting-list token for push, reporting only completion or error.
 */
package de.lanrovo.waitinglist.domain.repository;

import io.reactivex.rxjava3.core.Completable;

public interface PushNotificationRepository {
    Completable sendWaitinglistToken(String waitinglistToken);
}
