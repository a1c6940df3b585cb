/*
 * Models a news entry of a browse section. The sealed base fixes the shared fields, and each
 * subclass passes its own Type to the constructor.
 */
package de.lanrovo.browse.impl.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal sealed class BrowseNewsResponse(val type: Type) : BrowseSectionsResponse {
    abstract val id: String
    abstract val source: String
    abstract val headline: String
    abstract val instrument: NewsInstrumentData?

    enum class Type {
        // @SerializedName maps the JSON value "article" onto this constant.
        @SerializedName("article") ARTICLE
    }

    @Keep
    data class Article(
        override val id: String,
        override val source: String,
        override val headline: String,
        override val instrument: NewsInstrumentData?,
        val imageUrl: String?,
        val link: String,
    ) : BrowseNewsResponse(Type.ARTICLE)
}
