/*
 * Holds one watchlist entry. Unlike the instrument, news and screener models, it does not
 * implement BrowseSectionsResponse.
 */
package de.lanrovo.browse.impl.data.model

import androidx.annotation.Keep

@Keep
internal data class BrowseWatchlistResponse(
    val id: String,
    val icon: String,
    val name: String,
    val subtitle: String,
)
