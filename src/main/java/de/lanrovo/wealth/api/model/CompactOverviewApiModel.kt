/*
 * Describes the JSON response for a compact portfolio overview, which Gson fills in by reflection:
 * instrument positions grouped by asset category, and product items such as savings vaults. Each
 * @SerializedName maps a JSON key or enum string to its Kotlin name. @Keep stops code shrinking
 * from renaming these classes, which would break that mapping.
 */
package de.lanrovo.wealth.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.models.response.CommonResponse
import de.lanrovo.remote.models.response.instrument.InstrumentsResponse
import java.math.BigDecimal
import java.time.LocalDate

@Keep
data class CompactOverviewApiModel(
    val categories: List<CategoryApiModel>,
    val products: List<ProductApiModel>
) {

    @Keep
    data class CategoryApiModel(
        @SerializedName("categoryType") val type: CategoryTypeApiModel,
        val positions: List<PositionApiModel>
    ) {
        @Keep
        enum class CategoryTypeApiModel {
            @SerializedName("stocksAndETFs")
            STOCKS_AND_ETFS,
            @SerializedName("cryptos")
            CRYPTO,
            @SerializedName("derivatives")
            DERIVATIVES,
            @SerializedName("bonds")
            BONDS,
            @SerializedName("private_markets")
            PRIVATE_MARKETS,
            @SerializedName("others")
            OTHERS
        }

        @Keep
        data class PositionApiModel(
            val isin: String,
            val name: String?,
            val instrumentType: CommonResponse.InstrumentType?,
            val averageBuyIn: BigDecimal?,
            val netSize: BigDecimal,
            val derivativeInfo: InstrumentsResponse.DerivativeInfo?,
            val bondInfo: InstrumentsResponse.BondInfo?,
            val imageId: String?
        )
    }

    @Keep
    data class ProductApiModel(
        @SerializedName("productType") val type: ProductTypeApiModel?,
        val items: List<SavingVaultPositionApiModel>
    ) {
        @Keep
        enum class ProductTypeApiModel {
            @SerializedName("savingsVaults") SAVINGS_VAULT
        }

        @Keep
        data class SavingVaultPositionApiModel(
            val id: String,
            val name: String,
            val savingsVaultInfo: SavingsVaultInfoApiModel,
            val imageId: String
        )

        @Keep
        data class SavingsVaultInfoApiModel(
            val yield: BigDecimal,
            val amount: BigDecimal,
            val endDate: LocalDate,
        )
    }
}
