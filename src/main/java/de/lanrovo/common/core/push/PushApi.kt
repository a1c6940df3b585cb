package de.lanrovo.common.core.push

import de.lanrovo.common.core.push.models.PushTokenRemoteModel

import io.reactivex.rxjava3.core.Completable

import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * Interface for the push token API
 */
interface PushApi {

    /**
     * Sets the push token for the given device platform
     *
     * @param request request model
     * @return Completable
     */
    @PUT("/api/v1/auth/account/pushtoken/")
    fun setPushToken(@Body request: PushTokenRemoteModel): Completable
}
