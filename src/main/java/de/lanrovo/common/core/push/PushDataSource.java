/*
 * A contract for reading, storing and deleting a push token; the read and the store are exposed as
 * RxJava types.
 */
package de.lanrovo.common.core.push;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public interface PushDataSource {
   Maybe<String> getPushToken();

   Completable setPushToken(String token, String deviceId);

   void deletePushToken();
}
