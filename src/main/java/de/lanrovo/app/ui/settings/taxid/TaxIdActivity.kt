/*
 * Hosts TaxIdFragment in the generic one-frame layout and adds it only when the activity is first
 * created.
 */
package de.lanrovo.app.ui.settings.taxid

import android.os.Bundle

import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class TaxIdActivity : BaseActivity(R.layout.activity_generic_fragment) {
    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the fragment manager restores the earlier fragment, so replacing
        // it again would discard that restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.frameFragment,
                    TaxIdFragment.newInstance(),
                    "root_fragment"
                )
                .commit()
        }
    }
}
