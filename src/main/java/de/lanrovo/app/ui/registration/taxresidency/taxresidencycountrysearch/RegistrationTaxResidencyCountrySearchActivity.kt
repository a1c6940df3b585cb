/*
 * Hosts the country search screen in a single fragment container, forwarding the excluded country
 * codes it receives in its intent to the fragment.
 */
package de.lanrovo.app.ui.registration.taxresidency.taxresidencycountrysearch

import android.os.Bundle

import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class RegistrationTaxResidencyCountrySearchActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to an empty list.
        val selectedCountryCodes: ArrayList<String> = intent.getStringArrayListExtra(
            RegistrationTaxResidencyCountrySearchFragment.EXCLUDED_ENTRIES_KEY
        ) ?: arrayListOf()
        // Skipped on recreation, when the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.frameFragment,
                RegistrationTaxResidencyCountrySearchFragment.newInstance(selectedCountryCodes),
                "root_fragment"
            ).commit()
        }
    }
}
