/*
 * Shows the address search in onboarding and sends the address the user picks back to the node
 * that started this one for a result. In onCreate the node is injected from the onboarding
 * component before anything reads the view model, because its lazy initialiser needs the injected
 * factory. The view model is then started with the preselected street and house number, and each
 * pick is published with setResult before the node navigates back. The view draws the view model's
 * UI model, starting from an empty one.
 */
package de.lanrovo.onboarding.v2.impl.address.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.addressinput.presentation.autocomplete.AddressAutocompleteViewModel
import de.lanrovo.addressinput.presentation.autocomplete.AutocompleteAddressView
import de.lanrovo.addressinput.presentation.autocomplete.AutocompleteAddressViewModel
import de.lanrovo.addressinput.presentation.navigation.AddressInputArgs
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.setResult
import de.lanrovo.onboarding.v2.impl.di.onboardingComponent
import javax.inject.Inject

/**
 * The address search; the picked address goes back to the manual address screen as a result.
 */
class AutocompleteAddressNode(
    nodeContext: NodeContext,
    private val params: AddressInputArgs.AutocompleteAddressArgs,
    private val navigateToPreviousScreen: () -> Unit,
) : Node(nodeContext) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        // Built once, on first access. The search starts with street and house number joined by a
        // space and trimmed, so an empty house number leaves no trailing space: street "Main St"
        // with house number "" gives "Main St".
        ViewModelProvider(this, viewModelFactory)[AddressAutocompleteViewModel::class.java]
            .also { vm -> vm.start(params.preselectedAddress?.let { "${it.street} ${it.houseNumber}".trim() }) }
    }

    override fun onCreate() {
        onboardingComponent(interop.activity).inject(this)
        super.onCreate()
        viewModel.picked.consume {
            // The result is dropped unless this node was started for a result. It is published
            // before navigating back, and if nobody reads the key yet it waits in NodeResults for
            // the first reader.
            setResult(it)
            navigateToPreviousScreen()
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(AutocompleteAddressViewModel.UiModel())
        AutocompleteAddressView(stringResource(R.string.address_search), uiModel, viewModel, modifier, navigateToPreviousScreen)
    }
}
