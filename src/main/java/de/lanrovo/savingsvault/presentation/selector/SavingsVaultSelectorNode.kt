/*
 * Lists the packages a vault can be opened in and, under each, the customer's vaults in it. The
 * view model fetches the packages from the repository and publishes them or a failure flag. The
 * node reloads in every onResume and leaves navigation to its two callbacks, passing on a package
 * id or a vault id. Back finishes the node itself instead of popping a modal stack.
 */
package de.lanrovo.savingsvault.presentation.selector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.savingsvault.data.SavingsVaultRepository
import de.lanrovo.savingsvault.data.model.SavingsVaultPackageApiModel
import de.lanrovo.savingsvault.di.savingsVaultComponent
import de.lanrovo.savingsvault.presentation.percent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/** The packages a vault can be opened in, each with the customer's vaults in it; null while they load. */
class SavingsVaultSelectorViewModel @Inject constructor(private val repository: SavingsVaultRepository) : BaseViewModel() {

    /**
     * packages null with failed false is the loading state; an empty list is a finished load with
     * nothing to offer.
     */
    data class UiModel(val packages: List<SavingsVaultPackageApiModel>? = null, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())

    val uiModel: Observable<UiModel> = state

    fun load() {
        // Each result replaces the whole state, so a reload after a failure clears the flag once
        // it succeeds.
        repository.getPackages().observe({ state.onNext(UiModel(it)) }, { state.onNext(UiModel(failed = true)) })
    }
}

/**
 * The start of the savings vault flow: a package opens its overview (to open a vault in it), one of the customer's
 * vaults its position.
 */
class SavingsVaultSelectorNode(
    context: NodeContext,
    private val onPackageSelected: (String) -> Unit,
    private val onVaultSelected: (String) -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy because the factory is only injected in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[SavingsVaultSelectorViewModel::class.java] }

    override fun onCreate() {
        savingsVaultComponent().inject(this)
        super.onCreate()
    }

    override fun onResume() {
        // Again on each return: a vault opened or sold in the flow shows here.
        viewModel.load()
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(SavingsVaultSelectorViewModel.UiModel())
        val packages = uiModel.packages
        when {
            // failed is checked before packages, which is also null after a failure.
            uiModel.failed -> FeatureScreen(stringResource(R.string.savings_vault_title), modifier, onBack = { finish() }) {
                FeatureError(stringResource(R.string.feature_error_generic))
            }
            packages == null -> FeatureLoading(modifier)
            else -> FeatureScreen(stringResource(R.string.savings_vault_title), modifier, onBack = { finish() }) {
                // Each package row is followed directly by the rows of its vaults, so vaults
                // appear grouped under their package.
                packages.forEach { vaultPackage ->
                    FeatureRow(
                        stringResource(R.string.savings_vault_package, vaultPackage.yield.percent()),
                        subtitle = stringResource(R.string.savings_vault_until, vaultPackage.endDate.date.yearMonth()),
                    ) { onPackageSelected(vaultPackage.id) }
                    // A null vaultIds counts as no vaults. Vaults are numbered from 1 within their
                    // package, so the second one shows 2 next to the package yield, since a vault
                    // here carries nothing but its id.
                    vaultPackage.vaultIds.orEmpty().forEachIndexed { index, vaultId ->
                        FeatureRow(stringResource(R.string.savings_vault_your_vault, index + 1, vaultPackage.yield.percent())) {
                            onVaultSelected(vaultId)
                        }
                    }
                }
                // The hint only shows after a successful load that returned no packages, when the
                // loop above drew nothing.
                if (packages.isEmpty()) FeatureText(stringResource(R.string.savings_vault_none))
            }
        }
    }
}

/**
 * Same MM/yyyy format with Locale.ROOT as the package overview, so both screens show the end
 * alike.
 */
private fun java.util.Date.yearMonth(): String = java.text.SimpleDateFormat("MM/yyyy", java.util.Locale.ROOT).format(this)
