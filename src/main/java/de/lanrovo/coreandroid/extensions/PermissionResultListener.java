/*
 * Callback with one method for each outcome of a permission request: granted, never ask again, or
 * show a rationale.
 */
package de.lanrovo.coreandroid.extensions;

public interface PermissionResultListener {
    void onPermissionGranted();

    void onNeverAskAgain();

    void onShowRationale();
}
