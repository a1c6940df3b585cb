/*
 * Shows one existing vault and the actions it allows. The view model fetches the position for a
 * vault id and publishes it or a failure flag. The node reloads it in every onResume, so coming
 * back from a top-up shows fresh amounts. The screen lists invested amount, return, yield, end, a
 * pending note and the deposit timeline. It pushes the composition, a top-up amount step or the
 * sell overview onto the modal stack, the last two only where the position's flags allow.
 */
package de.lanrovo.savingsvault.presentation.position

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.savingsvault.data.SavingsVaultRepository
import de.lanrovo.savingsvault.data.model.SavingsVaultPositionApiModel
import de.lanrovo.savingsvault.di.savingsVaultComponent
import de.lanrovo.savingsvault.navigation.SavingsVaultFlowType
import de.lanrovo.savingsvault.presentation.SavingsVaultRootNode
import de.lanrovo.savingsvault.presentation.amount.SavingsVaultAmountFlowEvent
import de.lanrovo.savingsvault.presentation.euros
import de.lanrovo.savingsvault.presentation.percent
import de.lanrovo.savingsvault.presentation.summary.model.SavingsVaultSummaryArgs
import de.lanrovo.savingsvault.publicapi.navigation.SavingsVaultPositionArgs
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class SavingsVaultPositionViewModel @Inject constructor(private val repository: SavingsVaultRepository) : BaseViewModel() {

    /**
     * position null with failed false is the loading state.
     */
    data class UiModel(val position: SavingsVaultPositionApiModel? = null, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())

    val uiModel: Observable<UiModel> = state

    fun load(vaultId: String) {
        // Each result replaces the whole state, so a successful reload clears an earlier failure.
        // During a reload the last position stays on screen until the new one arrives, because the
        // state is not reset first.
        repository.getPosition(vaultId).observe({ state.onNext(UiModel(it)) }, { state.onNext(UiModel(failed = true)) })
    }
}

/**
 * One vault: what is invested and what it returns at its end, its yield and the history of its deposits. It is
 * topped up or sold from here, as far as the vault allows.
 */
class SavingsVaultPositionNode(
    context: NodeContext,
    private val args: SavingsVaultPositionArgs,
    private val modalStack: ModalStack<SavingsVaultRootNode.Target>,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[SavingsVaultPositionViewModel::class.java] }

    override fun onCreate() {
        savingsVaultComponent().inject(this)
        // No load here; it is left to onResume so it repeats on every return and not only once.
        super.onCreate()
    }

    override fun onResume() {
        // Again after a top-up, which returns here.
        viewModel.load(args.vaultId)
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(SavingsVaultPositionViewModel.UiModel())
        val position = uiModel.position
        when {
            // failed is checked before position, which is also null after a failure.
            uiModel.failed -> FeatureScreen(stringResource(R.string.savings_vault_title), modifier, onBack = { modalStack.pop() }) {
                FeatureError(stringResource(R.string.feature_error_generic))
            }
            position == null -> FeatureLoading(modifier)
            else -> FeatureScreen(position.name, modifier, onBack = { modalStack.pop() }) {
                FeatureText(stringResource(R.string.savings_vault_invested, position.investedAmount.amount.euros()))
                FeatureText(stringResource(R.string.savings_vault_total_return, position.returnAmount.amount.euros()))
                FeatureText(stringResource(R.string.savings_vault_package, position.yield.percent()))
                // The end is shown by its toString, unlike the MM/yyyy format of the overview and
                // selector screens.
                FeatureText(stringResource(R.string.savings_vault_until, position.endDate.toString()))
                // Only the pending buy status adds a note; every other status shows nothing extra.
                if (position.vaultStatus == SavingsVaultPositionApiModel.VaultStatusApiModel.BUY_ORDER_PENDING) {
                    FeatureText(stringResource(R.string.savings_vault_pending))
                }
                // The when is used as a value with no else, so it has to cover every timeline
                // kind; a new kind needs its own string here before this compiles.
                position.timeline.forEach { entry ->
                    val kind = when (entry) {
                        is SavingsVaultPositionApiModel.TimelineApiModel.Initial -> R.string.savings_vault_timeline_initial
                        is SavingsVaultPositionApiModel.TimelineApiModel.TopUp -> R.string.savings_vault_timeline_top_up
                    }
                    // Each row shows the amount invested by that entry, with its date as subtitle.
                    FeatureRow(stringResource(kind, entry.investedAmount.amount.euros()), subtitle = entry.date.toString())
                }
                FeatureLink(stringResource(R.string.savings_vault_composition)) {
                    // Same composition target as the package overview, keyed by the fund's ISIN.
                    modalStack.push(SavingsVaultRootNode.Target.Composition(position.underlyingIsin, 0))
                }
                // The top-up reuses the amount step with a Topup flow type that carries both the
                // package and this vault's id. That way the summary after it knows to return to a
                // vault instead of opening a new one.
                if (position.isTopUpAllowed) {
                    FeatureButton(stringResource(R.string.savings_vault_top_up)) {
                        modalStack.push(
                            SavingsVaultRootNode.Target.OrderAmountFlow(
                                SavingsVaultFlowType.Buy.Topup(position.packageId, position.vaultId),
                                SavingsVaultAmountFlowEvent.Amount,
                            ),
                        )
                    }
                }
                // Selling passes the whole invested amount as the amount of the summary args, with
                // a Cancel flow type for this vault.
                if (position.isCancelAllowed) {
                    FeatureButton(stringResource(R.string.savings_vault_sell)) {
                        modalStack.push(
                            SavingsVaultRootNode.Target.SavingsVaultSellOverview(
                                SavingsVaultSummaryArgs(SavingsVaultFlowType.Sell.Cancel(position.vaultId), position.investedAmount.amount),
                            ),
                        )
                    }
                }
            }
        }
    }
}
