/*
 * Hosts the phone-number prefix search screen in a generic fragment container and adds the search
 * fragment only on first creation.
 */
package de.lanrovo.app.ui.shared.phonenumberprefixsearch

import android.os.Bundle
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class PhoneNumberPrefixSearchActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String = PhoneNumberPrefixSearchActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With saved state the fragment manager restores the existing fragment, so replacing again
        // would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .apply {
                    replace(R.id.frameFragment, PhoneNumberPrefixSearchFragment.newInstance(), "root_fragment")
                    commit()
                }
        }
    }
}
