/*
 * Shows the chosen payment method with its net amount, fee and total, and pays when the button is
 * tapped. OverviewViewModel keeps the screen state in a BehaviorSubject of UiModel: paying while
 * the repository call runs, then either the answered PaymentState or a failure flag. Each answer
 * is also emitted once through a PublishSubject. The node forwards that answer to the flow,
 * together with the screen's amount, as OverviewEvent.PaymentFinished. Back sends
 * OverviewEvent.Back rather than popping the stack itself.
 */
package de.lanrovo.payment.v2.addmoney.presentation.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.payment.v2.addmoney.data.AddMoneyRepository
import de.lanrovo.payment.v2.addmoney.di.addMoneyComponent
import de.lanrovo.payment.v2.addmoney.domain.models.SelectedPaymentCredentials
import de.lanrovo.payment.v2.addmoney.navigation.sendToFlow
import de.lanrovo.payment.v2.addmoney.presentation.amount.euros
import de.lanrovo.remote.models.response.payment.PaymentAuthorizationResponseApiModel.PaymentState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class OverviewViewModel @Inject constructor(private val repository: AddMoneyRepository) : BaseViewModel() {

    /**
     * Every state is built fresh, so any field not set falls back to its default; for example,
     * UiModel(paying = true) clears an earlier outcome and failure.
     */
    data class UiModel(val paying: Boolean = false, val outcome: PaymentState? = null, val failed: Boolean = false)

    /**
     * Starts with the default UiModel, so the button is enabled and no error is shown before the
     * first payment.
     */
    private val state = BehaviorSubject.createDefault(UiModel())
    private val answered = PublishSubject.create<Consumable<PaymentState>>()

    val uiModel: Observable<UiModel> = state
    val paymentAnswered: Observable<Consumable<PaymentState>> = answered

    fun pay(params: OverviewParams) {
        // Disables the pay button and clears any earlier refusal or failure until this call
        // answers.
        state.onNext(UiModel(paying = true))
        repository.pay(params.selectedPaymentCredentials, params.fees).observe(
            { outcome ->
                state.onNext(UiModel(outcome = outcome))
                // Every outcome goes to the flow, not only refusals or cancellations; the state
                // above keeps the same outcome for the error text.
                answered.onNext(Consumable(outcome))
            },
            { state.onNext(UiModel(failed = true)) },
        )
    }
}

/**
 * The payment before it is made: the method, the amount, its fee and the total charged. Paying hands the answer to
 * the flow; a refused or cancelled payment stays here with its reason.
 */
class OverviewNode(
    savedState: NodeContext,
    private val screenParams: OverviewParams,
) : Node(savedState) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[OverviewViewModel::class.java] }

    override fun onCreate() {
        addMoneyComponent().inject(this)
        super.onCreate()
        // Pairs each answer with screenParams.amount; the totals shown on screen come from
        // screenParams.fees instead.
        viewModel.paymentAnswered.consume { sendToFlow(OverviewEvent.PaymentFinished(it, screenParams.amount)) }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // The default matches the view model's starting state, so the first frame looks the same
        // before the subscription delivers.
        val uiModel by viewModel.uiModel.subscribeAsState(OverviewViewModel.UiModel())
        val fees = screenParams.fees
        FeatureScreen(stringResource(R.string.add_money_overview_title), modifier, onBack = { sendToFlow(OverviewEvent.Back) }) {
            FeatureText(screenParams.selectedPaymentCredentials.label())
            FeatureText(stringResource(R.string.add_money_overview_amount, fees.net.euros()))
            FeatureText(stringResource(R.string.add_money_overview_fee, fees.fee.euros()))
            FeatureText(stringResource(R.string.add_money_overview_total, fees.total.euros()))
            // A failure is checked first; any outcome other than REFUSED or CANCELLED shows no
            // error, because the when has no else branch.
            when {
                uiModel.failed -> FeatureError(stringResource(R.string.feature_error_generic))
                uiModel.outcome == PaymentState.REFUSED -> FeatureError(stringResource(R.string.add_money_refused))
                uiModel.outcome == PaymentState.CANCELLED -> FeatureError(stringResource(R.string.add_money_cancelled))
            }
            // The button is disabled only while paying. After a refusal, cancellation or failure
            // it can be tapped again, and it pays again with the same params.
            FeatureButton(stringResource(R.string.add_money_pay, fees.total.euros()), enabled = !uiModel.paying) { viewModel.pay(screenParams) }
        }
    }

    /**
     * Text for the method row; for a saved card, a missing brand or missing last digits become
     * empty strings rather than failing.
     */
    @Composable
    private fun SelectedPaymentCredentials.label(): String = when (this) {
        is SelectedPaymentCredentials.SavedCreditCard -> stringResource(R.string.add_money_stored_card, brand?.name ?: "", lastFourDigits.orEmpty())
        is SelectedPaymentCredentials.NewCreditCard -> stringResource(R.string.add_money_stored_card, holderName, lastFourDigits)
        is SelectedPaymentCredentials.GooglePay -> stringResource(R.string.add_money_google_pay)
        is SelectedPaymentCredentials.AvailableBalance -> stringResource(R.string.add_money_title)
    }
}
