/*
 * Hosts SearchResultsFragment in its own screen. Callers use start(), which stores a parcelable
 * SearchDetailType under an intent extra. onCreate reads that extra back and throws if it is
 * missing. The fragment is added only on first creation, because after recreation the fragment
 * manager restores the existing one.
 */
package de.lanrovo.app.ui.home.search.results

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.presentation.viewmodels.instrument.InstrumentScreenType
import de.lanrovo.ui.TRAppBar

class SearchResultsActivity : BaseActivity(R.layout.activity_search_results) {
    override val trackingScreenName = SearchResultsActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(findViewById<TRAppBar>(R.id.app_bar).toolbar)

        // The type is read before the savedInstanceState check. A missing extra therefore fails on
        // every creation, not only the first.
        val searchResultsType = getSearchDetailType(intent)

        // Running replace again after recreation would swap the restored fragment, and its state,
        // for a fresh one.
        if (savedInstanceState == null) {
            val fragment = SearchResultsFragment.newInstance(
                searchResultsType,
                searchFlowType = InstrumentScreenType.BuySell
            )
            // commitNow adds the fragment synchronously, so it is attached before onCreate
            // returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_holder, fragment)
                .commitNow()
        }
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        // Setting the title flag after the base setup makes this value the one in effect.
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    companion object {
        fun start(activity: Activity, searchType: SearchResultsFragment.SearchDetailType) {
            val intent = Intent(activity, SearchResultsActivity::class.java)
                .putExtra("extra.string.search_type", searchType)

            activity.startActivity(intent)
        }

        private fun getSearchDetailType(intent: Intent): SearchResultsFragment.SearchDetailType {
            return intent.getParcelableExtra("extra.string.search_type")
                ?: throw IllegalArgumentException("Search type is missing")
        }
    }
}
