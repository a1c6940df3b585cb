/*
 * Hosts the country search screen. A caller fragment starts it for a result with a list of Region
 * values, which travel as a parcelable extra. On first creation the activity passes them into a
 * new IssuingCountrySearchFragment placed in the frame.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry.search

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.kyc.fourthline.R

class IssuingCountrySearchActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no countries extra, the activity throws instead of showing an empty search.
        val countries = intent.getParcelableArrayListExtra<Region>(EXTRA_COUNTRIES)
            ?: throw IllegalArgumentException("Missing countries")

        // After recreation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state avoids a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(
                R.id.frameFragment,
                IssuingCountrySearchFragment.newInstance(countries),
                "root_fragment"
            )
            .commit()
    }

    companion object {
        private const val EXTRA_COUNTRIES = "extra.parcelable.countries"

        fun start(fragment: Fragment, countries: List<Region>, requestCode: Int) {
            with(Intent(fragment.requireActivity(), IssuingCountrySearchActivity::class.java)) {
                // The list is copied into an ArrayList because the Intent extra API takes that
                // type.
                putParcelableArrayListExtra(EXTRA_COUNTRIES, ArrayList(countries))
                fragment.startActivityForResult(this, requestCode)
            }
        }
    }
}
