/*
 * Builds the order manager list as Epoxy models from four pieces of state that the caller sets:
 * savings plan cells, an optional warning message, an optional savings plan description and the
 * order list items. Each of these setters stores the value and calls requestModelBuild, so
 * buildModels always reads the current value of all four. The section order is fixed: first the
 * savings plan block, then the add-plan card, then the orders. Taps go out through the callback
 * properties, which do nothing until the caller replaces them.
 */
package de.lanrovo.app.ui.home.orders.controller

import android.view.View
import de.lanrovo.app.R
import de.lanrovo.app.ui.home.orders.controller.entries.AddSavingsPlanCardEpoxyModel_
import de.lanrovo.app.ui.home.orders.controller.entries.AddSavingsPlanCellEpoxyModel_
import de.lanrovo.app.ui.home.orders.controller.entries.PartialShareDisclaimerEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.HeaderTitleEpoxyModel_
import de.lanrovo.app.ui.views.epoxy.SpannableMessageCellEpoxyModel_
import de.lanrovo.app.ui.views.orders.OpenOrderCellEntryEpoxyModel_
import de.lanrovo.app.ui.views.savingsplans.ExecutionExplanationEpoxyModel_
import de.lanrovo.app.ui.views.savingsplans.SavingsPlanEpoxyModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.orders.manager.OrderManagerViewModelContract.SavingsPlanCellType
import de.lanrovo.presentation.viewmodels.orders.manager.OrderManagerViewModelContract.SavingsPlanCellType.ExecutionExplanation
import de.lanrovo.presentation.viewmodels.orders.manager.OrderManagerViewModelContract.SavingsPlanCellType.SavingsPlan
import de.lanrovo.presentation.viewmodels.orders.manager.OrdersListItem
import de.lanrovo.savingsplans.ui.listmodels.DividerEpoxyModel_
import java.util.Optional
import javax.inject.Inject

class OrderManagerController @Inject constructor(
) : TREpoxyController() {

    /**
     * A non-null warning alone is enough to show the savings plan section, even when
     * savingsPlansCells is empty.
     */
    var savingsPlansWarningMessage: CharSequence? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var savingsPlansCells: List<SavingsPlanCellType> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }
    var ordersData: List<OrdersListItem> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }
    var savingsPlanDescription: Optional<Text> = Optional.empty()
        set(value) {
            field = value
            requestModelBuild()
        }

    var onOpenTimelineDetail: (String) -> Unit = {}
    var savingsPlanTapped: (String) -> Unit = {}
    var createSavingsPlanTapped: () -> Unit = {}
    /**
     * This and executionExplanationLearnMoreTapped are passed to the models by value, so a new
     * lambda assigned here takes effect only at the next model build. The other callbacks are
     * wrapped in lambdas that read the property at click time.
     */
    var partialSharesLearnMoreTapped: (Int) -> Unit = {}
    var executionExplanationLearnMoreTapped: (Int) -> Unit = {}

    private fun renderOrders(ordersData: List<OrdersListItem>) {
        // Disclaimers and dividers take the list index as their id, so their ids shift when items
        // are inserted before them. For example, a divider at index 3 gets the id ("divider", 3).
        ordersData.forEachIndexed { index, ordersCellType ->
            when (ordersCellType) {
                is OrdersListItem.Title -> {
                    HeaderTitleEpoxyModel_().apply {
                        // The id comes from the title's string form, so a header with the same
                        // title keeps its id across rebuilds.
                        id("orderCellHeader", ordersCellType.title.toString())
                        title(Text.string(ordersCellType.title))
                    }.addTo(this)
                }
                is OrdersListItem.Order -> {
                    OpenOrderCellEntryEpoxyModel_().apply {
                        // Keying by orderId lets Epoxy match an order's row across rebuilds, even
                        // when the order moves in the list.
                        id("orderManagerEntry", ordersCellType.item.orderId)
                        viewModel(ordersCellType.item.entryContract)
                        onOpenTimelineDetailClickListener { onOpenTimelineDetail(it) }
                    }.addTo(this)
                }
                is OrdersListItem.Disclaimer -> {
                    PartialShareDisclaimerEpoxyModel_().apply {
                        id("partialShareDisclaimer", index.toLong())
                        onLearnMoreClickListener(partialSharesLearnMoreTapped)
                    }.addTo(this)
                }
                is OrdersListItem.Divider -> {
                    DividerEpoxyModel_().apply {
                        id("divider", index.toLong())
                    }.addTo(this)
                }
            }
        }
    }

    private fun renderSavingsPlans(savingsPlans: List<SavingsPlanCellType>) {
        savingsPlans.forEach { savingsPlanCellType ->
            when (savingsPlanCellType) {
                is SavingsPlan -> {
                    SavingsPlanEpoxyModel_().apply {
                        id("savingsPlan", savingsPlanCellType.id)
                        viewModel(savingsPlanCellType.viewModel)
                        onClickListener { savingsPlanTapped(savingsPlanCellType.id) }
                    }.addTo(this)
                }
                // ExecutionExplanation is matched by equality rather than with is, and it always
                // gets the single fixed id "executionExplanation".
                ExecutionExplanation -> {
                    ExecutionExplanationEpoxyModel_().apply {
                        id("executionExplanation")
                        onLearnMoreClickListener(executionExplanationLearnMoreTapped)
                    }.addTo(this)
                }
            }
        }
    }

    override fun buildModels() {
        // Empty cells with a null warning skip the whole block, including the add cell. Empty
        // cells with a warning still show the header, the warning and the add cell.
        if (savingsPlansCells.isNotEmpty() || savingsPlansWarningMessage != null)  {
            HeaderTitleEpoxyModel_().apply {
                id("savingsPlanSectionHeader")
                title(Text.string(R.string.order_manager_savings_plans_header))
            }.addTo(this)

            savingsPlansWarningMessage?.let { message ->
                SpannableMessageCellEpoxyModel_().apply {
                    id("savingsPlanWarningMessage")
                    message(message)
                    colorId(R.color.orange)
                }.addTo(this)
            }

            renderSavingsPlans(savingsPlansCells)

            AddSavingsPlanCellEpoxyModel_().apply {
                id("addSavingsPlanCell")
                onClickListener { createSavingsPlanTapped() }
            }.addTo(this)
        }

        // This card does not depend on the block above, so it can appear next to the add cell;
        // both trigger createSavingsPlanTapped.
        savingsPlanDescription.ifPresent { description ->
            AddSavingsPlanCardEpoxyModel_().apply {
                id("addSavingsPlanCard")
                description(description)
                onClickListener { createSavingsPlanTapped() }
            }.addTo(this)
        }

        // Orders are always rendered after all the savings plan models.
        renderOrders(ordersData)
    }
}
