/*
 * Asks for the account's current PIN to start a phone number reset, then routes to the next step.
 * The view model keeps the phone number from its args and sends it with the completed PIN to the
 * repository. It maps the returned flow type to a PUK or identity check flow holding the process
 * id, and any failure shows as a wrong PIN. A forgotten PIN routes to the email PIN reset instead.
 * Every route leaves through navigationEvent, which the node forwards to navigateNext after
 * injection.
 */
package de.lanrovo.accountrecovery.resetphonenumber.presentation.verifypin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.accountrecovery.resetphonenumber.data.ResetPhoneNumberRepository
import de.lanrovo.accountrecovery.resetphonenumber.di.resetPhoneNumberComponent
import de.lanrovo.accountrecovery.resetphonenumber.domain.model.ResetPhoneNumberFlowType
import de.lanrovo.accountrecovery.resetphonenumber.navigation.args.ResetPhoneNumberKycArgs
import de.lanrovo.accountrecovery.resetphonenumber.navigation.args.ResetPhoneNumberPukArgs
import de.lanrovo.accountrecovery.resetphonenumber.presentation.delegate.FlowType
import de.lanrovo.accountrecovery.resetpin.presentation.delegate.ResetPinNavigationEvent
import de.lanrovo.app.R
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.pininput.NewPinViewModel
import de.lanrovo.pininput.PinPadView
import de.lanrovo.profile.personaldata.phone.navigation.args.ChangePhoneNumberArgs
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * Where the phone number reset goes after the PIN.
 */
sealed class NavigationEvent {
    data object Success : NavigationEvent()

    data class UpdatePhoneNumber(val args: ChangePhoneNumberArgs) : NavigationEvent()

    /**
     * Carries the flow the backend chose, with the process id inside its args.
     */
    data class FlowSelected(val flowType: FlowType) : NavigationEvent()

    /** The PIN is forgotten: it is reset first. */
    data class ResetPin(val flowType: ResetPinNavigationEvent) : NavigationEvent()
}

/**
 * The customer's PIN, with the phone number, starts the reset; the backend then says whether the
 * PUK or an identity check authorises it.
 */
class ResetPhoneNumberLoginViewModel @Inject constructor(
    private val resetPhoneNumberRepository: ResetPhoneNumberRepository,
) : NewPinViewModel() {

    /**
     * Set by start, which the node calls from its lazy; onPinComplete reads it.
     */
    private lateinit var phoneNumber: String
    private val navigation = PublishSubject.create<Consumable<NavigationEvent>>()

    val navigationEvent: Observable<Consumable<NavigationEvent>> = navigation

    fun start(args: ResetPhoneNumberLoginArgs) {
        phoneNumber = args.phoneNumber
    }

    override fun onPinComplete(pin: String) {
        // Keeps the typed PIN on the pad while loading. The success handler below clears it with
        // an empty UiModel.
        state.onNext(UiModel(pin, loading = true))
        // Any error, whatever its cause, becomes Error.FAILED.
        resetPhoneNumberRepository.start(phoneNumber, pin).observe(
            { process ->
                state.onNext(UiModel())
                // The when covers both flow types. For example, RequirePuk with process id p1
                // gives Puk(ResetPhoneNumberPukArgs(p1)), and RequireReKyc starts the identity
                // check with verifying set to false.
                val flow = when (process.flowType) {
                    ResetPhoneNumberFlowType.RequirePuk -> FlowType.Puk(ResetPhoneNumberPukArgs(process.processId))
                    ResetPhoneNumberFlowType.RequireReKyc -> FlowType.Kyc(ResetPhoneNumberKycArgs(process.processId, verifying = false))
                }
                // Sent after the state reset, so the pad is already cleared when the node moves
                // on.
                navigation.onNext(Consumable(NavigationEvent.FlowSelected(flow)))
            },
            { fail(Error.FAILED) },
        )
    }

    /**
     * Always takes the email way of the PIN reset, with no repository call.
     */
    fun onForgotPin() = navigation.onNext(Consumable(NavigationEvent.ResetPin(ResetPinNavigationEvent.OpenEmailFlow)))
}

class LoginNode(
    context: NodeContext,
    private val args: ResetPhoneNumberLoginArgs,
    private val navigateNext: (NavigationEvent) -> Unit,
    private val onBackClicked: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ResetPhoneNumberLoginViewModel::class.java].also { it.start(args) } }

    override fun onCreate() {
        resetPhoneNumberComponent(interop.activity).inject(this)
        super.onCreate()
        viewModel.navigationEvent.consume(navigateNext)
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Uses an empty UiModel until the first state arrives. enteredDigits follows the length of
        // the PIN typed so far.
        val uiModel by viewModel.uiModel.subscribeAsState(NewPinViewModel.UiModel())
        // Any error, FAILED included, shows the wrong PIN text. The subtitle shows the number
        // being reset.
        PinPadView(
            title = stringResource(R.string.profile_current_pin_title),
            enteredDigits = uiModel.pin.length,
            error = uiModel.error?.let { stringResource(R.string.pin_error_wrong) },
            loading = uiModel.loading,
            onDigit = viewModel::onDigit,
            onDelete = viewModel::onDelete,
            modifier = modifier,
            subtitle = args.phoneNumber,
            back = onBackClicked,
        ) {
            // Sits in the pad's trailing content. Tapping it emits the ResetPin event from the
            // view model.
            FeatureLink(stringResource(R.string.reset_phone_forgot_pin), onClick = viewModel::onForgotPin)
        }
    }
}
