/*
 * Data class pairing a banner id with its content text.
 */
package de.lanrovo.customersupport.api.model

import androidx.annotation.Keep

@Keep
internal data class BannerApiModel(
    val id: String,
    val content: String,
)
