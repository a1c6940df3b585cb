/*
 * Hosts the address-change screen as a single fragment inside the generic fragment layout. launch
 * packs street, house number, zip and city into extras and starts this activity for a result.
 * onCreate reads those extras back through ChangeAddressExtras and passes them to
 * ChangeAddressFragment.
 */
package de.lanrovo.app.ui.settings.manualaddress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class ChangeManualAddressActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName = ChangeManualAddressActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the intent has no extras, so the activity must be started through
        // launch or with equivalent extras.
        val extras = ChangeAddressExtras.from(intent.extras!!)

        // After recreation the fragment manager restores the existing fragment, and replacing it
        // again would reset its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    // id of the fragment container view
                    R.id.frameFragment,
                    ChangeAddressFragment.newInstance(extras),
                    "root_fragment"
                ).commit()
            }
        }
    }

    companion object {
        fun launch(
            street: String,
            houseNo: String,
            zip: String,
            city: String,
            requestCode: Int,
            activity: Activity
        ) {
            val extras = ChangeAddressExtras.bundle(street, houseNo, zip, city)
            val launchIntent = Intent(activity, ChangeManualAddressActivity::class.java)
                .apply { putExtras(extras) }

            // The result comes back to the caller's onActivityResult under this requestCode.
            activity.startActivityForResult(launchIntent, requestCode)
        }
    }
}
