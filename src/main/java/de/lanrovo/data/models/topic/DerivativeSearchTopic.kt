/*
 * Describes a derivative search as a Topic keyed by underlying and product category, whose type
 * defaults to a private constant.
 */
package de.lanrovo.data.models.topic

import de.lanrovo.common.core.network.Topic
import de.lanrovo.data.models.response.InstrumentsResponse

sealed interface DerivativeSearchTopic {

    data class Results(
        val underlying: String,
        val productCategory: InstrumentsResponse.ProductGroupType,
        override val type: String = DerivativeSearchTypes.TYPE_DERIVATIVE_SEARCH
    ) : Topic

    // region TYPES
    @Suppress("ConstPropertyName")
    companion object DerivativeSearchTypes {
        /**
         * Only Results reads this, as its type default.
         */
        private const val TYPE_DERIVATIVE_SEARCH: String = "derivatives"
    }
    // endregion
}
