/*
 * Collects the phone number the account already has and hands it to onLoginStarted in E.164 form,
 * without calling the backend here. The view model is started on Region.DE with an empty number.
 * When the base input view model submits a number, submit emits it through entered, and the node
 * forwards that after injection. Choosing a country opens the country search; a selection sets the
 * input region and closes the search.
 */
package de.lanrovo.accountrecovery.resetphonenumber.presentation.oldphonenumber

import androidx.lifecycle.ViewModelProvider
import com.google.i18n.phonenumbers.PhoneNumberUtil
import de.lanrovo.accountrecovery.resetphonenumber.di.resetPhoneNumberComponent
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.countrysearch.v2.presentation.ui.CountrySearchNode
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.phonenumberinput.presentation.BasePhoneNumberNode
import de.lanrovo.phonenumberinput.presentation.PhoneNumberCountrySearchUseCase
import de.lanrovo.phonenumberinput.presentation.PhoneNumberInputViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import javax.inject.Inject

/**
 * The phone number the account has (the one that is lost), with which the customer then logs in.
 */
class OldPhoneNumberViewModel @Inject constructor(phoneNumberUtil: PhoneNumberUtil) : PhoneNumberInputViewModel(phoneNumberUtil) {

    /**
     * A PublishSubject keeps nothing, so the number reaches only a subscriber that is present when
     * submit's Completable runs.
     */
    private val enteredSubject = PublishSubject.create<Consumable<String>>()

    val entered: Observable<Consumable<String>> = enteredSubject

    /**
     * fromAction emits only when the returned Completable is subscribed, and then completes.
     */
    override fun submit(e164PhoneNumber: String): Completable = Completable.fromAction { enteredSubject.onNext(Consumable(e164PhoneNumber)) }
}

class OldPhoneNumberNode(
    context: NodeContext,
    private val onBackClicked: () -> Unit,
    private val onLoginStarted: (phoneNumber: String) -> Unit,
) : BasePhoneNumberNode(context, onBackClicked) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var countrySearchUseCase: PhoneNumberCountrySearchUseCase

    override val viewModel: OldPhoneNumberViewModel by lazy {
        // Runs start on each first read of this lazy in a node instance, always with Region.DE and
        // an empty number.
        ViewModelProvider(this, viewModelFactory)[OldPhoneNumberViewModel::class.java].also { it.start(Region.DE, "") }
    }

    override fun onCreate() {
        // Sets viewModelFactory and countrySearchUseCase before super.onCreate or the consume call
        // below can read them.
        resetPhoneNumberComponent(interop.activity).inject(this)
        super.onCreate()
        viewModel.entered.consume(onLoginStarted)
    }

    override fun resolveCountrySearchNode(target: Target.CountrySearchScreen, context: NodeContext): NavNode =
        CountrySearchNode(context, Optional.of(target.currentRegion), countrySearchUseCase, { item ->
            viewModel.input.onRegionSelected(item.region)
            backStack.pop()
        }, backStack::pop)
}
