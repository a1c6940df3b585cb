/*
 * Shows the stock history for one instrument by hosting a StockHistoryFragment built from an
 * instrument id in the launch intent. The start method writes that id under the same extra key
 * that getInstrumentId reads, so the two keys must stay identical.
 */
package de.lanrovo.app.ui.stockhistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class StockHistoryActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val instrumentId = getInstrumentId(intent)

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and replacing it again would discard that fragment's
        // state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameFragment, StockHistoryFragment.newInstance(instrumentId))
                .commit()
        }
    }

    companion object {
        /**
         * Throws if the intent is null or the extra is absent, so the activity fails at once
         * instead of running without an instrument.
         */
        fun getInstrumentId(intent: Intent?): String {
            return intent?.getStringExtra("extra.string.stockhistory.instrument_id")
                ?: throw java.lang.IllegalArgumentException("Instrument ID missing")
        }

        fun start(activity: Activity, instrumentId: String) {
            activity.startActivity(
                Intent(activity, StockHistoryActivity::class.java).putExtra(
                    "extra.string.stockhistory.instrument_id", instrumentId
                )
            )
        }
    }
}
