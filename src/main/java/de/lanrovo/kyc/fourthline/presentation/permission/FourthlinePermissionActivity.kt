/*
 * Asks the user for a queue of runtime permissions one at a time, reading the list from the
 * launching intent. Permissions that are already granted are skipped. Each missing permission gets
 * a FourthlinePermissionFragment. When that fragment reports a grant, the next permission is asked
 * for, and the activity finishes once the queue is empty. Back presses are swallowed, so the
 * screen can only be left by granting everything.
 */
package de.lanrovo.kyc.fourthline.presentation.permission

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.extensions.permissionGranted
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.kyc.fourthline.R

class FourthlinePermissionActivity :
    BaseActivity(R.layout.activity_generic_fragment),
    FourthlinePermissionFragment.PermissionListener {

    override val trackingScreenName: String = FourthlinePermissionActivity::class.java.simpleName
    private var permissions: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launch without the extra fails fast here instead of finishing silently.
        permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)?.toMutableList()
            ?: throw IllegalArgumentException("permissions are missing")
        askFor(permissions)
        registerBackPressBehavior { /* back presses are ignored */ }
    }

    /**
     * Recursion drains the list. Example with [CAMERA, ACCESS_FINE_LOCATION] and camera already
     * granted: CAMERA is removed and skipped, then ACCESS_FINE_LOCATION is removed and its
     * fragment is shown. After that grant the list is empty and finish() runs.
     */
    private fun askFor(permissions: MutableList<String>) {
        if (permissions.isEmpty()) {
            finish()
        } else {
            val permission = permissions.removeFirst()
            if (permissionGranted(permission)) askFor(permissions)
            else startFragmentFor(permission)
        }
    }

    override fun onPermissionGranted(permission: String) {
        // removeFirst already dropped the permission before its fragment was shown, so this only
        // removes a further duplicate entry.
        permissions.remove(permission)
        askFor(permissions)
    }

    private fun startFragmentFor(permission: String) {
        // Only camera and fine location have screens, and any other permission in the extra
        // crashes the flow.
        val fragment = when (permission) {
            CAMERA -> FourthlinePermissionFragment.newCameraInstance()
            ACCESS_FINE_LOCATION -> FourthlinePermissionFragment.newLocationInstance()
            else -> throw IllegalArgumentException("Permission $permission is not supported")
        }
        // Replacing under one tag keeps a single permission screen in the container at a time.
        supportFragmentManager.beginTransaction().replace(R.id.frameFragment, fragment, FRAGMENT_ROOT_TAG)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }

    companion object {
        private const val EXTRA_PERMISSIONS = "extra.permissions"
        private const val FRAGMENT_ROOT_TAG = "root_fragment"

        /**
         * The public entry point always queues camera first, then location.
         */
        fun intent(activity: Activity): Intent {
            return intent(activity, arrayOf(CAMERA, ACCESS_FINE_LOCATION))
        }

        private fun intent(activity: Activity, permissions: Array<String>): Intent {
            return Intent(activity, FourthlinePermissionActivity::class.java).putExtra(EXTRA_PERMISSIONS, permissions)
        }
    }
}
