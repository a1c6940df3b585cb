/*
 * A closed set of outcomes for choosing a topic node, each carrying only the payload that outcome
 * needs: child TopicApiModel lists for group, category and subcategory steps, a key for an article
 * or chat flow, a deeplink string, or nothing at all. @Keep stops code shrinking from removing or
 * renaming these classes.
 */
package de.lanrovo.customersupport.api.model

import androidx.annotation.Keep

@Keep
internal sealed class TopicNavigationAction {

    @Keep
    data class GroupNavigation(
        val description: String,
        val icon: String,
        val subNodes: List<TopicApiModel>
    ) : TopicNavigationAction()

    @Keep
    data class CategoryNavigation(
        val subNodes: List<TopicApiModel>
    ) : TopicNavigationAction()

    @Keep
    data class ArticleNavigation(
        val articleKey: String
    ) : TopicNavigationAction()

    /**
     * The picker may be null, but subNodes is always supplied as the list of child topics.
     */
    @Keep
    data class SubCategoryNavigation(
        val picker: PickerApiModel?,
        val subNodes: List<TopicApiModel>
    ) : TopicNavigationAction()

    @Keep
    data class ChatBotNavigation(
        val chatFlowKey: String
    ) : TopicNavigationAction()

    @Keep
    data class DeepLinkNavigation(
        val deeplink: String
    ) : TopicNavigationAction()

    @Keep
    data object NoNavigation : TopicNavigationAction()
}
