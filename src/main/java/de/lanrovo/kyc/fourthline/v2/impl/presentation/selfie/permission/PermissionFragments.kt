/*
 * Shows a Compose permission screen in a fragment and requests the camera and fine location
 * together. The result callback decides by the camera grant alone. A grant replaces this fragment
 * with the selfie fragment; a refusal flips the denied state, which switches both texts and adds a
 * button to the app's settings. Nothing is requested until the button is pressed.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.selfie.permission

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import de.lanrovo.coreandroid.extensions.openAppSettings
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.kyc.fourthline.v2.impl.ViewIds
import de.lanrovo.kyc.fourthline.v2.impl.presentation.selfie.SelfieFragments

/**
 * Asks for the camera (and the position, which the upload sends) before the selfie; once the camera is granted the
 * selfie screen takes its place, while it is refused the app's settings can grant it.
 */
internal class PermissionFragments : Fragment() {

    /**
     * Compose state, so setting it in the permission callback redraws the texts and buttons.
     */
    private var denied by mutableStateOf(false)

    private val request = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted[Manifest.permission.CAMERA] == true) {
            parentFragmentManager.commit {
                // Replaces whatever the container holds, so this screen is removed and the selfie
                // fragment takes its place under the root tag.
                replace(ViewIds.fragmentContainer, SelfieFragments.newInstance(), "root_fragment")
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            }
        } else {
            denied = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                FeatureScreen(
                    title = stringResource(
                        if (denied) R.string.onboarding_kyc_fourthline_camera_access_denied_header else R.string.onboarding_kyc_fourthline_camera_access_header,
                    ),
                    subtitle = stringResource(
                        if (denied) R.string.onboarding_kyc_fourthline_camera_access_denied_android_subheader else R.string.onboarding_kyc_fourthline_camera_access_subheader,
                    ),
                ) {
                    if (denied) {
                        FeatureButton(stringResource(R.string.onboarding_kyc_fourthline_camera_access_denied_cta)) { requireActivity().openAppSettings() }
                    }
                    // Shown in both states, so after a refusal the customer can ask again, for
                    // example after granting the camera in the settings.
                    FeatureButton(stringResource(R.string.onboarding_kyc_fourthline_camera_access_cta)) {
                        request.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION))
                    }
                }
            }
        }

    companion object {
        fun newInstance(): PermissionFragments = PermissionFragments()
    }
}
