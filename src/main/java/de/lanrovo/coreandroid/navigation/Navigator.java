/*
 * Activity-level navigation for three actions: opening a PDF chooser by UUID, showing a URL with a
 * title in an authorized web view, and logging out back to registration.
 */
package de.lanrovo.coreandroid.navigation;

import android.app.Activity;

public interface Navigator {
    void openPdfChooser(Activity activity, String uuid);

    void navigateToAuthorizedWebView(Activity activity, String url, String title);

    void logoutAndBackToRegistration(Activity activity);
}
