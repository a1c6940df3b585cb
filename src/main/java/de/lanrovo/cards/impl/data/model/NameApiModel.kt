/*
 * A person's first and last name, both required, non-null strings.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class NameApiModel(
    val first: String,
    val last: String,
)
