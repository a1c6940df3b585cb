/*
 * Lists the card's transactions for debugging. DebugTransactionsViewModel requests them when it is
 * created and publishes each result as a DebugTransactionsState. DebugTransactionsNode renders one
 * row per item and passes the tapped item to onItemClick.
 */
package de.lanrovo.cards.impl.presentation.management.settings.debugtransactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.data.CardsRepository
import de.lanrovo.cards.impl.di.cardsComponent
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

internal class DebugTransactionsViewModel @Inject constructor(cardsRepository: CardsRepository) : BaseViewModel() {

    /**
     * Starts with an empty list, so the screen shows no rows until transactions arrive.
     */
    private val state = BehaviorSubject.createDefault(DebugTransactionsState())

    val uiState: Observable<DebugTransactionsState> = state

    init {
        // This runs in init, so the request is made once per ViewModel instance and not on
        // recomposition.
        cardsRepository.getTransactions().observe { state.onNext(DebugTransactionsState(it)) }
    }
}

/** The card's transactions as the card backend has them (debuggable builds only); one opens its details. */
class DebugTransactionsNode(
    context: NodeContext,
    private val onItemClick: (DebugTransactionsState.DebugTransactionItem) -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[DebugTransactionsViewModel::class.java] }

    override fun onCreate() {
        // Injection comes before super.onCreate and before any read of the lazy viewModel, which
        // needs viewModelFactory.
        cardsComponent().inject(this)
        super.onCreate()
    }

    @Composable
    override fun View(modifier: Modifier) {
        val state by viewModel.uiState.subscribeAsState(DebugTransactionsState())
        FeatureScreen(stringResource(R.string.cards_settings_debug_transactions), modifier) {
            // The row subtitle joins amount and status. BigDecimal.toString may use exponent
            // notation, such as 1E+3 for 1000 at scale -3, unlike the details screen's
            // toPlainString.
            state.items.forEach { item ->
                FeatureRow(item.merchantName, subtitle = "${item.authorizedAmount} · ${item.status}") { onItemClick(item) }
            }
        }
    }
}
