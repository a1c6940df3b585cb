/*
 * Describes a privileged topic for an instrument's home exchange, identified by id with an
 * optional product context.
 */
package de.lanrovo.remote.models.request.topic

import com.google.gson.annotations.SerializedName

interface ExchangesTopic {

    companion object ExchangesTypes {
        private const val TYPE_HOME_INSTRUMENT_EXCHANGE = "homeInstrumentExchange"
    }

    /**
     * The type defaults to the private home-exchange constant.
     */
    data class HomeInstrumentExchange(
        val id: String,
        val productContext: ProductContext?,
        override val type: String = ExchangesTypes.TYPE_HOME_INSTRUMENT_EXCHANGE
    ) : PrivilegedTopic

    enum class ProductContext {
        /**
         * Gson writes and reads Cfd as lowercase "cfd".
         */
        @SerializedName("cfd")
        Cfd
    }
}
