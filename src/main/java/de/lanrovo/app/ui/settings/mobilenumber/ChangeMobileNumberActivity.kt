/*
 * Hosts the change mobile number flow. It reads the current phone number from the launching intent
 * and shows CurrentPhoneNumberFragment in the generic fragment container.
 */
package de.lanrovo.app.ui.settings.mobilenumber

import android.os.Bundle
import androidx.fragment.app.commit
import de.lanrovo.app.R
import de.lanrovo.app.ui.settings.mobilenumber.currentphonenumber.CurrentPhoneNumberFragment
import de.lanrovo.coreandroid.base.BaseActivity

class ChangeMobileNumberActivity : BaseActivity(R.layout.activity_generic_fragment) {
  override val trackingScreenName: String = this::class.java.simpleName

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The extra is required, so starting this activity without it crashes in onCreate.
    val phoneNumber =
        intent.getStringExtra("extra.string.phone_number")
            ?: throw IllegalArgumentException("Phone number missing")
    // Skipped when state is restored, because the fragment manager brings the existing fragment
    // back itself and a second replace would reset it.
    if (savedInstanceState == null) {
      supportFragmentManager.commit {
        replace(
            R.id.frameFragment,
            CurrentPhoneNumberFragment.newInstance(phoneNumber),
            "root_fragment")
      }
    }
  }
}
