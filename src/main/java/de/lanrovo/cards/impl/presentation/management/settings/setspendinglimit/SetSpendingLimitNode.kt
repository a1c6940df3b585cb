/*
 * Edits one card spending limit. SetSpendingLimitNode keeps the typed amount itself, starting from
 * the previous limit, and passes it with the limit to SetSpendingLimitViewModel.save. save
 * validates the amount, writes a copy of the limit with the new amount through CardsRepository,
 * and publishes UiModel changes and a saved signal. On that signal the node sets its result and
 * finishes, while back finishes without a result.
 */
package de.lanrovo.cards.impl.presentation.management.settings.setspendinglimit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.data.CardsRepository
import de.lanrovo.cards.impl.di.cardsComponent
import de.lanrovo.cards.impl.domain.model.CardholderSpendingLimit
import de.lanrovo.cards.impl.presentation.management.settings.spendinglimits.euros
import de.lanrovo.cards.impl.presentation.management.settings.spendinglimits.label
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.setResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.math.BigDecimal
import javax.inject.Inject

internal class SetSpendingLimitViewModel @Inject constructor(private val cardsRepository: CardsRepository) : BaseViewModel() {

    /**
     * INVALID and ABOVE_MAXIMUM come from local checks and send no request. FAILED means the
     * repository call failed.
     */
    enum class Error { INVALID, ABOVE_MAXIMUM, FAILED }

    data class UiModel(val loading: Boolean = false, val error: Error? = null)

    private val state = BehaviorSubject.createDefault(UiModel())
    private val saved = PublishSubject.create<Consumable<Unit>>()

    val uiModel: Observable<UiModel> = state
    val limitSaved: Observable<Consumable<Unit>> = saved

    /** Saves [amount] as the new [limit]; it may be anything from zero to the limit's maximum. */
    fun save(limit: CardholderSpendingLimit.Limit, amount: String) {
        // Trimming and the comma-to-dot swap accept either decimal mark, so " 250,5 " becomes
        // 250.5. Grouped input fails: "1.000,50" turns into "1.000.50", which does not parse,
        // giving INVALID. An empty field is INVALID too.
        val value = amount.trim().replace(',', '.').toBigDecimalOrNull()
        when {
            // Negative values such as -1 are INVALID, while zero itself passes.
            value == null || value < BigDecimal.ZERO -> state.onNext(UiModel(error = Error.INVALID))
            // Only values strictly greater are rejected. With a maximum of 1000, 1000.00 saves and
            // 1000.01 is ABOVE_MAXIMUM, since BigDecimal comparison ignores scale.
            value > limit.maxAllowedLimit -> state.onNext(UiModel(error = Error.ABOVE_MAXIMUM))
            else -> {
                // loading disables the node's save button until the request ends.
                state.onNext(UiModel(loading = true))
                // copy keeps every other field of the limit and replaces only limitAmount.
                cardsRepository.setSpendingLimit(limit.copy(limitAmount = value)).observe(
                    {
                        state.onNext(UiModel())
                        // The saved signal reaches only current subscribers, and the node
                        // subscribes in onCreate.
                        saved.onNext(Consumable(Unit))
                    },
                    { state.onNext(UiModel(error = Error.FAILED)) },
                )
            }
        }
    }
}

/** One limit of the card changed; saving hands true back to the limits. */
class SetSpendingLimitNode(
    context: NodeContext,
    private val args: CardSetSpendingLimitArgs,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[SetSpendingLimitViewModel::class.java] }
    /**
     * Held on the node as Compose state, not in the ViewModel. Edits recompose the text field, and
     * a rejected or failed save leaves the typed text in place.
     */
    private var amount by mutableStateOf(args.previousSpendingLimit.limitAmount.euros())

    override fun onCreate() {
        cardsComponent().inject(this)
        super.onCreate()
        viewModel.limitSaved.consume {
            // setResult(true) comes before finish(), so the result is handed over while the node
            // is still open.
            setResult(true)
            finish()
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(SetSpendingLimitViewModel.UiModel())
        val limit = args.previousSpendingLimit
        // Back only finishes and never calls setResult, so no result is handed back.
        FeatureScreen(stringResource(limit.label()), modifier, onBack = { finish() }) {
            FeatureText(stringResource(R.string.cards_spending_limit_maximum, limit.maxAllowedLimit.euros()))
            FeatureTextField(amount, { amount = it }, stringResource(R.string.cards_spending_limit_amount), keyboardType = KeyboardType.Decimal)
            uiModel.error?.let {
                FeatureError(
                    stringResource(
                        when (it) {
                            SetSpendingLimitViewModel.Error.INVALID -> R.string.cards_spending_limit_invalid
                            SetSpendingLimitViewModel.Error.ABOVE_MAXIMUM -> R.string.cards_spending_limit_above_maximum
                            SetSpendingLimitViewModel.Error.FAILED -> R.string.feature_error_generic
                        },
                    ),
                )
            }
            // The button is disabled while loading, so a second tap cannot start another request
            // during a save.
            FeatureButton(stringResource(R.string.cards_spending_limit_save), enabled = !uiModel.loading) { viewModel.save(limit, amount) }
        }
    }
}
