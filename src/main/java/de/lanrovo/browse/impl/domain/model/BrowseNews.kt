/*
 * Models browse news as a sealed hierarchy, with Article adding an optional image URL and a
 * required link.
 */
package de.lanrovo.browse.impl.domain.model

import androidx.annotation.Keep

public sealed class BrowseNews {
    public abstract val id: String
    public abstract val source: String
    public abstract val headline: String
    /**
     * Nullable, so callers must handle news without an instrument.
     */
    public abstract val instrument: Instrument?

    @Keep
    public data class Article(
        override val id: String,
        override val source: String,
        override val headline: String,
        override val instrument: Instrument?,
        public val imageUrl: String?,
        public val link: String,
    ) : BrowseNews()
}
