/*
 * Fetches a static JSON asset and decodes it into a blocker state, emitted once through a Single.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.response.BlockerStateRemoteModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface AssetsApi {

    @GET("assets/files/versions.json")
    fun getBlocker(): Single<BlockerStateRemoteModel>
}
