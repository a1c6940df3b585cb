/*
 * One topic: id, display name, raw type string and decoded navigation params.
 */
package de.lanrovo.customersupport.api.model

import androidx.annotation.Keep

@Keep
internal data class TopicApiModel(
    val id: String,
    val displayName: String,
    val type: String,
    val params: TopicNavigationAction,
)
