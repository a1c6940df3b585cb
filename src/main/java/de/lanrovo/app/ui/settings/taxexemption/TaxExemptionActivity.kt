/*
 * Hosts ViewTaxExemptionFragment as the root fragment of a generic single-container layout,
 * building it from the tax id extra of the launching Intent.
 */
package de.lanrovo.app.ui.settings.taxexemption

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.commit

import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class TaxExemptionActivity : BaseActivity(R.layout.activity_generic_fragment) {

  override val trackingScreenName: String = this::class.java.simpleName

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val taxId = intent.getTaxId()
    val fragment = ViewTaxExemptionFragment.newInstance(taxId)
    // Runs only on first creation, so any restored fragment is kept on recreation.
    if (savedInstanceState == null) {
      supportFragmentManager.commit {
        // fragment container view of activity_generic_fragment
        replace(R.id.frameFragment, fragment, "root_fragment")
      }
    }
  }

  /**
   * A missing extra throws IllegalArgumentException, so onCreate fails instead of showing the
   * screen without a tax id.
   */
  private fun Intent.getTaxId() =
      getStringExtra("extra.string.tax_id") ?: throw IllegalArgumentException("No tax id provided")
}
