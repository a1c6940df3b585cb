/*
 * Runs the SMS code step of a PIN reset on the shared SmsCodeViewModel and SmsCodeScreenView. The
 * node starts the view model with its parameters, and the base class handles input and the
 * countdown. This subclass supplies verify and resend through PinResetRepository. When the backend
 * accepts a code, one SmsCodeResult goes out through result; the node sets it as its node result
 * and then calls onResult.
 */
package de.lanrovo.accountrecovery.resetpin.presentation.smscode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.accountrecovery.resetpin.di.resetPinComponent
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinSmsArgs
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.domain.repository.auth.PinResetRepository
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.setResult
import de.lanrovo.phonenumberinput.presentation.SmsCodeScreenView
import de.lanrovo.phonenumberinput.presentation.SmsCodeViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * initialCountdown is what the base view model's start receives. requiresPuk is copied into the
 * result once the code is accepted.
 */
data class SmsCodeParameters(
    val processId: String,
    val phoneNumber: String,
    val initialCountdown: Int,
    val requiresPuk: Boolean,
)

fun ResetPinSmsArgs.toParameters() = SmsCodeParameters(processId, phoneNumber, initialCountdown, requiresPuk)

/**
 * The code checked; what the reset needs next: the PUK, a new identity check, or nothing more.
 */
data class SmsCodeResult(val processId: String, val pukRequired: Boolean, val reKycRequired: Boolean)

/**
 * The code texted for a PIN reset, checked by the backend.
 */
class ResetPinSmsCodeViewModel @Inject constructor(
    private val pinResetRepository: PinResetRepository,
) : SmsCodeViewModel() {

    /**
     * start sets this, and verify and resend read it, so start must run before either of them.
     */
    private lateinit var parameters: SmsCodeParameters
    private val resultSubject = PublishSubject.create<Consumable<SmsCodeResult>>()

    val result: Observable<Consumable<SmsCodeResult>> = resultSubject

    fun start(parameters: SmsCodeParameters) {
        this.parameters = parameters
        // This calls the base class's start(Int) with the initial countdown.
        start(parameters.initialCountdown)
    }

    /**
     * The result is emitted in doOnComplete, so only a code the repository accepts produces one.
     * reKycRequired is always false on this path.
     */
    override fun verify(code: String): Completable = pinResetRepository.sendSmsCode(parameters.processId, code)
        .doOnComplete { resultSubject.onNext(Consumable(SmsCodeResult(parameters.processId, parameters.requiresPuk, reKycRequired = false))) }

    /**
     * The base class receives the countdownInSeconds of the repository's answer to the resend.
     */
    override fun resend(): Single<Int> = pinResetRepository.resendSmsCode(parameters.processId).map { it.countdownInSeconds }
}

class SmsCodeNode(
    context: NodeContext,
    private val parameters: SmsCodeParameters,
    private val onResult: (SmsCodeResult) -> Unit,
    private val back: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is lazy so that injection in onCreate comes first; its first read starts it
     * with the parameters.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ResetPinSmsCodeViewModel::class.java].also { it.start(parameters) } }

    override fun onCreate() {
        resetPinComponent(interop.activity).inject(this)
        super.onCreate()
        // setResult runs before onResult, so the node's result is set before the flow is told.
        viewModel.result.consume {
            setResult(it)
            onResult(it)
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(SmsCodeViewModel.UiModel())
        SmsCodeScreenView(uiModel, viewModel, parameters.phoneNumber, modifier, back)
    }
}
