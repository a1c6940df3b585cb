/*
 * Describes a privileged topic for derivative search results, keyed by underlying, jurisdiction
 * and product category.
 */
package de.lanrovo.remote.models.request.topic

import de.lanrovo.remote.models.response.instrument.InstrumentsResponse

interface DerivativeSearchTopic {
    companion object DerivativeSearchTypes {
        private const val TYPE_DERIVATIVE_SEARCH = "derivatives"
    }

    /**
     * The type defaults to the private "derivatives" constant, so callers normally leave it unset.
     */
    data class Results(
        val underlying: String,
        val jurisdiction: String,
        val productCategory: InstrumentsResponse.ProductGroupType,
        override val type: String = TYPE_DERIVATIVE_SEARCH
    ) : PrivilegedTopic
}
