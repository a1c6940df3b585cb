/*
 * The second PIN entry in the card order. CardsOrderConfirmPinViewModel compares the entry with
 * the PIN from the previous step. On a match it asks CardsRepository.encryptPin for the value the
 * order uses. ConfirmPinNode starts the ViewModel with the args, sends the encrypted PIN to the
 * parent NodeRouter as PinConfirmed, and sends back as Back.
 */
package de.lanrovo.cards.impl.presentation.order.confirmpin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.cards.impl.data.CardsRepository
import de.lanrovo.cards.impl.di.cardsComponent
import de.lanrovo.cards.impl.presentation.management.settings.setcardpin.CardsConfirmPinPad
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderArgs
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderEvent
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NodeRouter
import de.lanrovo.pininput.NewPinViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/** The ordered card's PIN once more; when both match, the backend checks it and encrypts it for the order. */
internal class CardsOrderConfirmPinViewModel @Inject constructor(
    private val cardsRepository: CardsRepository,
) : NewPinViewModel() {

    /**
     * lateinit: onPinComplete before start would throw. The lazy viewModel in ConfirmPinNode calls
     * start before any other use.
     */
    private lateinit var pin: String
    private val confirmed = PublishSubject.create<Consumable<String>>()

    val pinConfirmed: Observable<Consumable<String>> = confirmed

    fun start(params: CardsOrderArgs.CardsConfirmPin) {
        pin = params.pin
    }

    override fun onPinComplete(pin: String) {
        // A mismatch fails with DOES_NOT_MATCH and no request is made. For example, a first PIN of
        // 1234 and a second of 1243 fail here.
        if (pin != this.pin) return fail(Error.DOES_NOT_MATCH)
        // Keeps the entered PIN in the state while the encryption runs, with loading set.
        state.onNext(UiModel(pin, loading = true))
        cardsRepository.encryptPin(pin).observe(
            { encryptedPin ->
                state.onNext(UiModel())
                // Only the encrypted value leaves the ViewModel, never the plain PIN.
                confirmed.onNext(Consumable(encryptedPin))
            },
            { fail(Error.FAILED) },
        )
    }
}

class ConfirmPinNode(
    context: NodeContext,
    private val params: CardsOrderArgs.CardsConfirmPin,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CardsOrderConfirmPinViewModel::class.java].also { it.start(params) }
    }

    override fun onCreate() {
        cardsComponent().inject(this)
        super.onCreate()
        // The parent must be a NodeRouter, or the cast throws ClassCastException. The same holds
        // for the back handler below.
        viewModel.pinConfirmed.consume { (parent as NodeRouter).send(CardsOrderEvent.PinConfirmed(it)) }
    }

    @Composable
    override fun View(modifier: Modifier) = CardsConfirmPinPad(viewModel, { (parent as NodeRouter).send(CardsOrderEvent.Back) }, modifier)
}
