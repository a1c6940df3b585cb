/*
 * Checks the code texted to the new number of a phone number reset and, once the code is accepted,
 * reports that the customer must log in with that number. The view model is started with the
 * verify args, which set the countdown and decide whether the PUK's reset token goes along with
 * the code. Both verify and resend use the process id. The node shows the shared SMS code screen
 * and maps each verified event to RequiresLogin with the new number.
 */
package de.lanrovo.accountrecovery.resetphonenumber.presentation.newphonenumber.verify

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.accountrecovery.resetphonenumber.data.ResetPhoneNumberRepository
import de.lanrovo.accountrecovery.resetphonenumber.di.resetPhoneNumberComponent
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.phonenumberinput.presentation.SmsCodeScreenView
import de.lanrovo.phonenumberinput.presentation.SmsCodeViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Outcomes this step hands to its caller. The node below sends only RequiresLogin.
 */
sealed class VerifyEvent {
    data object Done : VerifyEvent()

    /** The number is changed; the customer logs in with it on this device. */
    data class RequiresLogin(val phoneNumber: String) : VerifyEvent()
}

/**
 * The code texted to the new number; a correct code completes the reset.
 */
class VerifyResetPhoneNumberViewModel @Inject constructor(private val repository: ResetPhoneNumberRepository) : SmsCodeViewModel() {

    private lateinit var args: VerifyResetPhoneNumberArgs

    fun start(args: VerifyResetPhoneNumberArgs) {
        this.args = args
        start(args.initialCountdown)
    }

    /**
     * Only the PUK variant has a token. For an identity check reset, the as? cast yields null and
     * the code is sent without one.
     */
    override fun verify(code: String): Completable =
        repository.validateCode(args.processId, (args as? VerifyResetPhoneNumberArgs.VerifyResetPhoneNumberPuk)?.token, code)

    override fun resend(): Single<Int> = repository.resendCode(args.processId)
}

class VerifyPhoneNumberNode(
    context: NodeContext,
    private val args: VerifyResetPhoneNumberArgs,
    private val handleEvent: (VerifyEvent) -> Unit,
    private val onBackClicked: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[VerifyResetPhoneNumberViewModel::class.java].also { it.start(args) } }

    override fun onCreate() {
        resetPhoneNumberComponent(interop.activity).inject(this)
        super.onCreate()
        // The verified value itself is ignored; the event carries the number taken from the args.
        viewModel.verified.consume { handleEvent(VerifyEvent.RequiresLogin(args.phoneNumber)) }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Starts from an empty UiModel until the first state arrives.
        val uiModel by viewModel.uiModel.subscribeAsState(SmsCodeViewModel.UiModel())
        SmsCodeScreenView(uiModel, viewModel, args.phoneNumber, modifier, onBackClicked)
    }
}
