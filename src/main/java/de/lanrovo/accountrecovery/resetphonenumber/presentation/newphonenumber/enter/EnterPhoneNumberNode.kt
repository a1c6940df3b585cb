/*
 * Takes the new phone number of a phone number reset, registers it with the repository and moves
 * on to checking the texted code. The node injects its factory and country search use case, builds
 * the view model and calls start with its args. Depending on the kind of reset, submit decides
 * whether the reset token goes along, then pushes verification args through verify, which onCreate
 * forwards to navigateNext. Choosing a country opens a country search; a selection updates the
 * input region and pops back.
 */
package de.lanrovo.accountrecovery.resetphonenumber.presentation.newphonenumber.enter

import androidx.lifecycle.ViewModelProvider
import com.google.i18n.phonenumbers.PhoneNumberUtil
import de.lanrovo.accountrecovery.resetphonenumber.data.ResetPhoneNumberRepository
import de.lanrovo.accountrecovery.resetphonenumber.di.resetPhoneNumberComponent
import de.lanrovo.accountrecovery.resetphonenumber.presentation.newphonenumber.verify.VerifyResetPhoneNumberArgs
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
 * The new phone number of a reset; a code is texted to it.
 */
class EnterResetPhoneNumberViewModel @Inject constructor(
    phoneNumberUtil: PhoneNumberUtil,
    private val repository: ResetPhoneNumberRepository,
) : PhoneNumberInputViewModel(phoneNumberUtil) {

    /**
     * Set by start. Calling submit before start throws, because this lateinit is read there.
     */
    private lateinit var args: EnterResetPhoneNumberArgs
    /**
     * A PublishSubject reaches only current subscribers, so a result emitted while nothing has
     * subscribed yet is dropped.
     */
    private val verifySubject = PublishSubject.create<Consumable<VerifyResetPhoneNumberArgs>>()

    val verify: Observable<Consumable<VerifyResetPhoneNumberArgs>> = verifySubject

    fun start(args: EnterResetPhoneNumberArgs) {
        this.args = args
        // Starts the input on Region.DE with no number typed.
        start(Region.DE, "")
    }

    /**
     * The local copy of args lets the when smart-cast the lateinit property. A PUK reset sends its
     * token and carries it on to the verify step, while an identity check reset sends null. In
     * both cases the repository's value becomes the last field of the verify args. On success
     * those args are pushed to verify before the Completable completes. ignoreElement drops the
     * value, so the caller sees only completion or the error.
     */
    override fun submit(e164PhoneNumber: String): Completable = when (val args = args) {
        is EnterResetPhoneNumberArgs.EnterResetPhoneNumberPuk -> repository.setNewNumber(args.processId, e164PhoneNumber, args.token)
            .map { VerifyResetPhoneNumberArgs.VerifyResetPhoneNumberPuk(args.processId, e164PhoneNumber, args.token, it) }
        is EnterResetPhoneNumberArgs.EnterResetPhoneNumberKyc -> repository.setNewNumber(args.processId, e164PhoneNumber, null)
            .map { VerifyResetPhoneNumberArgs.VerifyResetPhoneNumberKyc(args.processId, e164PhoneNumber, it) }
    }.doOnSuccess { verifySubject.onNext(Consumable(it)) }.ignoreElement()
}

class EnterPhoneNumberNode(
    context: NodeContext,
    private val args: EnterResetPhoneNumberArgs,
    private val navigateNext: (VerifyResetPhoneNumberArgs) -> Unit,
    onBackClicked: () -> Unit,
) : BasePhoneNumberNode(context, onBackClicked) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var countrySearchUseCase: PhoneNumberCountrySearchUseCase

    override val viewModel: EnterResetPhoneNumberViewModel by lazy {
        // start runs on each first read of this lazy within a node instance, including when the
        // provider hands back a view model it already keeps.
        ViewModelProvider(this, viewModelFactory)[EnterResetPhoneNumberViewModel::class.java].also { it.start(args) }
    }

    override fun onCreate() {
        // Sets viewModelFactory and countrySearchUseCase before super.onCreate or the consume call
        // below can read them.
        resetPhoneNumberComponent(interop.activity).inject(this)
        super.onCreate()
        viewModel.verify.consume(navigateNext)
    }

    override fun resolveCountrySearchNode(target: Target.CountrySearchScreen, context: NodeContext): NavNode =
        CountrySearchNode(context, Optional.of(target.currentRegion), countrySearchUseCase, { item ->
            viewModel.input.onRegionSelected(item.region)
            // Closes the country search once the region is applied. The back action pops the same
            // way.
            backStack.pop()
        }, backStack::pop)
}
