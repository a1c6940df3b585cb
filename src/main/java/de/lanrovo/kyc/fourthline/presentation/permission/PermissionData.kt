/*
 * Describes, for one Android runtime permission, everything a permission screen needs: the
 * permission string, an icon, two sets of text resources and the analytics event names. The two
 * State values let a screen swap title, description and button text as a unit; the forceState
 * presets use resources named for the denied case. Being Parcelable, nested types included, an
 * instance can travel in a Bundle or Intent extra. The companion factories build the camera and
 * fine-location presets.
 */
package de.lanrovo.kyc.fourthline.presentation.permission

import android.Manifest
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.lanrovo.kyc.fourthline.R
import kotlinx.android.parcel.Parcelize

@Suppress("ktlint:maximum-line-length")
@Parcelize
data class PermissionData(
    val permission: String,
    @DrawableRes
    val icon: Int,
    val askState: State,
    val forceState: State,
    val tracking: Tracking
) : Parcelable {

    /**
     * Three string resource ids shown together; askState and forceState share this shape, so a
     * screen can render either one with the same code.
     */
    @Parcelize
    data class State(
        @StringRes val title: Int,
        @StringRes val description: Int,
        @StringRes val buttonTitle: Int
    ) : Parcelable

    /**
     * Plain event name strings, one per screen event; they are not checked here, so each preset
     * must spell all six itself.
     */
    @Parcelize
    data class Tracking(
        val shown: String,
        val deniedShown: String,
        val accessNotGranted: String,
        val accessGranted: String,
        val helpClicked: String,
        val ctaClicked: String
    ) : Parcelable

    companion object {
        /**
         * Each call builds a new instance, but data class equality makes two camera() results
         * compare equal.
         */
        fun camera() = PermissionData(
            permission = Manifest.permission.CAMERA,
            icon = R.drawable.ic_camera,
            askState = State(
                title = R.string.onboarding_kyc_fourthline_camera_access_header,
                description = R.string.onboarding_kyc_fourthline_camera_access_subheader,
                buttonTitle = R.string.onboarding_kyc_fourthline_camera_access_cta
            ),
            forceState = State(
                title = R.string.onboarding_kyc_fourthline_camera_access_denied_header,
                description = R.string.onboarding_kyc_fourthline_camera_access_denied_android_subheader,
                buttonTitle = R.string.onboarding_kyc_fourthline_camera_access_denied_cta
            ),
            tracking = Tracking(
                shown = "fthln_camera_access_screen_shown",
                deniedShown = "fthln_camera_access_denied_shown",
                accessNotGranted = "fthln_camera_access_deny_tap",
                accessGranted = "fthln_camera_access_grant_tap",
                helpClicked = "fthln_camera_access_help_tap",
                ctaClicked = "fthln_camera_access_denied_cta_tap"
            )
        )

        /**
         * Requests ACCESS_FINE_LOCATION, the precise level; coarse location is not part of this
         * preset.
         */
        fun location() = PermissionData(
            permission = Manifest.permission.ACCESS_FINE_LOCATION,
            icon = R.drawable.ic_location,
            askState = State(
                title = R.string.onboarding_kyc_fourthline_gps_access_header,
                description = R.string.onboarding_kyc_fourthline_gps_access_subheader,
                buttonTitle = R.string.onboarding_kyc_fourthline_gps_access_cta
            ),
            forceState = State(
                title = R.string.onboarding_kyc_fourthline_gps_access_denied_header,
                description = R.string.onboarding_kyc_fourthline_gps_access_denied_android_subheader,
                buttonTitle = R.string.onboarding_kyc_fourthline_gps_access_denied_cta
            ),
            tracking = Tracking(
                shown = "fthln_gps_access_screen_shown",
                deniedShown = "fthln_gps_access_denied_shown",
                accessNotGranted = "fthln_gps_access_deny_tap",
                accessGranted = "fthln_gps_access_grant_tap",
                helpClicked = "fthln_gps_access_help_tap",
                ctaClicked = "fthln_gps_access_denied_cta_tap"
            )
        )
    }
}
