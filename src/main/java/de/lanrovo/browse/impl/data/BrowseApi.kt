package de.lanrovo.browse.impl.data

import de.lanrovo.browse.impl.data.model.BrowseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The browse (discover) page: its tabs with their sections.
 */
internal interface BrowseApi {
    @GET("/api/v1/browse")
    fun getBrowse(): Single<BrowseResponse>
}
