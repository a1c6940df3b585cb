/*
 * Defines the outputs a screen reads from the order manager and the two kinds of cell that the
 * savings plan list can hold.
 */
package de.lanrovo.presentation.viewmodels.orders.manager

import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.orders.WarningMessageViewState
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModel
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

interface OrderManagerViewModelContract {

    val output: Output

    interface Output {
        fun savingsPlans(): Observable<List<SavingsPlanCellType>>
        fun orderList(): Observable<List<OrdersListItem>>
        fun savingsPlanDescription(): Observable<Optional<Text>>
        fun savingsPlanWarningMessage(): Observable<WarningMessageViewState>
    }

    /**
     * A list holds one SavingsPlan cell per plan; OrderManagerViewModel adds ExecutionExplanation
     * at most once, right after the last plan that is due now or overdue.
     */
    sealed class SavingsPlanCellType {
        data class SavingsPlan(val id: String, val viewModel: SavingsPlanViewModel) : SavingsPlanCellType()
        object ExecutionExplanation : SavingsPlanCellType()
    }

}
