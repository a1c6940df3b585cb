package de.lanrovo.app.ui.settings.taxresidencies

import android.os.Bundle
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class ChangeTaxResidenciesActivity : BaseActivity(R.layout.activity_generic_fragment) {
    override val trackingScreenName: String = ChangeTaxResidenciesActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; on recreation the restored fragment is kept.
        // It replaces whatever occupies frameFragment with a new instance tagged root_fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameFragment, ChangeTaxResidenciesFragment.newInstance(), "root_fragment")
                .commit()
        }
    }
}
