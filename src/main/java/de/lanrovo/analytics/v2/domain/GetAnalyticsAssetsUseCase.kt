/*
 * Turns the portfolio-by-type websocket feed into a list of AnalyticsAsset values. For each
 * overview emitted, positions become pairs of category and cost, and savings vault items are
 * appended as further pairs. The pairs are then summed and counted per category, and the result is
 * sorted by value.
 */
package de.lanrovo.analytics.v2.domain

import de.lanrovo.analytics.v2.domain.model.AnalyticsAsset
import de.lanrovo.analytics.v2.domain.model.AnalyticsAsset.AnalyticsCategory
import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.feature.instrument.domain.model.InstrumentType
import de.lanrovo.wealth.api.WealthTopic
import de.lanrovo.wealth.api.model.CompactOverviewApiModel
import de.lanrovo.wealth.api.model.CompactOverviewApiModel.CategoryApiModel.CategoryTypeApiModel
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The portfolio by asset category ("compactPortfolioByType"), largest first; stocks and ETFs come
 * in one category and are told apart by their instrument type. Categories without positions, and
 * other assets, are left out.
 */
class GetAnalyticsAssetsUseCase @Inject constructor(
    private val subscriptionCreator: SubscriptionCreator,
) {
    /**
     * Each call builds a new Observable from websocketSubscription. Every emitted overview is
     * recomputed from scratch, and nothing is carried over from one emission to the next.
     */
    operator fun invoke(): Observable<List<AnalyticsAsset>> =
        subscriptionCreator.websocketSubscription(WealthTopic.PortfolioCompactByType(), CompactOverviewApiModel::class.java)
            .map { overview ->
                val positions = overview.categories.flatMap { category ->
                    category.positions.mapNotNull { position ->
                        val type = when (category.type) {
                            // Only this branch looks at the position itself: a FUND instrument
                            // counts as ETFS, and any other instrument type counts as STOCKS.
                            CategoryTypeApiModel.STOCKS_AND_ETFS ->
                                if (position.instrumentType == InstrumentType.FUND) AnalyticsCategory.ETFS else AnalyticsCategory.STOCKS
                            CategoryTypeApiModel.CRYPTO -> AnalyticsCategory.CRYPTO
                            CategoryTypeApiModel.DERIVATIVES -> AnalyticsCategory.DERIVATIVES
                            CategoryTypeApiModel.BONDS -> AnalyticsCategory.BONDS
                            CategoryTypeApiModel.PRIVATE_MARKETS -> AnalyticsCategory.PRIVATE_MARKETS
                            // The null is dropped by mapNotNull, so OTHERS positions add neither
                            // value nor count to any category.
                            CategoryTypeApiModel.OTHERS -> null
                        }
                        // Cost is netSize times averageBuyIn, with a missing buy-in counted as
                        // zero. For example, 3 times 12.50 gives 37.50, while a null buy-in still
                        // counts the position, with value 0.
                        type?.let { it to position.netSize.multiply(position.averageBuyIn ?: BigDecimal.ZERO) }
                    }
                } + overview.products.filter { it.type == CompactOverviewApiModel.ProductApiModel.ProductTypeApiModel.SAVINGS_VAULT }
                    .flatMap { product -> product.items.map { AnalyticsCategory.SAVINGS_VAULT to it.savingsVaultInfo.amount } }
                // groupBy keeps the first-seen order of the keys. Summing a key's list gives its
                // value and the list's size gives its position count, so two ETF pairs of 37.50
                // and 10 become ETFS, 47.50, 2. Each savings vault item counts as one position.
                positions.groupBy({ it.first }, { it.second })
                    .map { (type, values) -> AnalyticsAsset(type, values.fold(BigDecimal.ZERO, BigDecimal::add), values.size) }
                    .sortedByDescending { it.value }
            }
}
