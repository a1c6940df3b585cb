/*
 * Builds the help list as a header, then one row per article, then a contact row, always in that
 * order. Assigning items stores the list and asks Epoxy for a rebuild. The two listener fields are
 * read only when a row is clicked, so they can be set before or after items without a rebuild.
 */
package de.lanrovo.customersupport.articles

import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.customersupport.CustomerSupportArticle
import de.lanrovo.customersupport.CustomerSupportHeaderItemModel_

class CustomerSupportArticlesController(
    private val header: String,
    private val description: String
) : TREpoxyController() {
    var items: List<CustomerSupportArticle> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }
    var onItemClickListener: CustomerSupportArticleItemModel.OnItemClickedListener? = null
    var onContactClickListener: CustomerSupportContactItemModel.OnContactClickedListener? = null
    override fun buildModels() {
        CustomerSupportHeaderItemModel_()
            .id("header")
            .header(header)
            .description(description)
            .addIf(true, this)

        items.forEachIndexed { index, article ->
            CustomerSupportArticleItemModel_()
                .id("article", index.toLong())
                .title(article.title)
                .url(article.url)
                .answer(article.answer)
                .itemClickListener(object : CustomerSupportArticleItemModel.OnItemClickedListener {
                    override fun onItemClicked(url: String) {
                        // Forwards the article's own url instead of the url argument. With no
                        // listener set, the click is dropped.
                        onItemClickListener?.onItemClicked(article.url)
                    }
                })
                .addIf(true, this)
        }

        CustomerSupportContactItemModel_()
            .id("contact")
            .dividerVisible(items.isNotEmpty())
            .contactClickListener(object : CustomerSupportContactItemModel.OnContactClickedListener {
                override fun onContactClicked() {
                    onContactClickListener?.onContactClicked()
                }
            })
            .addIf(true, this)
    }
}
