/*
 * Checks the PIN for a change that needs it and reports success as the node's result.
 * UnlockViewModel extends the shared PIN view model. Once every digit is in, it logs in with the
 * stored phone number and the PIN. A successful login resets the state and emits on unlocked; a
 * failed one calls fail with FAILED. UnlockNode injects the factory, turns unlocked into
 * setResult(true), and renders the pad from the UiModel's digit count, error and loading flag.
 */
package de.lanrovo.profile.personaldata.presentation.phone.unlock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase
import de.lanrovo.domain.interactor.user.LoginUseCase
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.setResult
import de.lanrovo.pininput.NewPinViewModel
import de.lanrovo.pininput.PinPadView
import de.lanrovo.profile.impl.R
import de.lanrovo.profile.personaldata.di.personalDataComponent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The PIN, checked as the lock screen checks it: a login with the stored phone number.
 */
class UnlockViewModel @Inject constructor(
    private val securePhoneNumberUseCase: SecurePhoneNumberUseCase,
    private val loginUseCase: LoginUseCase,
) : NewPinViewModel() {

    /**
     * Emits Unit, wrapped in Consumable, once per successful login.
     */
    private val unlockedSubject = PublishSubject.create<Consumable<Unit>>()

    val unlocked: Observable<Consumable<Unit>> = unlockedSubject

    override fun onPinComplete(pin: String) {
        // The full PIN is kept, with loading set, while the login runs.
        state.onNext(UiModel(pin, loading = true))
        // read() may return null; orEmpty then passes an empty string to the login instead.
        loginUseCase(securePhoneNumberUseCase.read().orEmpty(), pin).observe(
            {
                // Resetting the state empties the pad before the unlock is emitted.
                state.onNext(UiModel())
                unlockedSubject.onNext(Consumable(Unit))
            },
            { fail(Error.FAILED) },
        )
    }
}

/**
 * The lock screen of a change that needs the PIN: started for a result (a LockRequestResult), it sets true once the
 * PIN is right.
 */
class UnlockNode(
    context: NodeContext,
    private val back: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[UnlockViewModel::class.java] }

    override fun onCreate() {
        personalDataComponent().inject(this)
        super.onCreate()
        // Only success sets a result; leaving through back sets none here.
        viewModel.unlocked.consume { setResult(true) }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // A default UiModel serves until the view model's stream emits.
        val uiModel by viewModel.uiModel.subscribeAsState(NewPinViewModel.UiModel())
        PinPadView(
            title = stringResource(R.string.profile_unlock_pin_title),
            enteredDigits = uiModel.pin.length,
            error = uiModel.error?.let { stringResource(R.string.pin_error_wrong) },
            loading = uiModel.loading,
            onDigit = viewModel::onDigit,
            onDelete = viewModel::onDelete,
            modifier = modifier,
            back = back,
        )
    }
}
