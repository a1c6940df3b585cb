package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.time.LocalDate

@Keep
class InstrumentsResponse {

	@Keep
	data class PayoutItem(
		val paymentDate: LocalDate?,
		val amount: BigDecimal,
		val yield: BigDecimal?,
		val exDate: LocalDate?
	)

	@Keep
	enum class ProductGroupType {

		/**
		 * Gson matches these strings, not the constant names, so constants can be renamed but
		 * strings must match the payload; unlisted values become null.
		 */
		@SerializedName("bearIndexParticipationCertificate")
		BEAR_INDEX_PARTICIPATION_CERTIFICATE,

		@SerializedName("knockOutProduct")
		KNOCK_OUT_PRODUCT,

		@SerializedName("reverseConvertible")
		REVERSE_CONVERTIBLE,

		@SerializedName("discountCertificate")
		DISCOUNT_CERTIFICATE,

		@SerializedName("bonusCertificate")
		BONUS_CERTIFICATE,

		@SerializedName("strategyBasketCertificate")
		STRATEGY_BASKET_CERTIFICATE,

		@SerializedName("expressCertificate")
		EXPRESS_CERTIFICATE,

		@SerializedName("factorCertificate")
		FACTOR_CERTIFICATE,

		@SerializedName("vanillaWarrant")
		VANILLA_WARRANT,

		@SerializedName("outperformanceSprintPufferPlusCertificate")
		OUTPERFORMANCE_SPRINT_PUFFER_PLUS_CERTIFICATE,

		@SerializedName("protectionProduct")
		PROTECTION_PRODUCT,

		@SerializedName("otherLeverageProduct")
		OTHER_LEVERAGE_PRODUCT,

		@SerializedName("trackerCertificate")
		TRACKER_CERTIFICATE,
	}

	@Keep
	data class Quarterly(
		val ebitdas: List<StockDetailKpisApiModel.Ebitda>,
		val ebits: List<StockDetailKpisApiModel.Ebit>,
		val revenues: List<StockDetailKpisApiModel.Revenue>,
		val netIncomes: List<StockDetailKpisApiModel.NetIncome>
	)

	/**
	 * Any of hour, day or week may be absent.
	 */
	@Keep
	data class StockDerivativeTrades(
		val hour: TradesSummary?,
		val day: TradesSummary?,
		val week: TradesSummary?
	) {

		@Keep
		data class TradesSummary(
			val total: Long,
			val short: BigDecimal,
			val long: BigDecimal
		)
	}
}
