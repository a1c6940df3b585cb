/*
 * Sealed marker type implemented by the browse instrument, news and screener models.
 */
package de.lanrovo.browse.impl.data.model

import androidx.annotation.Keep

@Keep internal sealed interface BrowseSectionsResponse
