package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.time.LocalDate

/**
 * Keep stops the shrinker from renaming or removing these classes and fields, because Gson matches
 * JSON keys to field names by reflection.
 */
@Keep
class InstrumentsResponse {
    @Keep
    data class Company(val name: String, val description: String?)

    @Keep
    enum class CategoryType {
        /**
         * Gson maps the lowercase JSON strings to these constants; a value not listed here
         * deserializes to null instead of failing.
         */
        @SerializedName("leverage") LEVERAGE,
        @SerializedName("investment") INVESTMENT
    }

    @Keep
    data class CfdInfo(val underlying: Underlying) {
        @Keep
        data class Underlying(
            val name: String?,
            val isin: String?,
            val shortName: String?,
            val available: Boolean,
            val instrumentType: String?,
            val legalInstrumentType: String?,
            val wkn: String?,
            val symbol: String?)

        enum class UnderlyingCategory {
            STOCK_UNDERLYING,
            INDEX_UNDERLYING,
            RAW_MATERIAL_UNDERLYING,
            CURRENCY_UNDERLYING,
            OTHER_UNDERLYING
        }
    }

    @Keep
    data class DerivativeInfo(val categoryType: CategoryType, val productCategoryName: String, val nextGenProductCategoryName: String?, val productGroupType: ProductGroupType, val knocked: Boolean,
                              val underlying: DerivativeUnderlying,
                              val properties: DerivativeProperties,
                              val mifid: DerivativeMifid)

    @Keep
    data class CompanyTags(val name: String, val type: String, val id: String)

    @Keep
    data class CryptoDetails(val circulatingSupply: BigDecimal?, val rank: Int?, val dominance: BigDecimal?, val description: String?, val websiteUrl: String, val dateOfInitiation: LocalDate?, val totalSupply: BigDecimal?)
}
