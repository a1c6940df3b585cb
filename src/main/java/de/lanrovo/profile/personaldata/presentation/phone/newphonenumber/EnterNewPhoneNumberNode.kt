/*
 * Supplies BasePhoneNumberNode with EnterNewPhoneNumberViewModel and a country search. The view
 * model is started with input on first access, and its result goes to onPhoneNumberChanged. A
 * region picked in the search is handed to the view model before the search is popped.
 */
package de.lanrovo.profile.personaldata.presentation.phone.newphonenumber

import androidx.lifecycle.ViewModelProvider
import de.lanrovo.countrysearch.v2.presentation.ui.CountrySearchNode
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.phonenumberinput.presentation.BasePhoneNumberNode
import de.lanrovo.phonenumberinput.presentation.PhoneNumberCountrySearchUseCase
import de.lanrovo.profile.personaldata.di.personalDataComponent
import de.lanrovo.profile.personaldata.domain.model.PhoneNumberChangeResult
import java.util.Optional
import javax.inject.Inject

class EnterNewPhoneNumberNode(
    context: NodeContext,
    private val input: EnterNewPhoneNumberArgs,
    private val onPhoneNumberChanged: (PhoneNumberChangeResult) -> Unit,
    back: () -> Unit,
) : BasePhoneNumberNode(context, back) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var countrySearchUseCase: PhoneNumberCountrySearchUseCase

    override val viewModel: EnterNewPhoneNumberViewModel by lazy {
        // start runs on the first read by each node instance, also when ViewModelProvider returns
        // a view model kept from before.
        ViewModelProvider(this, viewModelFactory)[EnterNewPhoneNumberViewModel::class.java].also { it.start(input) }
    }

    override fun onCreate() {
        // Injection comes first, since the next lines read viewModel.
        personalDataComponent().inject(this)
        super.onCreate()
        viewModel.result.consume(onPhoneNumberChanged)
    }

    override fun resolveCountrySearchNode(target: Target.CountrySearchScreen, context: NodeContext): NavNode =
        CountrySearchNode(context, Optional.of(target.currentRegion), countrySearchUseCase, { item ->
            viewModel.input.onRegionSelected(item.region)
            // Pops the search after the region is set, returning to the number entry; cancelling
            // also pops.
            backStack.pop()
        }, backStack::pop)
}
