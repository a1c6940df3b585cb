/*
 * Entry activity for the installation reset: it reads the phone number, process id and countdown
 * from its intent and places InstallationResetSmsCodeFragment in frameFragment, the container the
 * success fragment later replaces into.
 */
package de.lanrovo.app.ui.reset.installation

import android.os.Bundle
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.base.NonLockableScreen

class ResetInstallationActivity : BaseActivity(R.layout.activity_generic_fragment),
    NonLockableScreen {

    override val trackingScreenName: String
        get() = ResetInstallationActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing phone number or process id throws in onCreate, so the flow never starts with
        // incomplete data; an absent countdown becomes 0.
        val phoneNumber = intent.getStringExtra("extra.string.phone_number")
            ?: throw IllegalArgumentException("Phone number missing")

        val processId = intent.getStringExtra("extra.string.process_id")
            ?: throw IllegalArgumentException("Process ID missing")

        val countdown = intent.getIntExtra("extra.int.countdown", 0)

        // Show the SMS code screen as the root fragment
        if (savedInstanceState != null) return
        // On recreation the fragment manager restores the existing fragment, so the early return
        // keeps a fresh SMS screen from replacing it.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frameFragment,
                InstallationResetSmsCodeFragment.newInstance(
                    phoneNumber,
                    processId,
                    countdown
                ),
                "root_fragment"
            )
            .commit()
    }
}
