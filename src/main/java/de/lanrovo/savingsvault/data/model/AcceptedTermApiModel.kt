/*
 * Pairs a term group's id with its display name inside vault requests.
 */
package de.lanrovo.savingsvault.data.model

import androidx.annotation.Keep

@Keep
data class AcceptedTermApiModel(
    val groupId: String,
    val groupName: String
)
