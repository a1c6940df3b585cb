/*
 * Takes the new PIN of a PIN reset and turns it into a PinInputResult for the kind of reset in
 * progress. The view model gets its args through its constructor, so the node builds it with a
 * local initializer factory instead of an injected one. A PIN judged too easy sets an error. Any
 * other PIN is emitted on result, which the node forwards to onResult, and the pad is then
 * cleared.
 */
package de.lanrovo.accountrecovery.resetpin.presentation.newpin.enter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import de.lanrovo.app.R
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.pininput.NewPinViewModel
import de.lanrovo.pininput.PinInputResult
import de.lanrovo.pininput.PinPadView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The new PIN of a reset; one too easy to guess is refused. The result says which reset it is for.
 */
class EnterResetPinViewModel(private val args: EnterPinArgs) : NewPinViewModel() {

    private val resultSubject = PublishSubject.create<Consumable<PinInputResult>>()

    val result: Observable<Consumable<PinInputResult>> = resultSubject

    override fun onPinComplete(pin: String) {
        // isTooEasy comes from NewPinViewModel. A refused PIN emits no result.
        if (isTooEasy(pin)) return fail(Error.TOO_EASY)
        // The result goes out before the state is cleared.
        resultSubject.onNext(Consumable(result(args, pin)))
        state.onNext(UiModel())
    }

    companion object {
        /**
         * Maps each args case. For example, EnterResetPinArgs with process p1 and token t gives
         * ResetPin(p1, t, pin). The other two cases take the PIN first and the process id second,
         * with no token.
         */
        fun result(args: EnterPinArgs, pin: String): PinInputResult = when (args) {
            is EnterPinArgs.EnterResetPinArgs -> PinInputResult.ResetPin(args.processId, args.token, pin)
            is EnterPinArgs.EnterResetPinAfterSecurityQuestions -> PinInputResult.ResetPinAfterSecurityQuestions(pin, args.processId)
            is EnterPinArgs.EnterResetPinReKyc -> PinInputResult.ResetPinReKyc(pin, args.processId)
        }
    }
}

class EnterPinNode(
    context: NodeContext,
    private val args: EnterPinArgs,
    private val onResult: (PinInputResult) -> Unit,
    private val back: () -> Unit,
) : Node(context) {

    private val viewModel by lazy {
        // The initializer captures args, so the view model needs no start call, and this node
        // injects nothing.
        ViewModelProvider(this, viewModelFactory { initializer { EnterResetPinViewModel(args) } })[EnterResetPinViewModel::class.java]
    }

    override fun onCreate() {
        super.onCreate()
        viewModel.result.consume(onResult)
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(NewPinViewModel.UiModel())
        // Any error shows the blacklisted PIN text.
        PinPadView(
            title = stringResource(R.string.profile_new_pin_title),
            enteredDigits = uiModel.pin.length,
            error = uiModel.error?.let { stringResource(R.string.pin_error_blacklisted) },
            loading = uiModel.loading,
            onDigit = viewModel::onDigit,
            onDelete = viewModel::onDelete,
            modifier = modifier,
            back = back,
        )
    }
}
