/*
 * Hosts the reference account change flow: it reads two string extras from the launching intent
 * and places a CurrentReferenceAccountFragment built from them into the generic fragment layout.
 */
package de.lanrovo.app.ui.settings.referenceaccount

import android.os.Bundle

import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class ChangeReferenceAccountActivity : BaseActivity(R.layout.activity_generic_fragment) {
    override val trackingScreenName: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so the fragment always receives non-null
        // values.
        val referenceAccount = intent.getStringExtra("extra.string.reference_account") ?: String()
        val phoneNumber = intent.getStringExtra("extra.string.phone_number") ?: String()
        val fragment = CurrentReferenceAccountFragment.newInstance(referenceAccount, phoneNumber)
        // On first creation the fragment replaces whatever is in frameFragment and is tagged "root_fragment".
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.frameFragment, fragment, "root_fragment")
                .commit()
        }
    }
}
