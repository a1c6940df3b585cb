/*
 * Wraps a single non-null tax identifier string as a request model.
 */
package de.lanrovo.remote.models.request

data class TaxIdRequest(
    val taxId: String
)
