/*
 * Hosts CurrentTaxIdFragment in the generic fragment frame, passing along the tax id read from the
 * launch intent. The extra uses the fragment's own TAX_ID key, so both classes agree on one name.
 */
package de.lanrovo.app.ui.settings.currenttaxid

import android.os.Bundle
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class CurrentTaxIdActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra fails at once instead of showing an empty tax id.
        val taxId = intent.getStringExtra(CurrentTaxIdFragment.TAX_ID) ?: throw IllegalArgumentException("Missing tax id")

        with(supportFragmentManager.beginTransaction()) {

            // replace swaps out whatever fragment already sits in the frame. The tag allows later
            // lookup via findFragmentByTag.
            replace(
                R.id.frameFragment,
                CurrentTaxIdFragment.newInstance(taxId),
                "root_fragment"
            )
            commit()
        }
    }
}
