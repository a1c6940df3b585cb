/*
 * Hosts the document upload screen in a generic fragment container and offers a launcher that also
 * opens the permission screen.
 */
package de.lanrovo.kyc.fourthline.presentation.documentupload

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.commit

import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.kyc.fourthline.R
import de.lanrovo.kyc.fourthline.presentation.permission.FourthlinePermissionActivity

class DocumentUploadActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String = DocumentUploadActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, the fragment manager restores the existing fragment by itself. Replacing
        // only on a fresh start avoids stacking a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.frameFragment,
                    DocumentUploadFragment.newInstance(),
                    "root_fragment"
                )
            }
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DocumentUploadActivity::class.java))
            // This activity is started after the upload activity, so under standard launch
            // behaviour the permission screen lies on top and the upload screen shows once it
            // closes.
            activity.startActivity(FourthlinePermissionActivity.intent(activity = activity))
        }
    }
}
