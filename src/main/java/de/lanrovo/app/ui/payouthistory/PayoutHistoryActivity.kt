/*
 * Hosts the payout history screen. start() packs PayoutHistoryArgs into the launch intent under a
 * fixed extra key. onCreate reads them back and places a PayoutHistoryFragment built from them
 * into the frameFragment container.
 */
package de.lanrovo.app.ui.payouthistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.PayoutHistoryArgs

class PayoutHistoryActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String = PayoutHistoryActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val payoutArgs = payoutHistoryArgs(intent)
        // replace swaps out whatever fragment the container holds. This step also runs when the
        // activity is recreated.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameFragment, PayoutHistoryFragment.newInstance(payoutArgs))
        }.commit()
    }

    companion object {
        /**
         * Throws IllegalArgumentException when the activity was launched without this extra.
         * Launches must go through start() or use the same key.
         */
        private fun payoutHistoryArgs(intent: Intent): PayoutHistoryArgs {
            return intent.getParcelableExtra("extra.parcelable.payout_args")
                ?: throw IllegalArgumentException("PayoutHistoryArgs are missing")
        }

        fun start(activity: Activity, args: PayoutHistoryArgs) {
            val intent = Intent(activity, PayoutHistoryActivity::class.java).apply {
                // The key must match the one payoutHistoryArgs reads.
                putExtra("extra.parcelable.payout_args", args)
            }
            activity.startActivity(intent)
        }
    }
}
