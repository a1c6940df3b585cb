package de.lanrovo.app.ui.registration.intro.countries

import android.os.Bundle
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

/**
 * Activity screen for a simple search of countries
 */
class RegistrationCountrySearchActivity: BaseActivity(R.layout.activity_generic_fragment)  {

    override val trackingScreenName = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Show the search fragment as the root fragment of the fragment container
        if (savedInstanceState == null) {
            val newFragment = RegistrationCountrySearchFragment.newInstance()
            // Uses replace, not add, so the container only ever holds this one fragment, under the tag
            // root_fragment.
            supportFragmentManager.beginTransaction().also { transaction ->
                transaction.replace(R.id.frameFragment, newFragment, "root_fragment")
            }.commit()
        }

    }
}
