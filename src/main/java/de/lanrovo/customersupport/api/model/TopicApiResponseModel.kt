/*
 * Wraps a list of topic models in a single data property.
 */
package de.lanrovo.customersupport.api.model

import androidx.annotation.Keep

@Keep
internal data class TopicApiResponseModel(
    val data: List<TopicApiModel>,
)
