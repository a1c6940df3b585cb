/*
 * Hosts the PIN change flow in a single fragment container, forced into night mode, and starts the
 * flow at CurrentPinFragment.
 */
package de.lanrovo.app.ui.settings.pin

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class ChangePinActivity : BaseActivity(R.layout.activity_generic_fragment) {
    override val trackingScreenName: String = ChangePinActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that night mode is in effect before the views are created.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        super.onCreate(savedInstanceState)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // current fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().run {
                replace(R.id.frameFragment, CurrentPinFragment.newInstance(), "root_fragment")
                commit()
            }
        }
    }
}
