/*
 * Launches external apps from an Activity through implicit intents: an email composer, biometric
 * or security settings, and viewers for PDFs or other content types. Each catches
 * ActivityNotFoundException when no app can handle the intent and falls back to a caller-supplied
 * action, an app-not-found notice or a Play Store search.
 */
package de.lanrovo.app.core.kotlinextensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import de.lanrovo.coreandroid.extensions.openAppNotFoundInfo
import de.lanrovo.coreandroid.extensions.openPlayStoreSearch

/**
 * opens email picker dialog.
 * fallback could be some toast/snackbar
 */
fun Activity.openEmailClientPicker(
    email: String,
    subject: String? = null,
    body: String? = null,
    fallback: () -> Unit
) {
    // Builds a mailto URI with encoded query parts, e.g. subject "Hi there" and body "x" give
    // mailto:<email>?subject=Hi%20there&body=x.
    var uri = "mailto:$email"
    subject?.let { uri += "?subject=" + Uri.encode(subject) }
    // the first query parameter starts with "?", any further one with "&"
    body?.let { uri += (if (subject != null) "&" else "?") + "body=" + Uri.encode(body) }
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse(uri)
    }

    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        fallback()
    }
}

/**
 * opens fingerprint enrollment settings screen
 */
fun Activity.openBiometricsSettings() {
    try {
        // Picks the most specific enrolment screen the API level offers, falling back to the
        // general security settings below API 28.
        val action = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> "android.settings.BIOMETRIC_ENROLL"
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> "android.settings.FINGERPRINT_ENROLL"
            else -> Settings.ACTION_SECURITY_SETTINGS
        }
        startActivity(Intent(action))
    } catch (e: ActivityNotFoundException) {
        this.openAppNotFoundInfo("Security settings")
    }
}

/**
 * Opens chooser for pdf
 */
fun Activity.openPdfChooser(url: String) = try {
    startActivity(
        Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(url), "application/pdf")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    )
} catch (e1: ActivityNotFoundException) {
    // Retries without the MIME type so any viewer for the URL can open it; only if that also fails
    // does it search the store for pdf.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e2: ActivityNotFoundException) {
        this.openPlayStoreSearch("pdf")
    }
}

/**
 * Opens chooser for the given contentType
 */
fun Activity.openChooserForContentType(contentType: String, url: String) {
    try {
        startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(Uri.parse(url), contentType)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    } catch (e: ActivityNotFoundException) {
        this.openPlayStoreSearch(contentType)
    }
}
