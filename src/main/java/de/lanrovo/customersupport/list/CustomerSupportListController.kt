/*
 * Epoxy controller for the support topic list. It draws a header from the strings given at
 * construction, then one row per item. Changing items triggers a rebuild. Each row sends its click
 * to whatever listener is set on the controller at the moment of the click.
 */
package de.lanrovo.customersupport.list

import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.customersupport.CustomerSupportHeaderItemModel_
import de.lanrovo.customersupport.CustomerSupportScreen

internal class CustomerSupportListController(
    private val header: String,
    private val description: String
) : TREpoxyController() {

    /**
     * This is read only when a row is clicked, so it may be set before or after items. If it is
     * null, clicks are ignored.
     */
    var onItemClickListener: CustomerSupportListItemModel.OnItemClickedListener? = null
    var items: List<CustomerSupportScreen.CustomerSupportItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        CustomerSupportHeaderItemModel_()
            .id("header")
            .header(header)
            .description(description)
            .addTo(this)

        // Row ids come from the position, so a row's id follows its index rather than its content.
        items.forEachIndexed { index, item ->
            CustomerSupportListItemModel_()
                .id("topic", index.toLong())
                .title(item.title)
                .action(item.action)
                .itemClickListener(object : CustomerSupportListItemModel.OnItemClickedListener {
                    override fun onItemClicked(
                        action: CustomerSupportScreen,
                        title: String
                    ) {
                        // Forwards the item's own title, not the one passed back by the model
                        onItemClickListener?.onItemClicked(action, item.title)
                    }
                })
                .addTo(this)
        }
    }
}
