/*
 * Hosts the shared address autocomplete for the card order's delivery address. The
 * AddressAutocompleteViewModel is created lazily and started with the preselected street and house
 * number. A picked address goes out through event as AddressSelected, and a manual input request
 * as ManualInputRequested. AutocompleteAddressView renders the state, and back finishes the parent
 * node rather than this one.
 */
package de.lanrovo.cards.impl.presentation.order.addressinput.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.addressinput.presentation.autocomplete.AddressAutocompleteViewModel
import de.lanrovo.addressinput.presentation.autocomplete.AutocompleteAddressEvent
import de.lanrovo.addressinput.presentation.autocomplete.AutocompleteAddressView
import de.lanrovo.addressinput.presentation.autocomplete.AutocompleteAddressViewModel
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.di.cardsComponent
import de.lanrovo.cards.impl.presentation.order.addressinput.CardsOrderAddressInputArgs
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * The address search for the card's delivery; a picked address opens the address form filled in,
 * and the form can also be started empty.
 */
class AutocompleteAddressNode(
    context: NodeContext,
    private val params: CardsOrderAddressInputArgs.Autocomplete,
    private val event: (AutocompleteAddressEvent) -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        // start runs when this node first touches viewModel. With the street Hauptstraße and an
        // empty house number, the joined "Hauptstraße " is trimmed to "Hauptstraße". Without a
        // preselected address, start gets null.
        ViewModelProvider(this, viewModelFactory)[AddressAutocompleteViewModel::class.java].also { vm ->
            vm.start(params.inputFlowArgs.preselectedAddress?.let { "${it.street} ${it.houseNumber}".trim() })
        }
    }

    override fun onCreate() {
        cardsComponent().inject(this)
        super.onCreate()
        // This is the first access to viewModel, after injection, so the ViewModel is created and
        // started before the view is shown.
        viewModel.picked.consume { event(AutocompleteAddressEvent.AddressSelected(it)) }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(AutocompleteAddressViewModel.UiModel())
        AutocompleteAddressView(
            title = stringResource(R.string.cards_order_address_search_title),
            uiModel = uiModel,
            viewModel = viewModel,
            modifier = modifier,
            onBack = { parent?.finish() },
            onManualInput = { event(AutocompleteAddressEvent.ManualInputRequested) },
        )
    }
}
