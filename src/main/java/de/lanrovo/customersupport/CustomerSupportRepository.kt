/*
 * Loads customer support content through CustomerSupportApi and maps the response models to domain
 * types. fetch turns the screen response for a jurisdiction into a CustomerSupportScreen and fails
 * the Single when the top-level screen is unknown. articles merges every response group for a
 * category into one list, giving each article a help link and the set of jurisdictions it is
 * available in. An unknown action inside a list only drops that item.
 */
package de.lanrovo.customersupport

import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.customersupport.api.CustomerSupportApi
import de.lanrovo.customersupport.api.models.CustomerSupportArticleResponse
import de.lanrovo.customersupport.api.models.CustomerSupportScreenResponse
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import okhttp3.HttpUrl

internal class CustomerSupportRepository(
    private val customerSupportApi: CustomerSupportApi
) {
    fun fetch(jurisdiction: Jurisdiction): Single<CustomerSupportScreen> = customerSupportApi.categories(
        jurisdiction.rawValue
    ).flatMap {
        // An unknown top-level response maps to null; it becomes an error because an RxJava 3
        // Single cannot emit null.
        when (val item = it.mapToDomain()) {
            is CustomerSupportScreen -> Single.just(item)
            else -> Single.error(
                Throwable("Parsing error when trying to parse customer support topics")
            )
        }
    }

    fun articles(category: String, jurisdiction: Jurisdiction): Single<List<CustomerSupportArticle>> = customerSupportApi.articles(
        category
    ).map {
        // The API returns several groups, and their helpCenterArticles are concatenated in order.
        // The jurisdiction is used only to build each article URL.
        it.flatMap { articles -> articles.helpCenterArticles.map { article -> article.mapToDomain(jurisdiction) } }
    }

    private fun CustomerSupportScreenResponse.mapToDomain(): CustomerSupportScreen? =
        when (this) {
            is CustomerSupportScreenResponse.CustomerSupportListResponse -> {
                // mapNotNull drops any item whose action maps to null, so a response with three
                // items, one of them unknown, yields a list of two. Nested list actions are mapped
                // recursively through the same function.
                val customerSupportItems = items.mapNotNull { customerSupportItem ->
                    val action = customerSupportItem.action.mapToDomain()

                    action?.let { CustomerSupportScreen.CustomerSupportItem(customerSupportItem.title, it) }
                }

                CustomerSupportScreen.CustomerSupportList(header, subHeader, customerSupportItems)
            }
            is CustomerSupportScreenResponse.CustomerSupportArticlesResponse -> {
                CustomerSupportScreen.CustomerSupportArticles(categorization)
            }
            is CustomerSupportScreenResponse.CustomerSupportContactResponse -> {
                CustomerSupportScreen.CustomerSupportContact(categorization)
            }
            CustomerSupportScreenResponse.CustomerSupportUnknownResponse -> null
        }

    private fun CustomerSupportArticleResponse.Articles.mapToDomain(jurisdiction: Jurisdiction): CustomerSupportArticle {
        val jurisdictionSuffix = jurisdiction.rawValue.lowercase(Locale.ROOT)
        val url = HttpUrl.Builder()
            .scheme("https")
            .host("support-portal.example")
            .addPathSegments("help")
            .addPathSegments("de-$jurisdictionSuffix")
            .addPathSegments(id.toString())
            .build()
            .toString()

        // The AT and DE flags are turned into a set, so AT=true and DE=false gives only
        // Jurisdiction(Region.AT), and both false gives an empty set.
        return CustomerSupportArticle(
            title = question,
            url = url,
            answer = answer,
            availableIn = listOf(
                Jurisdiction(Region.AT) to AT,
                Jurisdiction(Region.DE) to DE
            )
                .filter { it.second }
                .map { it.first }
                .toSet()
        )
    }
}
