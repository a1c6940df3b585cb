/*
 * Opens outside targets from an activity: store pages, app settings, web pages, custom URI schemes
 * and a share chooser. Each step catches ActivityNotFoundException and moves to the next option,
 * ending in a store search or in openAppNotFoundInfo, which logs and shows a short snackbar. Web
 * pages prefer an in-app browser tab, for which getPackageNameToUse picks a Custom Tabs capable
 * browser.
 */
package de.lanrovo.coreandroid.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.google.android.material.snackbar.Snackbar
import de.lanrovo.coreandroid.R
import timber.log.Timber

fun Activity.openPlayStore(appPackageName: String) {

    try {
        // The market scheme targets an installed store app; if nothing handles it, the same page
        // is tried as a web URL, then the snackbar is shown.
        startActivity(
            Intent(
                Intent.ACTION_VIEW, "market://details?id=$appPackageName".toUri()
            )
        )

    } catch (anfe: ActivityNotFoundException) {
        try {
            val uri = "https://play.google.com/store/apps/details?id=$appPackageName".toUri()
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (anfe: ActivityNotFoundException) {
            openAppNotFoundInfo(appPackageName)
        }

    }
}

fun Activity.openAppNotFoundInfo(additionalInfo: String) {

    Timber.e("No app found to handle link: $additionalInfo")

    Snackbar.make(
        rootView,
        getString(R.string.error_no_app_to_open),
        Snackbar.LENGTH_SHORT
    ).show()
}

fun Activity.openAppSettings() {
    val versionIntent = Intent()
    versionIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    versionIntent.addCategory(Intent.CATEGORY_DEFAULT)
    versionIntent.data = Uri.parse("package:" + applicationContext.packageName)
    // These flags open the settings screen as its own task that leaves no entry in history or
    // recents once the user leaves it.
    versionIntent.flags =
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
    try {
        startActivity(versionIntent)
    } catch (e: ActivityNotFoundException) {
        val notFoundReference = "Settings"
        openAppNotFoundInfo(notFoundReference)
    }

}

fun Activity.openWebsite(urlResId: Int) {
    val url = getString(urlResId)
    openWebsite(url)
}

fun Activity.openWebsite(url: String) {

    try {
        // The back-arrow vector is rasterised because the Custom Tabs close icon takes a Bitmap;
        // if it can't be loaded the default close icon stays.
        val customTabsIntentBitmap =
            getBitmapFromVectorDrawable(this, R.drawable.ic_actionbar_back)

        val customTabsIntent = CustomTabsIntent.Builder().apply {
            setShowTitle(true)
            enableUrlBarHiding()
            customTabsIntentBitmap?.let(::setCloseButtonIcon)
        }
            .build()

        val packageNameToUse = getPackageNameToUse(this)
        // With no Custom Tabs capable browser, throwing reuses the catch below, which tries a
        // plain ACTION_VIEW intent and then a store search for a browser.
        packageNameToUse ?: throw ActivityNotFoundException("no package name found for Chrome Custom Tabs")
        // Pinning the package keeps the tab in the chosen browser instead of letting the system
        // pick a handler.
        customTabsIntent.intent.setPackage(packageNameToUse)

        customTabsIntent.launchUrl(this, Uri.parse(url))
    } catch (anfe: ActivityNotFoundException) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (anfe: ActivityNotFoundException) {
            openPlayStoreSearch("browser")
        }
    }
}

private fun getBitmapFromVectorDrawable(context: Context, drawableResId: Int): Bitmap? {
    // Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap; yields null when the
    // drawable resource can't be loaded.
    return ContextCompat.getDrawable(context, drawableResId)?.let { drawable ->
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        bitmap?.let {
            val canvas = Canvas(it)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            it
        }
    }
}

private fun getPackageNameToUse(context: Context): String? {
    var defaultPackage: String? = null
    // A generic web URL, used only to ask which activities handle web links.
    val url = "https://www.example.com"
    val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    val defaultViewHandlerInfo = context.packageManager.resolveActivity(activityIntent, 0)
    if (defaultViewHandlerInfo != null) {
        defaultPackage = defaultViewHandlerInfo.activityInfo.packageName
    }

    val resolvedActivityList = context.packageManager.queryIntentActivities(activityIntent, 0)
    val packagesSupportingCustomTabs = mutableListOf<String>()

    // A browser counts as Custom Tabs capable when it exports a service for the Custom Tabs
    // connection action.
    for (info in resolvedActivityList) {
        val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        serviceIntent.setPackage(info.activityInfo.packageName)
        if (context.packageManager.resolveService(serviceIntent, 0) != null) {
            packagesSupportingCustomTabs.add(info.activityInfo.packageName)
        }
    }

    // With no capable browser the result is null, and with exactly one it is that one whatever the
    // default is. With several, the default wins if it is capable and no app claims specific
    // links; otherwise the first package found in the fixed order below is used.
    return when {
        packagesSupportingCustomTabs.isEmpty() -> null
        packagesSupportingCustomTabs.size == 1 -> packagesSupportingCustomTabs[0]
        // TextUtils.isEmpty also treats null as empty, so a missing default skips this branch.
        !TextUtils.isEmpty(defaultPackage) && !hasSpecializedHandlerIntents(context, activityIntent) && packagesSupportingCustomTabs.contains(defaultPackage) -> defaultPackage
        packagesSupportingCustomTabs.contains("com.android.chrome") -> "com.android.chrome"
        packagesSupportingCustomTabs.contains("com.chrome.beta") -> "com.chrome.beta"
        packagesSupportingCustomTabs.contains("com.chrome.dev") -> "com.chrome.dev"
        packagesSupportingCustomTabs.contains("com.google.android.apps.chrome") -> "com.google.android.apps.chrome"
        else -> null
    }
}

/**
 * Looks for a web-link handler whose intent filter names both a data authority and a data path,
 * meaning an app that claims specific URLs instead of all links; any RuntimeException from the
 * package manager is logged and gives false.
 */
private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
    try {
        context.packageManager.queryIntentActivities(
            intent,
            PackageManager.GET_RESOLVED_FILTER
        )?.let { handlers ->
            if (handlers.isEmpty()) return false
            handlers.forEach { info ->
                info.filter?.let { filter ->
                    if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                        // Skips to the next handler, since return@forEach works as continue here.
                        return@forEach
                    }
                    info.activityInfo?.let {
                        return true
                    }
                }
            }
        }
    } catch (e: RuntimeException) {
        Timber.e("Runtime exception while getting specialized handlers")
    }
    return false
}

/**
 * Searches in the store app first, then in the store's web search, and finally shows the snackbar.
 */
fun Activity.openPlayStoreSearch(searchString: String) {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "market://search?q=$searchString".toUri()
            )
        )

    } catch (e: ActivityNotFoundException) {
        openPlayStoreSearchInBrowser(this, searchString)
    }
}


private fun openPlayStoreSearchInBrowser(activity: Activity, searchString: String) {
    try {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "http://play.google.com/store/search?q=$searchString&c=apps".toUri()
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        activity.openAppNotFoundInfo(searchString)
    }
}

/**
 * Tries the app-specific URI first and the fallback URI second; if neither opens, the app URI is
 * what gets logged.
 */
fun Activity.openSchema(
    appScheme: String,
    fallback: String
    ) {

    try {
        startActivity(Intent(Intent.ACTION_VIEW, appScheme.toUri()))
    } catch (anfe: ActivityNotFoundException) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, fallback.toUri()))
        } catch (anfe: ActivityNotFoundException) {
            openAppNotFoundInfo(appScheme)
        }
    }
}

fun Activity.openMessengerPicker(textToSend: String, chooserTitle: String? = null, subject: String? = null) {
    try {
        val i = Intent()
        i.action = Intent.ACTION_SEND
        i.type = "text/plain"
        subject?.let {
            i.putExtra(Intent.EXTRA_SUBJECT, it)
        }
        i.putExtra(Intent.EXTRA_TEXT, textToSend)
        // The chooser lists every app that accepts plain-text sends, and the subject extra is
        // added only when one is given.
        startActivity(Intent.createChooser(i, chooserTitle))
    } catch (anfe: ActivityNotFoundException) {
        openPlayStoreSearch("messenger")
    }
}
