/*
 * Fetches the blocker state from the assets API and maps the remote reply into the data layer's
 * BlockerState model.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.user.AssetsDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.AssetsApi
import de.lanrovo.remote.mapper.mapToBlockerState
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AssetsRemoteDataSource @Inject constructor(private val assetsApi: AssetsApi) :
    AssetsDataSource {
    /**
     * An error from the call reaches the subscriber without mapping.
     */
    override fun getBlockerState(): Single<HttpResponse.BlockerState> =
        assetsApi.getBlocker().map { it.mapToBlockerState() }
}
