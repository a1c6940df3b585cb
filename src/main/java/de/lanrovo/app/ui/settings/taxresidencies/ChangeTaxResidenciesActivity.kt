package de.lanrovo.app.ui.settings.taxresidencies

import android.os.Bundle
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class ChangeTaxResidenciesActivity : BaseActivity(R.layout.activity_generic_fragment) {
    override val trackingScreenName: String = ChangeTaxResidenciesActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation. It replaces whatever occupies
        // frameFragment with a new instance tagged root_fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameFragment, ChangeTaxResidenciesFragment.newInstance(), "root_fragment")
            .commit()
    }
}
