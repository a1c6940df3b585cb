/*
 * Shows the registration's tax residencies and lets the user add countries or enter tax ids. The
 * node owns a modal stack whose base target is the list. AddCountry is pushed on top, and each of
 * its callbacks pops it and then feeds the outcome into TaxResidencyListViewModel. That view model
 * keeps the UI model in a BehaviorSubject that starts empty and is refilled from GetTaxResidencies
 * on every resume. Taps on a residency or on continue go out to the caller through onEvent.
 */
package de.lanrovo.onboarding.v2.impl.taxresidency.presentation.list

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.domain.interactor.registration.taxresedencies.GetTaxResidencies
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.mlp.ModalElements
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.node
import de.lanrovo.onboarding.v2.impl.di.onboardingComponent
import de.lanrovo.onboarding.v2.impl.taxresidency.navigation.TaxResidencyEvent
import de.lanrovo.onboarding.v2.impl.taxresidency.presentation.tin.AddTaxResidencyRootNode
import de.lanrovo.onboarding.v2.impl.taxresidency.presentation.tin.entertin.EnterTinArgs
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The tax residencies of the registration.
 */
class TaxResidencyListViewModel @Inject constructor(private val getTaxResidencies: GetTaxResidencies) : BaseViewModel() {

    /**
     * fatcaBlocked shows the FATCA notice below the list; only onFatcaCountryChosen sets it.
     */
    data class UiModel(val residencies: List<TaxResidency> = emptyList(), val fatcaBlocked: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())

    val uiModel: Observable<UiModel> = state

    /**
     * Replaces the list and keeps fatcaBlocked as it is.
     */
    fun load() = getTaxResidencies().observe { state.onNext(state.value!!.copy(residencies = it)) }

    /**
     * Builds a fresh model, so the list from the add flow replaces the old one and fatcaBlocked
     * goes back to false.
     */
    fun onResidencies(residencies: List<TaxResidency>) = state.onNext(UiModel(residencies))

    /**
     * A FATCA-relevant country (such as the US) cannot be added here.
     */
    fun onFatcaCountryChosen() = state.onNext(state.value!!.copy(fatcaBlocked = true))
}

/**
 * The tax residencies, each with its tax id; countries are added through the country search.
 */
class TaxResidencyListNode(
    context: NodeContext,
    private val onEvent: (TaxResidencyEvent) -> Unit,
    private val back: () -> Unit,
    private val modalStack: ModalStack<Target> = ModalStack(Target.Residencies, context.savedState),
) : NavigationNode<TaxResidencyListNode.Target>(context, modalStack) {

    /**
     * Parcelable because the stack is built on the node's saved state.
     */
    sealed class Target : Parcelable {
        @Parcelize
        data object Residencies : Target()

        @Parcelize
        data object AddCountry : Target()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[TaxResidencyListViewModel::class.java] }

    override fun onCreate() {
        // Injection has to come first, because the lazy viewModel reads viewModelFactory on first
        // use.
        onboardingComponent(interop.activity).inject(this)
        super.onCreate()
    }

    override fun onResume() {
        // Reloads on every resume, so residencies changed elsewhere show up when the node is
        // resumed.
        viewModel.load()
    }

    override fun resolve(target: Target, context: NodeContext): NavNode = when (target) {
        Target.Residencies -> node(context) { modifier -> ListScreen(modifier) }
        // Each exit pops the modal first and then updates the list. result replaces the
        // residencies, backWithUs shows the FATCA notice, and back only pops.
        Target.AddCountry -> AddTaxResidencyRootNode(
            nodeContext = context,
            selectedRegion = null,
            result = { residencies ->
                modalStack.pop()
                viewModel.onResidencies(residencies)
            },
            backWithUs = {
                modalStack.pop()
                viewModel.onFatcaCountryChosen()
            },
            back = modalStack::pop,
        )
    }

    @Composable
    private fun ListScreen(modifier: Modifier) {
        // Starts from an empty model until the first value arrives.
        val uiModel by viewModel.uiModel.subscribeAsState(TaxResidencyListViewModel.UiModel())
        FeatureScreen(
            title = stringResource(R.string.onboarding_tax_residencies_title),
            subtitle = stringResource(R.string.onboarding_tax_residencies_subtitle),
            modifier = modifier,
            onBack = back,
        ) {
            // A row without a tax id offers to add one. Tapping any row asks for its tax id with
            // the same region as both previous and new, so EnterTinViewModel deletes nothing
            // before saving, and the id may be skipped.
            uiModel.residencies.forEach { residency ->
                FeatureRow(
                    residency.region.countryName(),
                    subtitle = residency.tin ?: stringResource(R.string.tax_add_tin),
                    onClick = { onEvent(TaxResidencyEvent.EnterTin(EnterTinArgs(residency.region, residency.region, skippable = true))) },
                )
            }
            if (uiModel.fatcaBlocked) FeatureText(stringResource(R.string.onboarding_tax_residencies_fatca))
            FeatureLink(stringResource(R.string.onboarding_tax_residencies_add)) { modalStack.push(Target.AddCountry) }
            // Continue stays disabled until at least one residency is listed.
            FeatureButton(stringResource(R.string.feature_continue), enabled = uiModel.residencies.isNotEmpty()) {
                onEvent(TaxResidencyEvent.Submitted)
            }
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        ModalElements(modalStack, modifier)
    }
}
