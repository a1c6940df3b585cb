/*
 * Builds the confirmation dialog shown when the user wants to abort the KYC process, from a shared
 * dialog template. The red confirm button dismisses the dialog and then hands it to the caller's
 * listener; the secondary button only dismisses it. Touching outside does not close it. After the
 * dialog is built, the description is made scrollable and the window width is set to 90% of the
 * screen, measured through window metrics on API 30 and up or through default display metrics
 * below that.
 */
package de.lanrovo.kyc.webid

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import de.lanrovo.coreandroid.extensions.DialogButtonTextColor
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.negativeButtonColor
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.positiveButtonColor

internal fun Activity.createKycCancelDialog(clickListener: (Dialog) -> Unit): Dialog = Dialog(this, de.lanrovo.coreandroid.R.style.ThemeOverlay_TR_Dialog).apply {
    requestWindowFeature(Window.FEATURE_NO_TITLE)

    setContentView(de.lanrovo.coreandroid.R.layout.dialog_base_template)
    setCanceledOnTouchOutside(false)

    headline(getString(R.string.onboarding_kyc_cancel_process_title))
    description(getString(R.string.onboarding_kyc_cancel_process_msg))

    positiveButton(getString(R.string.onboarding_kyc_cancel_process_positive_button)) { dialog ->
        dialog.dismiss()
        // Here `this` is the Dialog being built rather than the lambda's parameter, and the
        // listener runs only after the dismiss.
        clickListener(this)
    }
    positiveButtonColor(DialogButtonTextColor.Red)

    negativeButton(getString(R.string.onboarding_kyc_cancel_process_negative_button)) { dialog ->
        dialog.dismiss()
    }
    negativeButtonColor(DialogButtonTextColor.Secondary)
}.also {
    // KYC cancel alert text too long, need to scroll it
    val width: Int
    val displayMetrics = DisplayMetrics()
    val displayManager: WindowManager = it.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // Below API 30 the older defaultDisplay metrics are the only source of the width.
    if (Build.VERSION.SDK_INT >= 30) {
        val windowMetrics = displayManager.currentWindowMetrics
        width = windowMetrics.bounds.width()
    } else {
        // Retrieving current display metrics
        displayManager.defaultDisplay.getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
    }
    val message = it.findViewById<TextView>(de.lanrovo.coreandroid.R.id.textDescription)
    message.movementMethod = ScrollingMovementMethod()
    // The window can be null, hence the safe call; for example, a 1080 px wide screen gives a
    // dialog 972 px wide.
    val params = it.window
    // We will show our alert with the size of 90% of the screen width
    params?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
}
