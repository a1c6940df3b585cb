/*
 * Collects the amount of a savings vault buy and decides the next step of the flow. The view model
 * keeps one UiModel in a BehaviorSubject. load() fills in the customer's cash, and next() parses
 * the typed text and sets or clears the invalid flag. next() then returns either a top-up of the
 * shortfall or the amount itself. The node injects itself in onCreate before the view model is
 * first touched, shows the cash and the field, and passes any event from next() to onEvent.
 */
package de.lanrovo.savingsvault.presentation.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.domain.interactor.portfolio.GetTotalCashUseCase
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.savingsvault.di.savingsVaultComponent
import de.lanrovo.savingsvault.navigation.SavingsVaultFlowType
import de.lanrovo.savingsvault.presentation.euros
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The amount of a buy order, paid from the customer's cash: an amount above the cash asks for a top-up of the
 * difference first.
 */
class SavingsVaultAmountViewModel @Inject constructor(private val getTotalCash: GetTotalCashUseCase) : BaseViewModel() {

    /**
     * cash stays null until the cash use case emits; invalid drives the error line under the
     * field.
     */
    data class UiModel(val cash: BigDecimal? = null, val invalid: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())

    val uiModel: Observable<UiModel> = state

    fun load() {
        // Each emission copies the latest state, so an invalid flag already set survives a cash
        // update.
        getTotalCash().observe { cash -> state.onNext(state.value!!.copy(cash = cash)) }
    }

    /** The event that [input] leads to, or null (shown as invalid) when it is no positive amount. */
    fun next(input: String): SavingsVaultAmountFlowEvent? {
        // A comma counts as the decimal point, so " 12,50" becomes 12.50; "1.000,50" turns into
        // "1.000.50", which fails to parse and is shown as invalid.
        val amount = input.trim().replace(',', '.').toBigDecimalOrNull()
        // Zero and negative amounts are rejected just like text that does not parse.
        if (amount == null || amount.signum() <= 0) {
            state.onNext(state.value!!.copy(invalid = true))
            return null
        }
        state.onNext(state.value!!.copy(invalid = false))
        // Until cash has loaded it counts as zero, so any amount then leads to a top-up of the
        // whole amount.
        val cash = state.value!!.cash ?: BigDecimal.ZERO
        // BigDecimal comparison ignores scale. Cash 300.00 with amount 500 gives TopUp(200.00),
        // while amount 300 equals the cash and goes on as SavingsVaultNextClicked(300).
        return if (amount > cash) {
            SavingsVaultAmountFlowEvent.TopUp(amount.subtract(cash))
        } else {
            SavingsVaultAmountFlowEvent.SavingsVaultNextClicked(amount)
        }
    }
}

/** Asks for the amount of a deposit into a new vault or of a top-up of one; [onEvent] takes the flow on. */
class SavingsVaultAmountFlowNode(
    private val flowType: SavingsVaultFlowType.Buy,
    context: NodeContext,
    private val onEvent: (SavingsVaultAmountFlowEvent) -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy because viewModelFactory is only set by the inject call in onCreate; creating the view
     * model earlier would hit an uninitialized lateinit.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[SavingsVaultAmountViewModel::class.java] }
    /**
     * The raw field text lives in the node as Compose state; only next() interprets it.
     */
    private var amount by mutableStateOf("")

    override fun onCreate() {
        // Injection has to come before viewModel.load(), which first creates the view model
        // through the injected factory.
        savingsVaultComponent().inject(this)
        super.onCreate()
        viewModel.load()
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(SavingsVaultAmountViewModel.UiModel())
        // Only the title differs between a top-up and a new deposit; the amount logic is the same
        // for both.
        val title = if (flowType is SavingsVaultFlowType.Buy.Topup) R.string.savings_vault_top_up else R.string.savings_vault_invest
        FeatureScreen(stringResource(title), modifier) {
            uiModel.cash?.let { FeatureText(stringResource(R.string.savings_vault_cash, it.euros())) }
            FeatureLink(stringResource(R.string.savings_vault_cash_breakdown)) { onEvent(SavingsVaultAmountFlowEvent.CashBreakdown) }
            FeatureTextField(amount, { amount = it }, stringResource(R.string.savings_vault_amount), keyboardType = KeyboardType.Decimal)
            if (uiModel.invalid) FeatureError(stringResource(R.string.savings_vault_amount_invalid))
            // A null from next() means invalid input, so nothing reaches onEvent.
            FeatureButton(stringResource(R.string.savings_vault_next)) { viewModel.next(amount)?.let(onEvent) }
        }
    }
}
