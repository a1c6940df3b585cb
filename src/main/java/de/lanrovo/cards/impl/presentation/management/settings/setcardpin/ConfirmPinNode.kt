/*
 * Checks the repeated card PIN and sets it on the card. CardsConfirmPinViewModel receives the
 * first PIN and its encrypted form through start() and compares the new entry with the clear PIN.
 * On a match it sends only the encrypted form to CardsRepository.setPin. Success is published on
 * pinSet, which ConfirmPinNode forwards to onPinSet.
 */
package de.lanrovo.cards.impl.presentation.management.settings.setcardpin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.data.CardsRepository
import de.lanrovo.cards.impl.di.cardsComponent
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.pininput.NewPinViewModel
import de.lanrovo.pininput.PinPadView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The new card PIN once more; when both match, the encrypted PIN is set on the card.
 */
internal class CardsConfirmPinViewModel @Inject constructor(
    private val cardsRepository: CardsRepository,
) : NewPinViewModel() {

    /**
     * Set by start() and read in onPinComplete. start must therefore run before the first complete
     * PIN, or a lateinit error is thrown.
     */
    private lateinit var params: CardsSettingsConfirmPinParams
    /**
     * A PublishSubject keeps no past value, so success reaches only subscribers already present.
     * The node subscribes in onCreate, before any PIN can be entered.
     */
    private val confirmed = PublishSubject.create<Consumable<Unit>>()

    val pinSet: Observable<Consumable<Unit>> = confirmed

    fun start(params: CardsSettingsConfirmPinParams) {
        this.params = params
    }

    override fun onPinComplete(pin: String) {
        // A mismatch fails with DOES_NOT_MATCH, which the pad shows with its own message, and no
        // request is made.
        if (pin != params.pin) return fail(Error.DOES_NOT_MATCH)
        // The entered pin stays in the model while loading, so the pad keeps showing all its
        // digits during the request.
        state.onNext(UiModel(pin, loading = true))
        // The clear PIN is only compared. The backend receives the encrypted form that
        // CardsCreatePinViewModel obtained.
        cardsRepository.setPin(params.encryptedPin).observe(
            {
                state.onNext(UiModel())
                confirmed.onNext(Consumable(Unit))
            },
            { fail(Error.FAILED) },
        )
    }
}

class ConfirmPinNode(
    context: NodeContext,
    private val params: CardsSettingsConfirmPinParams,
    private val onPinSet: () -> Unit,
    private val onBack: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        // start runs when the lazy viewModel is first read, which happens in onCreate, so params
        // are in place before any input.
        ViewModelProvider(this, viewModelFactory)[CardsConfirmPinViewModel::class.java].also { it.start(params) }
    }

    override fun onCreate() {
        cardsComponent().inject(this)
        super.onCreate()
        // Each consumed success calls onPinSet, and the node leaves navigation to that callback.
        viewModel.pinSet.consume { onPinSet() }
    }

    @Composable
    override fun View(modifier: Modifier) = CardsConfirmPinPad(viewModel, onBack, modifier)
}

/** The confirming PIN pad of both card PIN flows (set a card's PIN, order a card). */
@Composable
internal fun CardsConfirmPinPad(viewModel: NewPinViewModel, back: () -> Unit, modifier: Modifier) {
    val uiModel by viewModel.uiModel.subscribeAsState(NewPinViewModel.UiModel())
    PinPadView(
        title = stringResource(R.string.cards_confirm_pin_title),
        enteredDigits = uiModel.pin.length,
        error = uiModel.error?.let {
            // Only DOES_NOT_MATCH gets a specific message. Any other error, such as FAILED, shows
            // the generic one.
            stringResource(if (it == NewPinViewModel.Error.DOES_NOT_MATCH) R.string.cards_pin_error_does_not_match else R.string.feature_error_generic)
        },
        loading = uiModel.loading,
        onDigit = viewModel::onDigit,
        onDelete = viewModel::onDelete,
        modifier = modifier,
        back = back,
    )
}
