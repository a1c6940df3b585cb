/*
 * Privileged request topic whose type string defaults to customerPermissions.
 */
package de.lanrovo.permissionservice.data

import androidx.annotation.Keep
import de.lanrovo.remote.models.request.topic.PrivilegedTopic

@Keep
data class CustomerPermissionsTopic(
    override val type: String = "customerPermissions",
) : PrivilegedTopic
