/*
 * Pairs oldPin with newPin as two required strings; positional calls must keep that order.
 */
package de.lanrovo.remote.models.request

data class PinChangeRequest(
    val oldPin: String,
    val newPin: String
)
