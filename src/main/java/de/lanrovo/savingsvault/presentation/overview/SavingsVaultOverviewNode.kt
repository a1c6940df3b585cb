/*
 * Shows one savings vault package before a vault is opened in it. The view model loads the
 * package's overview once from the repository and publishes either the overview or a failure flag
 * through a BehaviorSubject. The node injects itself, starts that load in onCreate and renders an
 * error, a loading state or the details. From the details it pushes the fund composition or the
 * amount step of a new deposit onto the shared modal stack.
 */
package de.lanrovo.savingsvault.presentation.overview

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
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.savingsvault.data.SavingsVaultRepository
import de.lanrovo.savingsvault.data.model.SavingsVaultOverviewApiModel
import de.lanrovo.savingsvault.di.savingsVaultComponent
import de.lanrovo.savingsvault.navigation.SavingsVaultFlowType
import de.lanrovo.savingsvault.presentation.SavingsVaultRootNode
import de.lanrovo.savingsvault.presentation.amount.SavingsVaultAmountFlowEvent
import de.lanrovo.savingsvault.presentation.percent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class SavingsVaultOverviewViewModel @Inject constructor(private val repository: SavingsVaultRepository) : BaseViewModel() {

    /**
     * overview null with failed false is the loading state.
     */
    data class UiModel(val overview: SavingsVaultOverviewApiModel? = null, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())

    val uiModel: Observable<UiModel> = state

    fun load(packageId: String) {
        // Each result builds a fresh UiModel and does not copy the old one, so a success clears
        // any earlier failed flag and a failure drops any overview.
        repository.getOverview(packageId).observe({ state.onNext(UiModel(it)) }, { state.onNext(UiModel(failed = true)) })
    }
}

/**
 * A package: its name, yield, end and underlying fund, whose composition it opens; investing starts the amount of a
 * new vault in it.
 */
class SavingsVaultOverviewNode(
    context: NodeContext,
    private val packageId: String,
    private val modalStack: ModalStack<SavingsVaultRootNode.Target>,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy because the factory is only injected in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[SavingsVaultOverviewViewModel::class.java] }

    override fun onCreate() {
        savingsVaultComponent().inject(this)
        super.onCreate()
        // Loaded once per creation; the position and selector screens, in contrast, reload in
        // onResume.
        viewModel.load(packageId)
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(SavingsVaultOverviewViewModel.UiModel())
        val overview = uiModel.overview
        // failed is checked first, because overview is also null after a failure and would
        // otherwise show loading forever.
        when {
            // Back pops this screen off the modal stack, both on error and on the details.
            uiModel.failed -> FeatureScreen(stringResource(R.string.savings_vault_title), modifier, onBack = { modalStack.pop() }) {
                FeatureError(stringResource(R.string.feature_error_generic))
            }
            overview == null -> FeatureLoading(modifier)
            else -> FeatureScreen(overview.name, modifier, onBack = { modalStack.pop() }) {
                FeatureText(stringResource(R.string.savings_vault_package, overview.yield.percent()))
                FeatureText(stringResource(R.string.savings_vault_until, overview.endDate.date.let {
                    // Only month and four-digit year of the end are shown, as MM/yyyy, with
                    // Locale.ROOT so the text does not depend on the device locale.
                    java.text.SimpleDateFormat("MM/yyyy", java.util.Locale.ROOT).format(it)
                }))
                FeatureLink(stringResource(R.string.savings_vault_composition)) {
                    // Opens the composition of the underlying fund by its ISIN, through the same
                    // target the position screen uses.
                    modalStack.push(SavingsVaultRootNode.Target.Composition(overview.underlyingIsin, 0))
                }
                FeatureButton(stringResource(R.string.savings_vault_invest)) {
                    // Starts the amount step as a Deposit into this package with no vault id yet;
                    // since it is not a Topup, the amount screen shows the invest title.
                    modalStack.push(
                        SavingsVaultRootNode.Target.OrderAmountFlow(
                            SavingsVaultFlowType.Buy.Deposit(overview.packageId),
                            SavingsVaultAmountFlowEvent.Amount,
                        ),
                    )
                }
            }
        }
    }
}
