/*
 * Hosts TaxOverviewFragment in the generic one-frame layout and hands it the last-updated
 * timestamp taken from the launching intent.
 */
package de.lanrovo.app.ui.settings.taxoverview

import android.os.Bundle

import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class TaxOverviewActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lastUpdatedTimestamp = getLastUpdatedTimestamp()
        // This runs only on first creation, because a recreated activity keeps the restored
        // fragment with its own arguments.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.frameFragment,
                    TaxOverviewFragment.newInstance(lastUpdatedTimestamp),
                    "root_fragment"
                )
                .commit()
        }
    }

    /**
     * The extra is read on every creation, so a missing one throws IllegalArgumentException even
     * on recreation. The 0 default is never used because hasExtra is checked first.
     */
    private fun getLastUpdatedTimestamp() = if (intent.hasExtra(
            TaxOverviewFragment.ARG_LAST_UPDATED_TIMESTAMP
        )
    ) {
        intent.getLongExtra(TaxOverviewFragment.ARG_LAST_UPDATED_TIMESTAMP, 0)
    } else throw IllegalArgumentException(
        "Expecting a LastUpdatedTimestamp parameter"
    )
}
