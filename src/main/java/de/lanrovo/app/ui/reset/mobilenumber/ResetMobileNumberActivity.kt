/*
 * Hosts the mobile number reset flow in a single-fragment layout and starts it at the PUK entry
 * step. It needs the installation process ID from the launching intent.
 */
package de.lanrovo.app.ui.reset.mobilenumber

import android.os.Bundle
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.base.NonLockableScreen

class ResetMobileNumberActivity : BaseActivity(R.layout.activity_generic_fragment), NonLockableScreen {

    override val trackingScreenName = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This check runs on every onCreate, including recreation, so a missing extra throws even
        // when the fragment would be restored.
        val installationProcessId = intent.getStringExtra("extra.string.installation_process_id") ?: throw IllegalArgumentException("Installation process ID missing")

        // Runs only on first creation; after recreation the restored fragment stays.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameFragment, MobileNumberResetPukFragment.newInstance(installationProcessId), "root_fragment")
                .commit()
        }
    }
}
