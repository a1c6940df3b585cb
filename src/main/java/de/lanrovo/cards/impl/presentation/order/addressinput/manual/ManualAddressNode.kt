/*
 * Hosts the shared manual address form for the card order. CardsManualAddressViewModel's submit
 * completes at once without any request. The submitted address reaches the order through the
 * submitted stream, which is forwarded through event as AddressSubmitted. ManualAddressNode
 * prefills the form from the input args and takes a country chosen on the search screen back from
 * the CountrySelection result. It forwards back and country search as ManualAddressEvent values.
 */
package de.lanrovo.cards.impl.presentation.order.addressinput.manual

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.addressinput.presentation.manual.ManualAddressEvent
import de.lanrovo.addressinput.presentation.manual.ManualAddressResult
import de.lanrovo.addressinput.presentation.manual.ManualAddressView
import de.lanrovo.addressinput.presentation.manual.ManualAddressViewModel
import de.lanrovo.addressinput.presentation.navigation.AddressInputArgs
import de.lanrovo.cards.impl.di.cardsComponent
import de.lanrovo.cards.impl.presentation.order.addressinput.CardsOrderAddressInputArgs
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.observeResult
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * The card's delivery address as typed; it is only sent with the card order, so submitting hands it
 * back to the order.
 */
class CardsManualAddressViewModel @Inject constructor() : ManualAddressViewModel() {
    /**
     * Completes at once with no network call. The address is sent only as part of the card order.
     */
    override fun submit(address: UserAddress): Completable = Completable.complete()
}

class ManualAddressNode(
    context: NodeContext,
    private val params: CardsOrderAddressInputArgs.Manual,
    private val event: (ManualAddressEvent) -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is read after onCreate injected it. The prefill runs when the node
     * first touches viewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CardsManualAddressViewModel::class.java].also {
            // InitialAddressInput prefills initialAddress and ManualAddressInput prefills
            // currentAddress. Any other args give null, which leaves the form empty.
            it.setAddress(
                when (val args = params.inputFlowArgs) {
                    is AddressInputArgs.ManualAddressArgs.InitialAddressInput -> args.initialAddress
                    is AddressInputArgs.ManualAddressArgs.ManualAddressInput -> args.currentAddress
                    else -> null
                },
            )
        }
    }

    override fun onCreate() {
        cardsComponent().inject(this)
        super.onCreate()
        // Only the region of the selected country is passed to the ViewModel.
        observe(observeResult(ManualAddressResult.CountrySelection)) { viewModel.onCountrySelected(it.region) }
        viewModel.submitted.consume { event(ManualAddressEvent.AddressSubmitted(it)) }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(ManualAddressViewModel.UiModel())
        ManualAddressView(
            uiModel = uiModel,
            viewModel = viewModel,
            modifier = modifier,
            onBack = { event(ManualAddressEvent.BackClicked) },
            onCountryClicked = { event(ManualAddressEvent.CountrySearchRequested(uiModel.country ?: Region.DE)) },
        )
    }
}
