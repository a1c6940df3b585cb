/*
 * Asks for the new PIN a second time and, when it matches, saves it for the reset process. The
 * node starts the view model with its args, which hold the first PIN and the process id.
 * onPinComplete compares the two PINs, shows loading, sends the PIN to the repository and emits
 * confirmed on success. The pad shows either a mismatch or a generic failure, and a confirmation
 * moves on through onConfirmed.
 */
package de.lanrovo.accountrecovery.resetpin.presentation.newpin.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.accountrecovery.resetpin.di.resetPinComponent
import de.lanrovo.app.R
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.domain.repository.auth.PinResetRepository
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.pininput.NewPinViewModel
import de.lanrovo.pininput.PinPadView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The new PIN once more; when it matches, it becomes the PIN of the reset process (with the PUK's
 * reset token where the PUK was used).
 */
class ConfirmResetPinViewModel @Inject constructor(private val pinResetRepository: PinResetRepository) : NewPinViewModel() {

    /**
     * Set by start; onPinComplete reads it, so start must run first.
     */
    private lateinit var args: ConfirmPinArgs
    private val confirmedSubject = PublishSubject.create<Consumable<Unit>>()

    val confirmed: Observable<Consumable<Unit>> = confirmedSubject

    fun start(args: ConfirmPinArgs) {
        this.args = args
    }

    override fun onPinComplete(pin: String) {
        // A mismatch stops before any call is made. For example, a first PIN of 1357 and a second
        // of 1375 gives DOES_NOT_MATCH.
        if (pin != args.previousPin) return fail(Error.DOES_NOT_MATCH)
        state.onNext(UiModel(pin, loading = true))
        // Only the PUK reset sends a token; the identity check and security question resets send
        // null.
        val (processId, token) = when (val args = args) {
            is ConfirmPinArgs.ConfirmResetPinArgs -> args.processId to args.token
            is ConfirmPinArgs.ConfirmResetPinReKycArgs -> args.processId to null
            is ConfirmPinArgs.ConfirmResetPinAfterSecurityQuestionArgs -> args.processId to null
        }
        // A failed save becomes Error.FAILED, which the pad shows as the generic error.
        pinResetRepository.setNewPin(processId, token, pin)
            .observe({ confirmedSubject.onNext(Consumable(Unit)) }, { fail(Error.FAILED) })
    }
}

class ConfirmPinNode(
    context: NodeContext,
    private val args: ConfirmPinArgs,
    private val onConfirmed: () -> Unit,
    private val back: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ConfirmResetPinViewModel::class.java].also { it.start(args) } }

    override fun onCreate() {
        resetPinComponent(interop.activity).inject(this)
        super.onCreate()
        // The Unit event carries nothing; only its arrival matters.
        viewModel.confirmed.consume { onConfirmed() }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(NewPinViewModel.UiModel())
        PinPadView(
            title = stringResource(R.string.profile_confirm_pin_title),
            enteredDigits = uiModel.pin.length,
            error = when (uiModel.error) {
                // Only these two errors get text; any other error, or none, shows nothing.
                NewPinViewModel.Error.DOES_NOT_MATCH -> stringResource(R.string.pin_error_does_not_match)
                NewPinViewModel.Error.FAILED -> stringResource(R.string.feature_error_generic)
                else -> null
            },
            loading = uiModel.loading,
            onDigit = viewModel::onDigit,
            onDelete = viewModel::onDelete,
            modifier = modifier,
            back = back,
        )
    }
}
