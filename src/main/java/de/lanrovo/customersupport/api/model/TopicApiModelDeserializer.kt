/*
 * Builds a TopicApiModel from a JSON object for Gson. The id, displayName and type strings are
 * required, and the type string picks which TopicNavigationAction subtype the params element is
 * passed back to the Gson context to decode. Unknown types, a null context or a null decode result
 * all become NoNavigation.
 */
package de.lanrovo.customersupport.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import javax.inject.Inject

internal class TopicApiModelDeserializer @Inject constructor() : JsonDeserializer<TopicApiModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): TopicApiModel {
        // error throws IllegalStateException, so a null element fails the whole parse rather than
        // giving a partial topic.
        if (json == null) {
            error("TopicApiModel is missing")
        }
        val asJsonObject = json as JsonObject
        // A missing key gives null and reaches the error below, while a JSON null value is a
        // JsonNull whose asString throws instead.
        val id = asJsonObject["id"]?.asString
        if (id == null) {
            error("TopicApiModel is missing `id` property")
        }
        val displayName = asJsonObject["displayName"]?.asString
        if (displayName == null) {
            error("TopicApiModel is missing `displayName` property")
        }
        val type = asJsonObject["type"]?.asString
        if (type == null) {
            error("TopicApiModel is missing `type` property")
        }
        // Not checked here; a missing params key passes null to the context, and any null result
        // is replaced by NoNavigation at the end.
        val params = asJsonObject["params"]

        // Matching is exact and case-sensitive, so for example "category" falls to else and yields
        // NoNavigation.
        val topicNavigationAction = when (type) {
            "CATEGORY" -> {
                context?.deserialize<TopicNavigationAction.CategoryNavigation>(
                    params,
                    TopicNavigationAction.CategoryNavigation::class.java,
                )
            }
            "SUBCATEGORY" -> {
                context?.deserialize<TopicNavigationAction.SubCategoryNavigation>(
                    params,
                    TopicNavigationAction.SubCategoryNavigation::class.java,
                )
            }
            "GROUP" -> {
                context?.deserialize<TopicNavigationAction.GroupNavigation>(
                    params,
                    TopicNavigationAction.GroupNavigation::class.java,
                )
            }
            "TOPIC_CHAT" -> {
                context?.deserialize<TopicNavigationAction.ChatBotNavigation>(
                    params,
                    TopicNavigationAction.ChatBotNavigation::class.java,
                )
            }
            "TOPIC_ARTICLE" -> {
                context?.deserialize<TopicNavigationAction.ArticleNavigation>(
                    params,
                    TopicNavigationAction.ArticleNavigation::class.java,
                )
            }
            "TOPIC_DEEPLINK" -> {
                context?.deserialize<TopicNavigationAction.DeepLinkNavigation>(
                    params,
                    TopicNavigationAction.DeepLinkNavigation::class.java,
                )
            }
            else -> TopicNavigationAction.NoNavigation
        }

        // type keeps the raw string even when no branch matched, so an unknown value stays visible
        // next to NoNavigation.
        return TopicApiModel(
            id = id,
            displayName = displayName,
            type = type,
            params = topicNavigationAction ?: TopicNavigationAction.NoNavigation,
        )
    }
}
