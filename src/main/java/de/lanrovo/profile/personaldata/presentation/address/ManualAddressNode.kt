/*
 * Hosts the shared manual address form for the profile, driven by ProfileManualAddressViewModel.
 * On creation it injects itself, fills the form with the stored address, and listens for the
 * country search result and for the view model's submitted event. Picking a country is handed to
 * the parent through onPickCountry. The result comes back as CountrySearchResult and is written
 * into the form.
 */
package de.lanrovo.profile.personaldata.presentation.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.addressinput.presentation.manual.ManualAddressResults
import de.lanrovo.addressinput.presentation.manual.ManualAddressView
import de.lanrovo.addressinput.presentation.manual.ManualAddressViewModel
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.observeResult
import de.lanrovo.profile.personaldata.di.personalDataComponent
import javax.inject.Inject

/**
 * The customer's address, to be changed; the country is picked in the country search, whose
 * result comes back here.
 */
class ManualAddressNode(
    context: NodeContext,
    private val userAddress: UserAddress,
    private val onPickCountry: (Region) -> Unit,
    private val navigateBack: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        // setAddress runs once per node instance, on first access to viewModel, so the stored
        // address is loaded before any country result is applied.
        ViewModelProvider(this, viewModelFactory)[ProfileManualAddressViewModel::class.java].also { it.setAddress(userAddress) }
    }

    override fun onCreate() {
        personalDataComponent().inject(this)
        super.onCreate()
        // Only the region of the search result is passed on, and it replaces the form's country.
        observe(observeResult(ManualAddressResults.CountrySearchResult)) { viewModel.onCountrySelected(it.region) }
        // A submitted address ends the screen the same way back does.
        viewModel.submitted.consume { navigateBack() }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // An empty UiModel is shown until the view model first emits.
        val uiModel by viewModel.uiModel.subscribeAsState(ManualAddressViewModel.UiModel())
        ManualAddressView(
            uiModel = uiModel,
            viewModel = viewModel,
            modifier = modifier,
            onBack = navigateBack,
            onCountryClicked = { onPickCountry(uiModel.country ?: userAddress.country) },
        )
    }
}
