/*
 * Runtime-permission helpers for fragments. A check either runs the caller's callback at once or
 * starts a request, and the later grant results are sorted for a listener into granted, rationale
 * or never-ask-again outcomes. A permission check that throws IllegalArgumentException counts as
 * not granted.
 */
package de.lanrovo.coreandroid.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import timber.log.Timber

fun Fragment.checkAndRequestPermissions(
    permissions: List<String>,
    requestCode: Int,
    allGrantedListener: () -> Unit
) {
    // A detached fragment has no context, so nothing is requested and the listener is not called.
    val context = context ?: return
    if (!context.allPermissionsGranted(permissions)) {
        @Suppress("DEPRECATION")
        requestPermissions(permissions, requestCode)
    } else {
        allGrantedListener()
    }
}

fun Fragment.requestPermissions(permissions: List<String>, requestCode: Int) {
    val permissionArray = permissions.toTypedArray()
    requestPermissions(permissionArray, requestCode)
}

fun Context.permissionGranted(permission: String): Boolean {
    return try {
        ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    } catch (exception: IllegalArgumentException) {
        Timber.e(exception)
        false
    }
}

fun Context.allPermissionsGranted(permissions: List<String>): Boolean {
    // An empty list gives true, so the granted callback runs without any request.
    return permissions.all(this::permissionGranted)
}

fun Fragment.showPermissionRationale(permissions: List<String>): Boolean {
    return permissions.any { permission ->
        shouldShowRequestPermissionRationale(permission)
    }
}


fun Fragment.handlePermissionsResult(
    permissions: List<String>,
    grantResults: IntArray,
    resultListener: PermissionResultListener
) {
    // An empty result array, as delivered when a request is interrupted, triggers no callback.
    if (grantResults.isNotEmpty()) {
        when {
            grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> resultListener.onPermissionGranted()
            // A denial where any permission still allows a rationale counts as rationale; only
            // when none does is it treated as never-ask-again.
            showPermissionRationale(permissions) -> resultListener.onShowRationale()
            else                                 -> resultListener.onNeverAskAgain()
        }
    }
}

/** Opens the app's settings, where the customer grants a permission that was denied for good. */
fun openPermissionSettings(activity: Activity) = activity.openAppSettings()
