/*
 * Activity for the citizenship country search: it reads excluded country codes from the launching
 * intent and puts a search fragment built from them into the generic frame.
 */
package de.lanrovo.app.ui.registration.citizenship.citizenshipcountrysearch

import android.os.Bundle

import androidx.fragment.app.commit

import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class RegistrationCitizenshipCountrySearchActivity :
    BaseActivity(R.layout.activity_generic_fragment) {
    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extra, the list is empty and nothing is excluded.
        val excludedCountryCodes =
            intent.getStringArrayListExtra("extra.arrayList.excluded_entries") ?: arrayListOf()
        // Only on first creation, because after recreation the fragment manager restores the
        // existing fragment and replacing it would drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.frameFragment,
                    RegistrationCitizenshipCountrySearchFragment.newInstance(excludedCountryCodes),
                    "root_fragment"
                )
            }
        }
    }
}
