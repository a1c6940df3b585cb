/*
 * Media is either an image or a video, each holding a URL. The Parcelize plugin generates the
 * parcelling.
 */
package de.lanrovo.featurestories.publicapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Media(open val url: String) : Parcelable {
    @Parcelize
    data class Image(override val url: String) : Media(url)

    @Parcelize
    data class Video(override val url: String) : Media(url)
}
