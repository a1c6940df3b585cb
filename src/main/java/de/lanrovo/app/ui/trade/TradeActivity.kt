/*
 * Screen that hosts one trade flow. onCreate copies the instrument and exchange ids from the
 * launching intent into the injected TradeManager, then shows the buy or sell overview fragment
 * for the order type extra. Between onStart and onStop, ConnectionLostDisplayer listens on the
 * root view, and the stop call undoes the start. A missing id makes creation fail with
 * IllegalArgumentException.
 */
package de.lanrovo.app.ui.trade

import android.content.Intent
import android.os.Bundle
import de.lanrovo.app.R
import de.lanrovo.app.ui.trade.overview.BaseTradeOverviewFragment
import de.lanrovo.app.ui.trade.overview.TradeBuyOverviewFragment
import de.lanrovo.app.ui.trade.overview.TradeSellOverviewFragment
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.base.ConnectionLostDisplayer
import de.lanrovo.coreandroid.extensions.rootView
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager
import javax.inject.Inject

class TradeActivity : BaseActivity(R.layout.activity_generic_fragment) {

    @Inject
    lateinit var connectionLostDisplayer: ConnectionLostDisplayer

    @Inject
    lateinit var tradeManager: TradeManager

    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // tradeManager is lateinit, so it must be injected before this line; otherwise access
        // throws UninitializedPropertyAccessException.
        tradeManager.setInstrumentId(getInstrumentId(intent))
        tradeManager.setExchangeId(getExchangeId(intent))

        val fragment = getFragmentFor(getOrderType(intent))
        supportFragmentManager.beginTransaction().run {
            // replace swaps out whatever is in frameFragment, and the tag lets the root fragment
            // be found later with findFragmentByTag.
            replace(R.id.frameFragment, fragment, "root_fragment")
            commit()
        }
    }

    override fun onStart() {
        super.onStart()
        rootView.run { connectionLostDisplayer.startListening(this) }
    }

    override fun onStop() {
        super.onStop()
        connectionLostDisplayer.stopListening()
    }

    /**
     * This when has no else branch, so it only compiles while Buy and Sell cover every OrderType;
     * adding a value forces a change here.
     */
    private fun getFragmentFor(orderType: OrderType): BaseTradeOverviewFragment = when (orderType) {
        OrderType.Buy -> TradeBuyOverviewFragment.newInstance()
        OrderType.Sell -> TradeSellOverviewFragment.newInstance()
    }

    companion object {
        private fun getInstrumentId(intent: Intent?): String {
            // A null intent or a missing extra both end in the elvis branch and throw.
            return intent?.getStringExtra("extra.string.instrument_id")
                ?: throw IllegalArgumentException("Instrument ID missing")
        }

        private fun getExchangeId(intent: Intent?): String {
            return intent?.getStringExtra("extra.string.exchange_id")
                ?: throw IllegalArgumentException("Exchange ID missing")
        }

        private fun getOrderType(intent: Intent?): OrderType {
            // If the intent is null or the extra is absent, the value is null, and the cast to the
            // non-null OrderType fails with an exception.
            return intent?.getSerializableExtra("extra.string.order_type") as OrderType
        }
    }
}
