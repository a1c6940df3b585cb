/*
 * Sealed hierarchy of response assets; Image carries an image identifier string.
 */
package de.lanrovo.remote.models.response.assets

import androidx.annotation.Keep

@Keep
sealed class Asset {

    @Keep
    data class Image(
        val imageId: String
    ): Asset()

}
