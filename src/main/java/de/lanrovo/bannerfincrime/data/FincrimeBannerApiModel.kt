/*
 * Gson response body holding the fincrime banner's carousel items in JSON order.
 */
package de.lanrovo.bannerfincrime.data

import androidx.annotation.Keep

@Keep
data class FincrimeBannerApiModel(
    val carouselItems: List<FincrimeCarouselItemApiModel>
)
