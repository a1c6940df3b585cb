/*
 * Builds ready-made error dialogs as Context extensions, each returning a Dialog that is not yet
 * shown, so the caller must call show(). Every builder follows the same order: create the dialog
 * with one theme, drop the title bar, inflate a shared template layout, then fill in its icon,
 * headline, description and a single positive button. Each then makes the description scrollable
 * and sizes the window to 90% of the measured width with wrapped height. The builders differ only
 * in text resources, icon, format arguments and button action.
 */
package de.lanrovo.coreandroid.extensions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import de.lanrovo.coreandroid.R

/**
 * Taps outside do not cancel this dialog, but nothing here turns off cancelling through back
 * navigation, which stays on by default for a Dialog.
 */
fun Context.createSmsCodeExpiredDialog(): Dialog {

    return Dialog(this, R.style.ThemeOverlay_TR_Dialog).apply {
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The template must contain a TextView with id textDescription, because the lookup below
        // dereferences it without a null check.
        setContentView(R.layout.dialog_base_template)
        setCanceledOnTouchOutside(false)
        icon(R.drawable.ic_dialog_warning)
        headline(
            getString(R.string.error_validation_code_gone_title)
        )
        description(getString(R.string.error_validation_code_gone_msg))
        positiveButton(getString(R.string.ok_button_title)) {
            it.dismiss()
        }
        val displayMetrics = DisplayMetrics()
        // Here, context is the dialog's own themed context rather than the receiver, and the cast
        // assumes the window service is a WindowManager.
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width: Int
        // On API 30 and later the width comes from the bounds of the current window metrics. Older
        // releases use the deprecated default display metrics, which getMetrics fills into
        // displayMetrics in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            width = windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
        }
        val descriptionView = findViewById<TextView>(R.id.textDescription)
        // This lets the description TextView scroll its own text when the message is longer than
        // the space the layout gives it.
        descriptionView.movementMethod = ScrollingMovementMethod()
        // The width is 90% of the measured width, cut down by toInt: 1080 px gives 972, and 1081
        // px gives 972.9 and so 972. The height wraps the content. If window is null, no size is
        // set.
        window?.setLayout((width * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * This uses the same setup as the expired-code builder; only the headline and message resources
 * differ.
 */
fun Context.createSmsCodeInvalidatedDialog(): Dialog {

    return Dialog(this, R.style.ThemeOverlay_TR_Dialog).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_base_template)
        setCanceledOnTouchOutside(false)
        icon(R.drawable.ic_dialog_warning)
        headline(
            getString(R.string.error_validation_code_invalidated_title)
        )
        description(getString(R.string.error_validation_code_invalidated_msg))
        positiveButton(getString(R.string.ok_button_title)) {
            it.dismiss()
        }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            width = windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
        }
        val descriptionView = findViewById<TextView>(R.id.textDescription)
        descriptionView.movementMethod = ScrollingMovementMethod()
        window?.setLayout((width * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * message is passed as a format argument into the description resource, so it shows wherever that
 * string puts its placeholder, while the headline stays fixed.
 */
fun Context.createBiometricAuthenticationErrorDialog(message: String): Dialog {

    return Dialog(this, R.style.ThemeOverlay_TR_Dialog).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_base_template)
        setCanceledOnTouchOutside(false)
        icon(R.drawable.ic_dialog_warning)
        headline(getString(R.string.biometric_authentication_error_dialog_title))
        // The message argument fills the placeholder of biometric_authentication_error_dialog_desc
        // when the string is formatted.
        description(getString(R.string.biometric_authentication_error_dialog_desc, message))
        positiveButton(getString(R.string.ok_button_title)) { it.dismiss() }

        val displayMetrics = DisplayMetrics()
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            width = windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
        }
        val descriptionView = findViewById<TextView>(R.id.textDescription)
        descriptionView.movementMethod = ScrollingMovementMethod()
        window?.setLayout((width * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * The receiver context only creates and themes the dialog; activity and appPackageName are used
 * only by the button's openPlayStore call.
 */
fun Context.createClientVersionOutdatedDialog(
    activity: Activity,
    appPackageName: String
): Dialog = Dialog(this, R.style.ThemeOverlay_TR_Dialog).apply {
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.dialog_base_template)
    setCanceledOnTouchOutside(false)
    icon(R.drawable.ic_dialog_cross)
    headline(getString(R.string.blocker_title))
    description(getString(R.string.blocker_msg))
    // Unlike the buttons in the other builders, this handler does not call dismiss.
    positiveButton(getString(R.string.blocker_positive_button)) {
        activity.openPlayStore(appPackageName)
    }
    // Only this builder calls cancelable and canceledOnTouchOutside, on top of the
    // setCanceledOnTouchOutside(false) call above.
    cancelable(false)
    canceledOnTouchOutside(false)
    val displayMetrics = DisplayMetrics()
    val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val width: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        width = windowMetrics.bounds.width()
    } else {
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
    }
    val descriptionView = findViewById<TextView>(R.id.textDescription)
    descriptionView.movementMethod = ScrollingMovementMethod()
    window?.setLayout((width * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
}

/**
 * This uses the same template with the warning icon and a fixed headline and message, with no
 * format arguments.
 */
fun Context.createFatcaErrorDialog(): Dialog {

    return Dialog(this, R.style.ThemeOverlay_TR_Dialog).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_base_template)
        setCanceledOnTouchOutside(false)
        icon(R.drawable.ic_dialog_warning)
        headline(
            getString(R.string.onboarding_citizenship_fatca_alert_title)
        )
        description(getString(R.string.onboarding_citizenship_fatca_alert_msg))
        positiveButton(getString(R.string.ok_button_title)) { it.dismiss() }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            width = windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
        }
        val descriptionView = findViewById<TextView>(R.id.textDescription)
        descriptionView.movementMethod = ScrollingMovementMethod()
        window?.setLayout((width * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * errorCode is formatted into the generic message, so it appears in the description; this builder
 * and the outdated-version one are the two that use the cross icon.
 */
fun Context.createGeneralBackendErrorDialog(errorCode: String): Dialog {

    return Dialog(this, R.style.ThemeOverlay_TR_Dialog).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_base_template)
        setCanceledOnTouchOutside(false)
        icon(R.drawable.ic_dialog_cross)
        headline(
            getString(R.string.error_generic_title)
        )
        // errorCode fills the placeholder of error_generic_msg.
        description(getString(R.string.error_generic_msg, errorCode))
        positiveButton(getString(R.string.ok_button_title)) {
            it.dismiss()
        }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            width = windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
        }
        val descriptionView = findViewById<TextView>(R.id.textDescription)
        descriptionView.movementMethod = ScrollingMovementMethod()
        window?.setLayout((width * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
