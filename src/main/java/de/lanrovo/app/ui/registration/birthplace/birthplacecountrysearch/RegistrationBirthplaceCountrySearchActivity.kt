/*
 * Hosts the birthplace country search in a generic single-fragment layout. It reads the excluded
 * country codes from the launching intent and, on first creation, puts a fragment built from them
 * into frameFragment under the tag root_fragment.
 */
package de.lanrovo.app.ui.registration.birthplace.birthplacecountrysearch

import android.os.Bundle

import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class RegistrationBirthplaceCountrySearchActivity :
    BaseActivity(R.layout.activity_generic_fragment) {

    /**
     * Uses the runtime class, so a subclass reports its own name.
     */
    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty list rather than null.
        val excludedCountries =
            intent.getStringArrayListExtra("extra.arrayList.excluded_entries") ?: arrayListOf()
        // Runs on the first create only; on recreation the restored fragment in the
        // container is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .apply {
                    replace(
                        R.id.frameFragment,
                        RegistrationBirthplaceCountrySearchFragment.newInstance(excludedCountries),
                        "root_fragment"
                    )
                }.commit()
        }
    }
}
