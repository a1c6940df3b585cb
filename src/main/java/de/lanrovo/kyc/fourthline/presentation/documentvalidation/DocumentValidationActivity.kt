/*
 * Hosts the document-validation screen: start packs the MRZ information into the launching intent,
 * and onCreate reads it back and puts a DocumentValidationFragment built from it into the generic
 * fragment container. The fragment is only added on a fresh creation; after recreation the
 * fragment manager restores the existing one.
 */
package de.lanrovo.kyc.fourthline.presentation.documentvalidation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.kyc.fourthline.R
import de.lanrovo.kyc.fourthline.presentation.documentscanner.MrzInformation

class DocumentValidationActivity : BaseActivity(R.layout.activity_generic_fragment) {
    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra makes creation fail with IllegalArgumentException, so the activity must
        // be launched through start or with an intent carrying the same key.
        val mrzInformation = intent.getParcelableExtra<MrzInformation>(
            KEY_MRZ_INFORMATION
        ) ?: throw IllegalArgumentException("Missing mrz information")

        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.frameFragment,
                    DocumentValidationFragment.newInstance(mrzInformation),
                    "root_fragment"
                )
                .commit()
        }
    }

    companion object {
        private const val KEY_MRZ_INFORMATION = "extra.parcelable.mrz_information"

        internal fun start(activity: Activity, mrzInformation: MrzInformation) {
            val intent = Intent(activity, DocumentValidationActivity::class.java)
            intent.putExtra(KEY_MRZ_INFORMATION, mrzInformation)
            activity.startActivity(intent)
        }
    }
}
