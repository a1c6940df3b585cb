/*
 * Immutable value holding the usTaxResidency boolean, compared and hashed by that flag.
 */
package de.lanrovo.remote.models.request

public data class SendFatcaRequest(
    val usTaxResidency: Boolean
)
