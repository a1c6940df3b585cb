/*
 * Opens a websocket subscription for derivatives on one underlying ISIN, filtered by product
 * group, and turns each pushed payload into a list of domain search results. The request-side
 * product group is translated to the response enum before the topic is built. Each payload's
 * entries are then mapped one by one, with option type and expiry handed to the shared derivative
 * mapper. Subscription plumbing comes from the injected SubscriptionCreator through Kotlin
 * interface delegation.
 */
package de.lanrovo.data.repositories.instrument

import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.feature.models.api.YearMonthDay
import de.lanrovo.data.mapper.InstrumentDerivativeModelMapper
import de.lanrovo.data.models.response.InstrumentsResponse
import de.lanrovo.data.models.response.instrument.DerivativeSearchResponse
import de.lanrovo.data.models.topic.DerivativeSearchTopic
import de.lanrovo.domain.model.derivativesearch.DerivativeSearchResult
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.domain.repository.instrument.DerivativeSearchRepository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DerivativeSearchRepositoryImpl @Inject constructor(
    delegate: SubscriptionCreator,
    private val derivativeModelMapper: InstrumentDerivativeModelMapper,
) : SubscriptionCreator by delegate,
    DerivativeSearchRepository {

    override fun getSearchResults(
        isin: String,
        productGroupType: DerivativeInfo.ProductGroupType,
    ): Observable<List<DerivativeSearchResult>> {
        // mapProductGroupType runs while the arguments are built, so an unsupported group throws
        // from getSearchResults itself rather than arriving as an error in the Observable; every
        // later emission becomes a freshly mapped list.
        return websocketSubscription(
            DerivativeSearchTopic.Results(
                underlying = isin,
                productCategory = mapProductGroupType(productGroupType)
            ),
            DerivativeSearchResponse.Results::class.java
        )
            .map(::mapResults)
    }

    private fun mapResults(results: DerivativeSearchResponse.Results): List<DerivativeSearchResult> {
        // Keeps the response order, and an empty results list yields an empty list.
        return results.results.map(::mapResult)
    }

    /**
     * Fields other than option type and expiry are copied unchanged, so any missing values pass
     * through as they are.
     */
    private fun mapResult(result: DerivativeSearchResponse.SearchResult): DerivativeSearchResult {
        return DerivativeSearchResult(
            isin = result.isin,
            optionType = mapOptionType(result.optionType),
            productCategoryName = result.productCategoryName,
            barrier = result.barrier,
            leverage = result.leverage,
            strike = result.strike,
            size = result.size,
            factor = result.factor,
            delta = result.delta,
            currency = result.currency,
            expiry = mapLastTradingDay(result.expiry),
        )
    }

    /**
     * The result's expiry comes from the response's expiry date (none: open end), converted by the shared
     * derivative mapper.
     */
    private fun mapLastTradingDay(day: YearMonthDay?): DerivativeInfo.EndDate {
        return derivativeModelMapper.mapToEndDate(day)
    }

    private fun mapOptionType(type: InstrumentsResponse.DerivativeProperties.OptionType): DerivativeInfo.OptionType {
        return derivativeModelMapper.mapToOptionType(type)
    }

    private fun mapProductGroupType(type: DerivativeInfo.ProductGroupType): InstrumentsResponse.ProductGroupType {
        // Only three groups are accepted: for example, FACTOR_CERTIFICATE maps to its same-named
        // response constant, while any other DerivativeInfo group hits the else branch and throws
        // IllegalArgumentException.
        return when (type) {
            DerivativeInfo.ProductGroupType.KNOCK_OUT_PRODUCT -> InstrumentsResponse.ProductGroupType.KNOCK_OUT_PRODUCT
            DerivativeInfo.ProductGroupType.FACTOR_CERTIFICATE -> InstrumentsResponse.ProductGroupType.FACTOR_CERTIFICATE
            DerivativeInfo.ProductGroupType.VANILLA_WARRANT -> InstrumentsResponse.ProductGroupType.VANILLA_WARRANT
            else -> throw IllegalArgumentException("Unsupported request type")
        }
    }
}
