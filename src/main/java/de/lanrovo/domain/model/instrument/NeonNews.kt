/*
 * Holds one news item with its provider, headline, link and creation time as a Long.
 */
package de.lanrovo.domain.model.instrument

data class NeonNews(
    val id: String,
    val provider: String,
    val headline: String,
    val createdAt: Long,
    val url: String
)
