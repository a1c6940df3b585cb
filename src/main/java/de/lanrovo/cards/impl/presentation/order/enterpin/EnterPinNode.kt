/*
 * The first PIN entry in the card order. CardsOrderEnterPinViewModel refuses a PIN that isTooEasy
 * flags. Any other PIN resets the state and is emitted once. EnterPinNode sends the PIN to the
 * parent NodeRouter as PinEntered and renders PinPadView from the ViewModel's UiModel.
 */
package de.lanrovo.cards.impl.presentation.order.enterpin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.di.cardsComponent
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderEvent
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NodeRouter
import de.lanrovo.pininput.NewPinViewModel
import de.lanrovo.pininput.PinPadView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/** The PIN of the ordered card; one too easy to guess is refused at once. */
internal class CardsOrderEnterPinViewModel @Inject constructor() : NewPinViewModel() {

    private val entered = PublishSubject.create<Consumable<String>>()

    val pinEntered: Observable<Consumable<String>> = entered

    override fun onPinComplete(pin: String) {
        // A too easy PIN fails with TOO_EASY and is not emitted.
        if (isTooEasy(pin)) return fail(Error.TOO_EASY)
        // The state is reset before the PIN is emitted, so the pad is empty again if the user
        // returns.
        state.onNext(UiModel())
        entered.onNext(Consumable(pin))
    }
}

class EnterPinNode(context: NodeContext) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[CardsOrderEnterPinViewModel::class.java] }

    override fun onCreate() {
        cardsComponent().inject(this)
        super.onCreate()
        // The parent must be a NodeRouter, or the cast throws ClassCastException.
        viewModel.pinEntered.consume { (parent as NodeRouter).send(CardsOrderEvent.PinEntered(it)) }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // The view receives only the digit count from uiModel.pin, never the digits themselves.
        val uiModel by viewModel.uiModel.subscribeAsState(NewPinViewModel.UiModel())
        PinPadView(
            title = stringResource(R.string.cards_set_pin_title),
            enteredDigits = uiModel.pin.length,
            error = uiModel.error?.let { stringResource(R.string.cards_pin_error_too_easy) },
            loading = uiModel.loading,
            onDigit = viewModel::onDigit,
            onDelete = viewModel::onDelete,
            modifier = modifier,
            back = { (parent as NodeRouter).send(CardsOrderEvent.Back) },
        )
    }
}
