/*
 * Deletes the current account with a DELETE that has no body and completes without a value.
 */
package de.lanrovo.remote.apis

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.DELETE

interface DeleteAccountApi {

    @DELETE("/api/v1/auth/account")
    fun deleteAccount(): Completable

}
