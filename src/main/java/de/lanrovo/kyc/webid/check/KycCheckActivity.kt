/*
 * Hosts the KYC check screen: on first creation it puts a RegistrationKycCheckFragment into the
 * frameFragment container with the tag root_fragment, inside the layout given to the base class.
 */
package de.lanrovo.kyc.webid.check

import android.os.Bundle
import androidx.fragment.app.commit
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.kyc.webid.R

class KycCheckActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName = KycCheckActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // Runs only on first creation, so after recreation the restored fragment is kept.
                replace(R.id.frameFragment, RegistrationKycCheckFragment.newInstance(), "root_fragment")
            }
        }
    }
}
