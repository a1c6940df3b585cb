/*
 * Shows the order of a deposit or top-up for a given amount and places it. The view model loads
 * the summary for the flow's id and amount and keeps it in a BehaviorSubject with sending and
 * failed flags. confirm() sends the buy and emits the returned vault id once on a PublishSubject.
 * The node handles that event in onCreate: a top-up pops back, while a new deposit replaces this
 * screen with that vault's position.
 */
package de.lanrovo.savingsvault.presentation.summary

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
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.savingsvault.data.SavingsVaultRepository
import de.lanrovo.savingsvault.data.model.SavingsVaultSummaryApiModel
import de.lanrovo.savingsvault.di.savingsVaultComponent
import de.lanrovo.savingsvault.navigation.SavingsVaultFlowType
import de.lanrovo.savingsvault.presentation.SavingsVaultRootNode
import de.lanrovo.savingsvault.presentation.euros
import de.lanrovo.savingsvault.presentation.percent
import de.lanrovo.savingsvault.presentation.summary.model.SavingsVaultSummaryArgs
import de.lanrovo.savingsvault.publicapi.navigation.SavingsVaultPositionArgs
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class SavingsVaultSummaryViewModel @Inject constructor(private val repository: SavingsVaultRepository) : BaseViewModel() {

    /**
     * summary null with failed false is loading; failed with a summary means the order failed and
     * the details stay on screen.
     */
    data class UiModel(val summary: SavingsVaultSummaryApiModel? = null, val sending: Boolean = false, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())
    private val ordered = PublishSubject.create<Consumable<String>>()

    val uiModel: Observable<UiModel> = state

    /** The vault that holds the amount, once the order is placed. */
    val vaultOrdered: Observable<Consumable<String>> = ordered

    fun load(args: SavingsVaultSummaryArgs) {
        // Each result replaces the whole state, so a failure drops any summary and a success
        // clears the failed flag.
        repository.getSummary(args.flowType.id, args.amount).observe({ state.onNext(UiModel(it)) }, { state.onNext(UiModel(failed = true)) })
    }

    fun confirm(args: SavingsVaultSummaryArgs) {
        // Ignored before the summary loads; the summary's name goes along with the order.
        val summary = state.value?.summary ?: return
        // sending disables the confirm button while the order is in flight.
        state.onNext(UiModel(summary, sending = true))
        // The cast needs a Buy flow type; args carrying a Sell throw a ClassCastException here.
        repository.buy(args.flowType as SavingsVaultFlowType.Buy, args.amount, summary.name).observe(
            { vaultId ->
                state.onNext(UiModel(summary))
                // The state is first reset to the plain summary, which clears sending. Only then
                // is the vault id emitted for navigation.
                ordered.onNext(Consumable(vaultId))
            },
            { state.onNext(UiModel(summary, failed = true)) },
        )
    }
}

/**
 * The order of a deposit or top-up: the package, its yield, fee, end and expected return for the amount, and the
 * fund it invests in. Confirming places it; a new vault then shows its position, a top-up goes back to the vault's.
 */
class SavingsVaultSummaryNode(
    context: NodeContext,
    private val args: SavingsVaultSummaryArgs,
    private val modalStack: ModalStack<SavingsVaultRootNode.Target>,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[SavingsVaultSummaryViewModel::class.java] }

    override fun onCreate() {
        savingsVaultComponent().inject(this)
        super.onCreate()
        viewModel.load(args)
        // Subscribed before any confirm can run, so the PublishSubject's single vault id event is
        // not missed.
        viewModel.vaultOrdered.consume { vaultId ->
            if (args.flowType is SavingsVaultFlowType.Buy.Topup) {
                // A top-up only pops, since its vault already exists; the position screen reloads
                // in its onResume when it shows again.
                modalStack.pop()
            } else {
                // A deposit has no vault until the order is placed, so the id returned by buy
                // opens its position in place of this summary.
                modalStack.replaceTop(SavingsVaultRootNode.Target.SavingsVaultPosition(SavingsVaultPositionArgs(vaultId)))
            }
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(SavingsVaultSummaryViewModel.UiModel())
        val summary = uiModel.summary
        // Loading only while neither a summary nor a failure exists; a failed load shows the
        // fallback title with the error and no button.
        if (summary == null && !uiModel.failed) {
            FeatureLoading(modifier)
            return
        }
        FeatureScreen(summary?.name ?: stringResource(R.string.savings_vault_title), modifier, onBack = { modalStack.pop() }) {
            if (summary != null) {
                // The amount comes from the args, the same value sent with load and with buy, and
                // not from the summary.
                FeatureText(stringResource(R.string.savings_vault_order_amount, args.amount.euros()))
                FeatureText(stringResource(R.string.savings_vault_package, summary.yield.percent()))
                FeatureText(stringResource(R.string.savings_vault_fee, summary.fee.euros()))
                // The end is shown by its toString here, as on the position screen.
                FeatureText(stringResource(R.string.savings_vault_until, summary.endDate.toString()))
                FeatureText(stringResource(R.string.savings_vault_total_return, summary.totalReturn.euros()))
                // Each instrument is shown with the title and subtitle exactly as the summary
                // gives them.
                summary.instruments.forEach { FeatureRow(it.title, subtitle = it.subtitle) }
            }
            // After a failed confirm the error shows below the details, and the button stays so
            // the order can be tried again.
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            if (summary != null) {
                FeatureButton(stringResource(R.string.savings_vault_confirm), enabled = !uiModel.sending) { viewModel.confirm(args) }
            }
        }
    }
}
