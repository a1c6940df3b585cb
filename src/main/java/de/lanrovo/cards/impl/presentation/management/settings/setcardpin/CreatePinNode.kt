/*
 * Takes a new card PIN, rejects easy ones, and has CardsRepository encrypt it. On success
 * CardsCreatePinViewModel publishes the clear and the encrypted PIN together on pinEntered.
 * CreatePinNode passes them to onPinCreated as CardsSettingsConfirmPinParams, the type
 * ConfirmPinNode takes as its params.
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
 * The new card PIN: the backend checks it and hands back its encrypted form for the confirmation.
 */
internal class CardsCreatePinViewModel @Inject constructor(
    private val cardsRepository: CardsRepository,
) : NewPinViewModel() {

    private val entered = PublishSubject.create<Consumable<CardsSettingsConfirmPinParams>>()

    val pinEntered: Observable<Consumable<CardsSettingsConfirmPinParams>> = entered

    override fun onPinComplete(pin: String) {
        // A PIN that isTooEasy rejects fails with TOO_EASY before any request is made.
        if (isTooEasy(pin)) return fail(Error.TOO_EASY)
        state.onNext(UiModel(pin, loading = true))
        cardsRepository.encryptPin(pin).observe(
            { encryptedPin ->
                state.onNext(UiModel())
                // Both forms travel on: the clear pin for the confirm step's match check, and the
                // encrypted one for setPin.
                entered.onNext(Consumable(CardsSettingsConfirmPinParams(pin, encryptedPin)))
            },
            { fail(Error.FAILED) },
        )
    }
}

class CreatePinNode(
    context: NodeContext,
    private val onPinCreated: (CardsSettingsConfirmPinParams) -> Unit,
    private val onBack: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[CardsCreatePinViewModel::class.java] }

    override fun onCreate() {
        cardsComponent().inject(this)
        super.onCreate()
        // onPinCreated receives each published params value. The subscription happens in onCreate,
        // before any input, because the PublishSubject keeps no past values.
        viewModel.pinEntered.consume(onPinCreated)
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(NewPinViewModel.UiModel())
        PinPadView(
            title = stringResource(R.string.cards_set_pin_title),
            enteredDigits = uiModel.pin.length,
            error = uiModel.error?.let {
                // TOO_EASY has its own message. FAILED and any other error show the generic one.
                stringResource(if (it == NewPinViewModel.Error.TOO_EASY) R.string.cards_pin_error_too_easy else R.string.feature_error_generic)
            },
            loading = uiModel.loading,
            onDigit = viewModel::onDigit,
            onDelete = viewModel::onDelete,
            modifier = modifier,
            back = onBack,
        )
    }
}
