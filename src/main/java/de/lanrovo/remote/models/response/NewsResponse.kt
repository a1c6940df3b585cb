/*
 * NewsResponse holds no fields; it only scopes NeonNews, a single news item from a provider.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep

@Keep
class NewsResponse {

    @Keep
    data class NeonNews(
        val id: String,
        val provider: String,
        val headline: String,
        val createdAt: Long,
        val url: String
    )
}
