/*
 * Sends push tokens to the backend through PushApi, and reads or deletes the device's current
 * token through Firebase Cloud Messaging. Reading wraps Firebase's task callback in a Maybe, so no
 * token is requested until something subscribes.
 */
package de.lanrovo.common.core.push

import com.google.firebase.messaging.FirebaseMessaging

import de.lanrovo.common.core.push.models.PushTokenRemoteModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

import javax.inject.Inject

/**
 * Push remote data source implementation
 */
class PushRemoteDataSource @Inject constructor(private val pushApi: PushApi) : PushDataSource {

    override fun setPushToken(token: String, platform: String): Completable {
        return pushApi.setPushToken(PushTokenRemoteModel(token, platform))
    }

    override fun getPushToken(): Maybe<String> {
        // Each subscription asks Firebase again, and the completion listener ends the Maybe with
        // either the task's failure or the token.
        return Maybe.create { emitter ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    emitter.onError(task.exception)
                } else {
                    emitter.onSuccess(task.result)
                }
            }
        }
    }

    override fun deletePushToken() {
        FirebaseMessaging.getInstance().deleteToken()
    }
}
