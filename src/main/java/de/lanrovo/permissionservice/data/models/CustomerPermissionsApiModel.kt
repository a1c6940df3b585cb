/*
 * API response wrapper that holds the list of customer permissions.
 */
package de.lanrovo.permissionservice.data.models

import androidx.annotation.Keep

@Keep
data class CustomerPermissionsApiModel(
    val permissions: List<CustomerPermissionApiModel>
)
