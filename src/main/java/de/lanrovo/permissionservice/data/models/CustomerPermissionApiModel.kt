/*
 * One customer permission from the API: a key and its actions, which may be null.
 */
package de.lanrovo.permissionservice.data.models

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.timeline.AttributeAction

@Keep
data class CustomerPermissionApiModel(
    val key: String,
    val actions: List<AttributeAction>?
)
