/*
 * Hosts the tax-residency search screen: it reads the excluded entries from the launching intent
 * and places a search fragment built from them in the generic container.
 */
package de.lanrovo.app.ui.settings.selectcountry

import android.os.Bundle

import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class ChangeTaxResidenciesSearchActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String = ChangeTaxResidenciesSearchActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val excludedEntries = intent.getStringArrayListExtra("extra.arrayList.excluded_entries") ?: arrayListOf()
        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameFragment, ChangeTaxResidenciesSearchFragment.newInstance(excludedEntries), "root_fragment")
                .commit()
        }
    }
}
