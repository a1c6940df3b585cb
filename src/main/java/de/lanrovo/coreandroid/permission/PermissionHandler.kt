/*
 * Wraps a fixed list of permission names and one private request code around Fragment extension
 * functions. requestPermissionsIfNecessary passes the list, the code and the callback to
 * checkAndRequestPermissions. The fragment's later result goes to handleRequestPermissionsResult,
 * which forwards it only when the code matches. checkPermissionGranted only checks the permissions
 * and never requests them.
 */
package de.lanrovo.coreandroid.permission

import androidx.fragment.app.Fragment
import de.lanrovo.coreandroid.extensions.PermissionResultListener
import de.lanrovo.coreandroid.extensions.allPermissionsGranted
import de.lanrovo.coreandroid.extensions.checkAndRequestPermissions
import de.lanrovo.coreandroid.extensions.handlePermissionsResult

class PermissionHandler(private val permissionList: List<String>) {

    fun handleRequestPermissionsResult(
        fragment: Fragment,
        requestCode: Int,
        grantResults: IntArray,
        listener: PermissionResultListener
    ) {
        // Results carrying any other request code are ignored, so other requests made by the same
        // fragment pass through untouched.
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // An empty grantResults array means the listener is never called.
                if (grantResults.isNotEmpty()) {
                    fragment.handlePermissionsResult(permissionList, grantResults, listener)
                }
            }
        }
    }

    fun requestPermissionsIfNecessary(
        fragment: Fragment,
        permissionAlreadyGranted: () -> Unit
    ) {
        fragment.checkAndRequestPermissions(permissionList, PERMISSION_REQUEST_CODE) {
            permissionAlreadyGranted.invoke()
        }
    }

    fun checkPermissionGranted(
        fragment: Fragment,
        permissionAlreadyGranted: () -> Unit
    ) {
        val context = fragment.requireContext()
        // When any permission is missing, nothing happens and the callback is dropped.
        if (context.allPermissionsGranted(permissionList)) {
            permissionAlreadyGranted.invoke()
        }
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE = 15234
    }
}
