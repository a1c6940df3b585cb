/*
 * Shows the onboarding form for an address entered by hand; its view model submits the address
 * through SendAddressUseCase. In onCreate the node is injected first, then subscribes to the
 * country search and address search results, and turns each submitted address into an
 * AddressSubmitted event. Taps in the view go out as ManualAddressEvent values through the event
 * callback, for the parent to route to the matching screens. The form's starting address comes
 * from the node's arguments.
 */
package de.lanrovo.onboarding.v2.impl.address.manual

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.addressinput.presentation.manual.ManualAddressEvent
import de.lanrovo.addressinput.presentation.manual.ManualAddressResults
import de.lanrovo.addressinput.presentation.manual.ManualAddressView
import de.lanrovo.addressinput.presentation.manual.ManualAddressViewModel
import de.lanrovo.addressinput.presentation.navigation.AddressInputArgs
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.domain.interactor.registration.address.SendAddressUseCase
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.observeResult
import de.lanrovo.onboarding.v2.impl.di.onboardingComponent
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * The address of a new customer, sent with the registration.
 */
class OnboardingManualAddressViewModel @Inject constructor(
    private val sendAddressUseCase: SendAddressUseCase,
) : ManualAddressViewModel() {

    /**
     * Passes all five address fields to the use case in one call and returns its Completable
     * unchanged.
     */
    override fun submit(address: UserAddress): Completable =
        sendAddressUseCase(address.street, address.houseNumber, address.postalCode, address.city, address.country)
}

/**
 * The address entered by hand; an address picked in the address search or a country picked in the
 * country search comes back as a result.
 */
class ManualAddressNode(
    nodeContext: NodeContext,
    private val params: AddressInputArgs.ManualAddressArgs,
    private val event: (ManualAddressEvent) -> Unit,
) : Node(nodeContext) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[OnboardingManualAddressViewModel::class.java].also {
            // Seeds the form from the arguments: InitialAddressInput supplies its initialAddress
            // and ManualAddressInput its currentAddress. Any other ManualAddressArgs subtype
            // passes null.
            it.setAddress(
                when (params) {
                    is AddressInputArgs.ManualAddressArgs.InitialAddressInput -> params.initialAddress
                    is AddressInputArgs.ManualAddressArgs.ManualAddressInput -> params.currentAddress
                    else -> null
                }
            )
        }
    }

    override fun onCreate() {
        onboardingComponent(interop.activity).inject(this)
        super.onCreate()
        // NodeResults keeps a result that is set while nobody observes its key, so a country
        // picked before this subscription is still delivered when the subscription starts.
        observe(observeResult(ManualAddressResults.CountrySearchResult)) { viewModel.onCountrySelected(it.region) }
        // An address picked in the address search arrives under the ManualAddressSubmit key and
        // fills the form.
        observe(observeResult(ManualAddressResults.ManualAddressSubmit), viewModel::onAddressPicked)
        // Each submitted address is consumed once and forwarded as AddressSubmitted.
        viewModel.submitted.consume { event(ManualAddressEvent.AddressSubmitted(it)) }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(ManualAddressViewModel.UiModel())
        // The country search opens on the current country, or on Region.DE when none is set. The
        // address search receives the current address and country, either of which may be null.
        ManualAddressView(
            uiModel = uiModel,
            viewModel = viewModel,
            modifier = modifier,
            onBack = { event(ManualAddressEvent.BackClicked) },
            onCountryClicked = { event(ManualAddressEvent.CountrySearchRequested(uiModel.country ?: Region.DE)) },
            onSearch = { event(ManualAddressEvent.AutocompleteByAddress(uiModel.address, uiModel.country)) },
        )
    }
}
