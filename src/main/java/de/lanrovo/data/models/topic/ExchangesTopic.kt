/*
 * Describes a home-exchange lookup as a Topic carrying one id, with a private constant as its type
 * default.
 */
package de.lanrovo.data.models.topic

import de.lanrovo.common.core.network.Topic

sealed interface ExchangesTopic {

    data class HomeInstrumentExchange(
        val id: String,
        override val type: String = ExchangesTypes.TYPE_HOME_INSTRUMENT_EXCHANGE
    ) : Topic

    // region TYPES
    @Suppress("ConstPropertyName")
    companion object ExchangesTypes {
        /**
         * Only HomeInstrumentExchange reads this.
         */
        private const val TYPE_HOME_INSTRUMENT_EXCHANGE: String = "homeInstrumentExchange"
    }
    // endregion
}
