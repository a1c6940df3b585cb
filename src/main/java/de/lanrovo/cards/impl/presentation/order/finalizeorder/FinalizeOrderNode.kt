/*
 * The last step of the card order: it shows the chosen card and, for a physical card, the
 * recipient's name, the address and any delivery notes, then places the order when the button is
 * tapped. FinalizeOrderViewModel keeps the screen state in a BehaviorSubject that the view
 * subscribes to. It reports a placed order through a PublishSubject of Consumable, so the event is
 * handled once. The node injects its factory in onCreate before the lazy view model is first read.
 * It forwards a placed order and back presses to its parent NodeRouter as CardsOrderEvent values.
 */
package de.lanrovo.cards.impl.presentation.order.finalizeorder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.data.CardsRepository
import de.lanrovo.cards.impl.di.cardsComponent
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderArgs
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderEvent
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NodeRouter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

internal class FinalizeOrderViewModel @Inject constructor(private val cardsRepository: CardsRepository) : BaseViewModel() {

    data class UiModel(val loading: Boolean = false, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())
    private val placed = PublishSubject.create<Consumable<Unit>>()

    val uiModel: Observable<UiModel> = state
    val orderPlaced: Observable<Consumable<Unit>> = placed

    fun order(params: CardsOrderArgs.FinalizeOrder) {
        // The subject is created with a default and only ever gets non-null models, so value is
        // never null here. A tap during a running request is dropped.
        if (state.value!!.loading) return
        // A fresh UiModel also resets failed to false, so a retry hides the earlier error while it
        // runs.
        state.onNext(UiModel(loading = true))
        cardsRepository.createCard(params).observe(
            {
                // The state returns to idle before placed fires, so the screen no longer shows
                // loading when the parent navigates away.
                state.onNext(UiModel())
                placed.onNext(Consumable(Unit))
            },
            { state.onNext(UiModel(failed = true)) },
        )
    }
}

/** The order at a glance (card, and for a physical card its recipient and address), and the order button. */
class FinalizeOrderNode(
    context: NodeContext,
    private val params: CardsOrderArgs.FinalizeOrder,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[FinalizeOrderViewModel::class.java] }

    override fun onCreate() {
        // Injection has to come first: the lazy viewModel reads viewModelFactory, and a lateinit
        // read before injection throws.
        cardsComponent().inject(this)
        super.onCreate()
        // The parent is cast to NodeRouter, so a parent of any other type makes the cast throw.
        viewModel.orderPlaced.consume { (parent as NodeRouter).send(CardsOrderEvent.OrderPlaced) }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // The default model (not loading, not failed) is shown until the subject's first value
        // arrives.
        val uiModel by viewModel.uiModel.subscribeAsState(FinalizeOrderViewModel.UiModel())
        FeatureScreen(
            stringResource(R.string.cards_order_finalize_title),
            modifier,
            onBack = { (parent as NodeRouter).send(CardsOrderEvent.Back) },
        ) {
            FeatureText(params.selectedCard.name)
            (params as? CardsOrderArgs.FinalizeOrder.PhysicalCard)?.run {
                FeatureText("$userFirstName $userLastName")
                FeatureText(submittedAddress.run { "$street $houseNumber, $postalCode $city" })
                submittedDeliveryNotes?.let { FeatureText(it) }
            }
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            // The button stays disabled while loading, which backs up the guard in order().
            FeatureButton(stringResource(R.string.cards_order_finalize_confirm), enabled = !uiModel.loading) { viewModel.order(params) }
        }
    }
}
