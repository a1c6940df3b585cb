/*
 * Describes a privileged topic naming one collection and how it is shown; its type defaults to
 * "collection".
 */
package de.lanrovo.watchlist.v2.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.models.request.topic.PrivilegedTopic

class CollectionTopics {

    @Keep
    data class Collection(
        val collectionId: String,
        val view: CollectionView,
        override val type: String = "collection",
    ) : PrivilegedTopic {

        @Keep
        enum class CollectionView {
            /**
             * Gson reads and writes these constants as lowercase names rather than Gallery or
             * Carousel.
             */
            @SerializedName("gallery") Gallery,
            @SerializedName("carousel") Carousel,
        }
    }
}
