/*
 * Pairs a string type label with an Expiry value as a table data detail.
 */
package de.lanrovo.domain.model.profile

import de.lanrovo.domain.model.Expiry

data class TableDataExpiry(
    val type: String,
    val expiry: Expiry
): TableDataDetail()
