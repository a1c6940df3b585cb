package de.lanrovo.cards.impl.presentation.order.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.data.CardsRepository
import de.lanrovo.cards.impl.di.cardsComponent
import de.lanrovo.cards.impl.domain.model.CardProductInfo
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderArgs
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderEvent
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NodeRouter
import de.lanrovo.profile.personaldata.data.model.PersonalDataApiModel
import de.lanrovo.profile.personaldata.data.repository.PersonalDataRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Locale
import javax.inject.Inject

/** The cards that can be ordered, with the customer the card is made out to. */
sealed interface CardSelectionState {
    data object Loading : CardSelectionState

    data object Error : CardSelectionState

    data class Products(val products: List<CardProductInfo>, val customer: PersonalDataApiModel) : CardSelectionState
}

internal class CardSelectionViewModel @Inject constructor(
    cardsRepository: CardsRepository,
    personalDataRepository: PersonalDataRepository,
) : BaseViewModel() {

    private val state = BehaviorSubject.createDefault<CardSelectionState>(CardSelectionState.Loading)

    val uiState: Observable<CardSelectionState> = state

    init {
        Single.zip(cardsRepository.getCardProducts(), personalDataRepository.getPersonalData(), CardSelectionState::Products)
            .observe({ state.onNext(it) }, { state.onNext(CardSelectionState.Error) })
    }
}

/**
 * The card to order, each with its price; the one asked for (selectedCardId) is marked. A customer
 * with a card is offered none.
 */
class CardSelectionNode(
    context: NodeContext,
    private val params: CardsOrderArgs.CardsSelection,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[CardSelectionViewModel::class.java] }

    override fun onCreate() {
        cardsComponent().inject(this)
        super.onCreate()
    }

    private fun select(card: CardProductInfo, customer: PersonalDataApiModel) = (parent as NodeRouter).send(
        CardsOrderEvent.CardSelected(
            card = card,
            upgradeType = params.upgradeType,
            firstName = customer.firstName,
            lastName = customer.lastName,
            address = customer.address.run { UserAddress(street, streetNo, postalCode, city, Region(countryCode)) },
        ),
    )

    @Composable
    override fun View(modifier: Modifier) {
        val state by viewModel.uiState.subscribeAsState(CardSelectionState.Loading)
        val onBack = { (parent as NodeRouter).send(CardsOrderEvent.Back) }
        when (val current = state) {
            CardSelectionState.Loading -> FeatureLoading(modifier)
            CardSelectionState.Error -> FeatureScreen(stringResource(R.string.cards_order_selection_title), modifier, onBack = onBack) {
                FeatureError(stringResource(R.string.feature_error_generic))
            }
            is CardSelectionState.Products -> FeatureScreen(stringResource(R.string.cards_order_selection_title), modifier, onBack = onBack) {
                if (current.products.isEmpty()) FeatureText(stringResource(R.string.cards_order_has_card))
                current.products.forEach { card ->
                    val price = if (card.priceWaived || card.price == 0L) {
                        stringResource(R.string.cards_order_price_free)
                    } else {
                        String.format(Locale.GERMANY, "%.2f €", card.price / 100.0)
                    }
                    FeatureRow(card.name, subtitle = "${card.description} · $price", selected = card.id == params.selectedCardId) {
                        select(card, current.customer)
                    }
                }
            }
        }
    }
}
