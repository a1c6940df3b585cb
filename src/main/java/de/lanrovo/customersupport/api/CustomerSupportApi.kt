package de.lanrovo.customersupport.api

import de.lanrovo.customersupport.api.models.CustomerSupportArticleResponse
import de.lanrovo.customersupport.api.models.CustomerSupportScreenResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit resolves paths with a leading slash against the host root, so any path in the base URL
 * is dropped.
 */
interface CustomerSupportApi {
    /**
     * Gets list of customer support categories depending on user's jurisdiction.
     */
    @GET("/api/v1/helpcenter/categories")
    fun categories(@Query("jurisdiction") jurisdiction: String): Single<CustomerSupportScreenResponse>

    /**
     * Gets list of customer support helpcenter articles depending on categorization.
     */
    @GET("/api/v2/helpcenter/articles")
    fun articles(@Query("category") categorization: String): Single<List<CustomerSupportArticleResponse>>
}
