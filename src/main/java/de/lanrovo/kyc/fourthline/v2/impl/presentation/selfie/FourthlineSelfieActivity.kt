/*
 * Hosts the selfie flow. The launching intent's boolean extra picks whether the permission
 * fragment or the selfie fragment goes in first. When a bundle is posted under the selfie result
 * key, the activity finishes with RESULT_OK and that bundle as extras. Build the intent with
 * intent() so the extra is set; a missing extra reads as false.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.selfie

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import de.lanrovo.kyc.fourthline.v2.impl.LayoutIds
import de.lanrovo.kyc.fourthline.v2.impl.ViewIds
import de.lanrovo.kyc.fourthline.v2.impl.presentation.selfie.permission.PermissionFragments

public class FourthlineSelfieActivity : FragmentActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val layoutId = LayoutIds.fourthlineSelfie
		setContentView(layoutId)

		val isPermissionRequestShown = intent.showPermissionRequest()

		supportFragmentManager.setFragmentResultListener("result.bundle.SELFIE_RESULT", this) { _, bundle ->
			val resultIntent = Intent().apply { putExtras(bundle) }
			setResult(RESULT_OK, resultIntent)
			finish()
		}

		// Runs only on first creation, because after recreation the fragment manager restores the
		// existing root fragment, and replacing it would restart the flow.
		if (savedInstanceState == null) supportFragmentManager.commit {
			replace(
				ViewIds.fragmentContainer,
				if (isPermissionRequestShown) {
					PermissionFragments.newInstance()
				} else {
					SelfieFragments.newInstance()
				},
				"root_fragment",
			)
			setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
		}
	}

	override fun onDestroy() {
		// Clears any result still stored under the key so it does not outlive this activity.
		supportFragmentManager.clearFragmentResult("result.bundle.SELFIE_RESULT")
		super.onDestroy()
	}

	public companion object Launcher {
		private const val SHOW_PERMISSION_REQUEST = "show_permission_request"

		internal fun intent(activity: FragmentActivity, showPermissionRequest: Boolean): Intent {
			return Intent(activity, FourthlineSelfieActivity::class.java)
				.apply { putExtra(SHOW_PERMISSION_REQUEST, showPermissionRequest) }
		}

		private fun Intent.showPermissionRequest(): Boolean =
			getBooleanExtra(SHOW_PERMISSION_REQUEST, false)
	}
}
