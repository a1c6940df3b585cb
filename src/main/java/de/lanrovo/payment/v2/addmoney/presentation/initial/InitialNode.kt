/*
 * Loads the payment flow params through InitialViewModel and, once they arrive, sends them with
 * the required amount to the flow as an InitialEvent. The view model keeps a failure flag in a
 * BehaviorSubject and emits the loaded params through a PublishSubject wrapped in Consumable. The
 * screen shows a loading indicator until a load fails, then an error with a retry that calls load
 * again. The node must inject itself before the lazy view model is first read, and it must
 * subscribe to the result before calling load.
 */
package de.lanrovo.payment.v2.addmoney.presentation.initial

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
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentFlowParams
import de.lanrovo.payment.v2.addmoney.data.AddMoneyRepository
import de.lanrovo.payment.v2.addmoney.di.addMoneyComponent
import de.lanrovo.payment.v2.addmoney.navigation.sendToFlow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.math.BigDecimal
import javax.inject.Inject

class InitialViewModel @Inject constructor(private val repository: AddMoneyRepository) : BaseViewModel() {

    /**
     * Starts false, so the first frame shows loading; a BehaviorSubject replays its last value to
     * each new subscriber, such as the composable after recomposition.
     */
    private val failed = BehaviorSubject.createDefault(false)
    /**
     * A PublishSubject replays nothing, so a result emitted before anyone subscribes is lost.
     */
    private val loaded = PublishSubject.create<Consumable<PaymentFlowParams>>()

    val loadFailed: Observable<Boolean> = failed
    val paymentMethods: Observable<Consumable<PaymentFlowParams>> = loaded

    fun load() {
        // Resets the flag first, so a retry after a failure shows loading again while the new
        // request runs.
        failed.onNext(false)
        repository.getPaymentFlowParams().observe({ loaded.onNext(Consumable(it)) }, { failed.onNext(true) })
    }
}

/** The add money flow's first screen: loads the payment methods, then hands them to the flow. */
class InitialNode(
    savedState: NodeContext,
    private val requiredAmount: BigDecimal?,
) : Node(savedState) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so viewModelFactory, a lateinit filled in onCreate, is read only after injection;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[InitialViewModel::class.java] }

    override fun onCreate() {
        addMoneyComponent().inject(this)
        super.onCreate()
        // Subscribes before load() below, because the PublishSubject would drop a result that
        // arrived first.
        viewModel.paymentMethods.consume { sendToFlow(InitialEvent(it, requiredAmount)) }
        viewModel.load()
    }

    @Composable
    override fun View(modifier: Modifier) {
        val failed by viewModel.loadFailed.subscribeAsState(false)
        // Every state but a failure shows the loading indicator: the wait itself, and the moment
        // after success before the flow moves on.
        if (!failed) {
            FeatureLoading(modifier)
            return
        }
        FeatureScreen(stringResource(R.string.add_money_title), modifier, onBack = { finish() }) {
            FeatureError(stringResource(R.string.feature_error_generic))
            FeatureButton(stringResource(R.string.add_money_retry)) { viewModel.load() }
        }
    }
}
