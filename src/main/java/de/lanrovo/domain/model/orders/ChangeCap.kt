/*
 * Groups nullable change flags, an optional nested expiry, and a mode list defaulting to empty.
 */
package de.lanrovo.domain.model.orders

data class ChangeCap(
    val cancel: Boolean?,
    val expiry: ChangeCapExpiry?,
    val limit: Boolean?,
    val mode: List<String> = emptyList(),
    val stop: Boolean?,
    val stopOffset: Boolean?
)
