/*
 * Shows the card's four spending limits and reloads them after one of them is saved on another
 * screen. SpendingLimitsViewModel fetches the limits from CardsRepository into a BehaviorSubject
 * of UiModel. SpendingLimitsNode injects the factory, starts the first load in onCreate and
 * renders the UiModel as an error, a loading screen or four rows. Tapping a row passes that limit
 * and the whole set to onSetSpendingLimit. A true SetSpendingLimitResult marks the screen as
 * changed and reloads, and back sets changed as this node's result before finishing.
 */
package de.lanrovo.cards.impl.presentation.management.settings.spendinglimits

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.data.CardsRepository
import de.lanrovo.cards.impl.di.cardsComponent
import de.lanrovo.cards.impl.domain.model.CardholderSpendingLimit
import de.lanrovo.cards.impl.presentation.management.settings.setspendinglimit.CardSetSpendingLimitArgs
import de.lanrovo.cards.impl.presentation.management.settings.setspendinglimit.result.SetSpendingLimitResult
import de.lanrovo.cards.impl.presentation.management.settings.spendinglimits.result.SpendingLimitsResult
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.observeResult
import de.lanrovo.navigation.node.result.setResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/** The card's four limits, or null while they load; failed when they could not be loaded. */
internal class SpendingLimitsViewModel @Inject constructor(private val cardsRepository: CardsRepository) : BaseViewModel() {

    /**
     * Null limits with failed false means still loading. View checks failed before limits, so a
     * failure shows the error even though limits is null.
     */
    data class UiModel(val limits: CardholderSpendingLimit? = null, val failed: Boolean = false)

    /**
     * The subject starts with the empty UiModel, so a subscriber gets the loading state at once,
     * and later subscribers get the latest value.
     */
    private val state = BehaviorSubject.createDefault(UiModel())

    val uiModel: Observable<UiModel> = state

    fun load() {
        // Each outcome replaces the whole UiModel: success sets the limits and clears failed, and
        // an error drops any earlier limits. Nothing resets the state first, so on a reload the
        // old limits stay shown until the new result arrives.
        cardsRepository.getSpendingLimits().observe({ state.onNext(UiModel(it)) }, { state.onNext(UiModel(failed = true)) })
    }
}

/**
 * The card's daily and monthly limits for payments and cash, each with what is spent of it; one is
 * changed on its own screen. Leaving tells whether a limit was changed.
 */
class SpendingLimitsNode(
    context: NodeContext,
    private val onSetSpendingLimit: (CardSetSpendingLimitArgs) -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is read only after onCreate injected it. Touching viewModel before the
     * injection would hit the uninitialized lateinit.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[SpendingLimitsViewModel::class.java] }
    /**
     * Only ever set to true and never reset, so once any save succeeded, leaving always reports
     * true. It is a plain field, read only when back is pressed.
     */
    private var changed = false

    override fun onCreate() {
        cardsComponent().inject(this)
        super.onCreate()
        viewModel.load()
        // A false result, where nothing was saved, leaves the shown limits as they are.
        observe(observeResult(SetSpendingLimitResult)) { saved ->
            if (saved) {
                changed = true
                viewModel.load()
            }
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // The initial value equals the subject's default, so the first frame is the loading
        // screen.
        val uiModel by viewModel.uiModel.subscribeAsState(SpendingLimitsViewModel.UiModel())
        // The error and list screens share this handler. The loading screen gets no back handler
        // here.
        val onBack = {
            setResult(changed)
            finish()
        }
        val limits = uiModel.limits
        when {
            uiModel.failed -> FeatureScreen(stringResource(R.string.cards_settings_spending_limits), modifier, onBack = onBack) {
                FeatureError(stringResource(R.string.feature_error_generic))
            }
            limits == null -> FeatureLoading(modifier)
            else -> FeatureScreen(stringResource(R.string.cards_settings_spending_limits), modifier, onBack = onBack) {
                // Rows come in a fixed order: spend daily, spend monthly, ATM daily, ATM monthly.
                // Each subtitle shows the amount spent and the limit through euros, so a spend of
                // 12.5 and a limit of 2500 read 12.50 and 2500.00.
                listOf(limits.spendDaily, limits.spendMonthly, limits.atmDaily, limits.atmMonthly).forEach { limit ->
                    FeatureRow(
                        stringResource(limit.label()),
                        subtitle = stringResource(R.string.cards_spending_limit_spent, limit.currentSpend.euros(), limit.limitAmount.euros()),
                    ) { onSetSpendingLimit(CardSetSpendingLimitArgs(limit, limits)) }
                }
            }
        }
    }
}

/**
 * Picks the row label from the type and the window. Any window other than DAY gets the monthly
 * text, so ATM with DAY gives atm_daily and SPEND with any other window gives spend_monthly.
 */
internal fun CardholderSpendingLimit.Limit.label(): Int = when (limitType) {
    CardholderSpendingLimit.LimitType.SPEND ->
        if (limitWindow == CardholderSpendingLimit.LimitWindow.DAY) R.string.cards_spending_limit_spend_daily else R.string.cards_spending_limit_spend_monthly
    CardholderSpendingLimit.LimitType.ATM ->
        if (limitWindow == CardholderSpendingLimit.LimitWindow.DAY) R.string.cards_spending_limit_atm_daily else R.string.cards_spending_limit_atm_monthly
}

/** An amount in euros with its cents, as the limits show it (2500.00). */
internal fun java.math.BigDecimal.euros(): String = setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
