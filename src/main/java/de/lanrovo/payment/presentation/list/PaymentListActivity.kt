/*
 * Hosts the payment list screen: start launches this activity, and onCreate places a new
 * PaymentListFragment into the frameFragment container of the generic fragment layout.
 */
package de.lanrovo.payment.presentation.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.payment.R

class PaymentListActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String = PaymentListActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()

        // The root_fragment tag lets findFragmentByTag retrieve this fragment later.
        transaction.replace(R.id.frameFragment, PaymentListFragment.newInstance(), "root_fragment")

        transaction.commit()
    }

    companion object {
        fun start(activity: Activity) {
            // Explicit Intent with no extras or flags, so the calling activity stays below this
            // one on the back stack.
            activity.startActivity(Intent(activity, PaymentListActivity::class.java))
        }
    }
}
