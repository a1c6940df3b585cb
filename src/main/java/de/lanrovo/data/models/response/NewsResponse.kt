/*
 * One news item with id, provider, headline, link and a creation time stored as a Long.
 */
package de.lanrovo.data.models.response

class NewsResponse {
    data class NeonNews(
        val id: String,
        val provider: String,
        val headline: String,
        val createdAt: Long,
        val url: String,
    )
}
