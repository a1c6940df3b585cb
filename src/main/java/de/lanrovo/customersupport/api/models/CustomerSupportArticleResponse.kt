/*
 * Gson model for an article group: an id and its articles, read from the "helpcenterarticles" key.
 */
package de.lanrovo.customersupport.api.models

import com.google.gson.annotations.SerializedName

data class CustomerSupportArticleResponse(
    val id: Int,
    @SerializedName("helpcenterarticles")
    val helpCenterArticles: List<Articles>
) {
    data class Articles(
        val id: Int,
        val question: String,
        val answer: String,
        val DE: Boolean,
        val AT: Boolean
    )
}
