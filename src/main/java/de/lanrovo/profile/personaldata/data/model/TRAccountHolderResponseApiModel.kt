/*
 * Holds three non-null strings: a type, a name and an authAccountId.
 */
package de.lanrovo.profile.personaldata.data.model

import androidx.annotation.Keep

@Keep
data class TRAccountHolderResponseApiModel(
    val type: String,
    val name: String,
    val authAccountId: String,
)
