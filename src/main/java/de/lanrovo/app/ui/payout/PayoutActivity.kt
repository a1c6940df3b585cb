package de.lanrovo.app.ui.payout

import android.os.Bundle

import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class PayoutActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation, puts the overview in frameFragment under the tag root_fragment; a
        // recreated activity keeps the fragment restored there.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameFragment, PayoutOverviewFragment.newInstance(), "root_fragment")
                .commit()
        }
    }
}
