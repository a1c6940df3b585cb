/*
 * Shows what selling a vault early costs and places the sale. The view model loads the sell
 * overview for the id in the args and keeps it in a BehaviorSubject with sending and failed flags.
 * sell() sends the order and, on success, emits one Consumable on a PublishSubject. The node
 * subscribes to that in onCreate and then puts the package selector at the root of the modal
 * stack.
 */
package de.lanrovo.savingsvault.presentation.sell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.savingsvault.data.SavingsVaultRepository
import de.lanrovo.savingsvault.data.model.SavingsVaultSellOverviewApiModel
import de.lanrovo.savingsvault.di.savingsVaultComponent
import de.lanrovo.savingsvault.navigation.SavingsVaultFlowType
import de.lanrovo.savingsvault.presentation.SavingsVaultRootNode
import de.lanrovo.savingsvault.presentation.euros
import de.lanrovo.savingsvault.presentation.summary.model.SavingsVaultSummaryArgs
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class SavingsVaultSellViewModel @Inject constructor(private val repository: SavingsVaultRepository) : BaseViewModel() {

    /**
     * overview null with failed false is loading. failed with an overview means the sale itself
     * failed, so the details stay shown along with the error.
     */
    data class UiModel(val overview: SavingsVaultSellOverviewApiModel? = null, val sending: Boolean = false, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())
    /**
     * A PublishSubject holds no value, so a sale event is only seen by subscribers that are
     * already there when it is emitted.
     */
    private val sold = PublishSubject.create<Consumable<Unit>>()

    val uiModel: Observable<UiModel> = state
    val vaultSold: Observable<Consumable<Unit>> = sold

    fun load(vaultId: String) {
        repository.getSellOverview(vaultId).observe({ state.onNext(UiModel(it)) }, { state.onNext(UiModel(failed = true)) })
    }

    fun sell(flowType: SavingsVaultFlowType.Sell) {
        // Does nothing before the overview has loaded; the overview also supplies the name sent
        // with the sale.
        val overview = state.value?.overview ?: return
        // sending disables the button, so a second tap cannot send a second sale while one is
        // running.
        state.onNext(UiModel(overview, sending = true))
        // On success the state stays in sending, so the button stays disabled until the node
        // navigates away. On failure sending is cleared and failed is set, which enables the
        // button again for a retry.
        repository.sell(flowType, overview.name).observe(
            { sold.onNext(Consumable(Unit)) },
            { state.onNext(UiModel(overview, failed = true)) },
        )
    }
}

/**
 * Selling a vault before its end: what was invested, the fee of selling early and the fund units it holds. Once
 * sold, the flow starts over at the packages.
 */
class SavingsVaultSellOverviewNode(
    context: NodeContext,
    private val args: SavingsVaultSummaryArgs,
    private val modalStack: ModalStack<SavingsVaultRootNode.Target>,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[SavingsVaultSellViewModel::class.java] }

    override fun onCreate() {
        savingsVaultComponent().inject(this)
        super.onCreate()
        // Loaded once on creation, with the flow type's id as the key.
        viewModel.load(args.flowType.id)
        // Subscribed in onCreate, before any sale can be sent, so the event from sell() is not
        // missed.
        viewModel.vaultSold.consume { modalStack.replaceRoot(SavingsVaultRootNode.Target.Selector) }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(SavingsVaultSellViewModel.UiModel())
        val overview = uiModel.overview
        // Loading only while neither an overview nor a failure exists. A failed load shows the
        // screen with the fallback title and the error, but no button.
        if (overview == null && !uiModel.failed) {
            FeatureLoading(modifier)
            return
        }
        FeatureScreen(overview?.name ?: stringResource(R.string.savings_vault_title), modifier, onBack = { modalStack.pop() }) {
            if (overview != null) {
                FeatureText(stringResource(R.string.savings_vault_invested, overview.investedAmount.euros()))
                FeatureText(stringResource(R.string.savings_vault_fee, overview.fee.euros()))
                // Each instrument shows its unit count in plain notation, without exponent, next
                // to its ISIN.
                overview.instruments.forEach { FeatureText(stringResource(R.string.savings_vault_units, it.size.toPlainString(), it.isin)) }
            }
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            if (overview != null) {
                FeatureButton(stringResource(R.string.savings_vault_sell), enabled = !uiModel.sending) {
                    // The cast needs args.flowType to be a Sell; any other flow type throws a
                    // ClassCastException here.
                    viewModel.sell(args.flowType as SavingsVaultFlowType.Sell)
                }
            }
        }
    }
}
