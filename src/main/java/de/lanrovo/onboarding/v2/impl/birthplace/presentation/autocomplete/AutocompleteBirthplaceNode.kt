/*
 * Shows the city search for the place of birth, publishes the picked city to the node that started
 * this one for a result, and then goes back. Injection runs first in onCreate, because the lazily
 * created view model needs the injected factory. The view model is started with the preselected
 * city, if there is one. The view reuses the address autocomplete view under a city search title.
 */
package de.lanrovo.onboarding.v2.impl.birthplace.presentation.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.addressinput.presentation.autocomplete.AutocompleteAddressView
import de.lanrovo.addressinput.presentation.autocomplete.AutocompleteAddressViewModel
import de.lanrovo.addressinput.presentation.autocomplete.BirthplaceAutocompleteViewModel
import de.lanrovo.addressinput.presentation.navigation.AddressInputArgs
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.setResult
import de.lanrovo.onboarding.v2.impl.di.onboardingComponent
import javax.inject.Inject

/**
 * The city search for the place of birth; the picked city goes back as a result.
 */
class AutocompleteBirthplaceNode(
    context: NodeContext,
    private val params: AddressInputArgs.AutocompleteAddressArgs,
    private val back: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        // Built on first access; null is passed when there is no preselected address.
        ViewModelProvider(this, viewModelFactory)[BirthplaceAutocompleteViewModel::class.java].also { it.start(params.preselectedAddress?.city) }
    }

    override fun onCreate() {
        onboardingComponent(interop.activity).inject(this)
        super.onCreate()
        viewModel.picked.consume {
            // The result is ignored unless this node was started for a result. A result set while
            // no reader exists waits in NodeResults for the first reader.
            setResult(it)
            back()
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(AutocompleteAddressViewModel.UiModel())
        AutocompleteAddressView(stringResource(R.string.onboarding_birthplace_search_city), uiModel, viewModel, modifier, back)
    }
}
