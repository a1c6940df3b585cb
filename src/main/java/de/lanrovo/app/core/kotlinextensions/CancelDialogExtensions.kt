/*
 * Builds confirmation dialogs that ask the user whether to abandon a flow that is in progress.
 * Each Activity extension creates a themed Dialog on the shared base template, then fills the
 * icon, headline and description through the coreandroid helper extensions. It wires a red confirm
 * button and a secondary deny button, makes the description scrollable and sets the window to 90%
 * of the screen width. Confirming dismisses the dialog and finishes the Activity, except in
 * createCreateAccountCancelDialog, which hands the dialog to a caller-supplied listener instead.
 * No function calls show(), so the caller must show the returned dialog.
 */
package de.lanrovo.app.core.kotlinextensions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import de.lanrovo.coreandroid.extensions.DialogButtonTextColor
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.negativeButtonColor
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.positiveButtonColor

/**
 * Function with dialog creation for pin reset dialog.
 */
internal fun Activity.createPinResetCancelDialog(): Dialog {
    // `also` runs the setup below and then returns this same Dialog, so the caller receives it
    // fully configured but not yet shown.
    return Dialog(this, de.lanrovo.coreandroid.R.style.ThemeOverlay_TR_Dialog).also { dialog ->
        dialog.apply {
            // This must come before setContentView, because Android throws once content has been
            // added and a window feature is then requested.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The template must provide the views the helper extensions fill, including
            // textDescription, which is looked up further down after this content is set.
            setContentView(de.lanrovo.coreandroid.R.layout.dialog_base_template)
            // Only taps outside the dialog are ignored; setCancelable is left at its default, so
            // the back button can still cancel the dialog.
            setCanceledOnTouchOutside(false)

            icon(de.lanrovo.app.R.drawable.ic_dialog_cross)
            headline(getString(de.lanrovo.app.R.string.pin_reset_cancel_process_title))
            description(getString(de.lanrovo.app.R.string.pin_reset_cancel_process_info_msg))

            // Inside `apply` the receiver is the Dialog, which has no finish(), so finish()
            // resolves to the enclosing Activity; dismissing first takes the dialog window down
            // before the Activity finishes.
            positiveButton(getString(de.lanrovo.app.R.string.pin_reset_cancel_process_positive_button)) { dialog ->
                dialog.dismiss()
                finish()
            }
            // Colors the confirm button red, the color used here for the action that abandons the
            // flow.
            positiveButtonColor(DialogButtonTextColor.Red)
            // Denying only closes the dialog, so the Activity stays on its current step.
            negativeButton(getString(de.lanrovo.app.R.string.pin_reset_cancel_process_negative_button)) { dialog ->
                dialog.dismiss()
            }
            negativeButtonColor(DialogButtonTextColor.Secondary)
        }

        // This object is only filled in the pre-API-30 branch below; on newer versions it stays
        // unused.
        val displayMetrics = DisplayMetrics()
        // Reads the window manager through the dialog's themed context, which wraps this Activity.
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // Suppresses the deprecation warnings for defaultDisplay and getMetrics, which are only
        // reached below API 30.
        @Suppress("DEPRECATION")
        val displayWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) windowManager.currentWindowMetrics.bounds.width() else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }

        // Assigning to a non-null TextView adds a null check, so a template without
        // textDescription makes this throw a NullPointerException instead of failing later.
        val textView: TextView = dialog.findViewById(de.lanrovo.coreandroid.R.id.textDescription)
        // Lets the user scroll the description by touch when its text is taller than the view's
        // height set in the layout.
        textView.movementMethod = ScrollingMovementMethod()

        // For example, a width of 1080 px gives 0.9 × 1080 = 972.0, so 972 px; toInt truncates, so
        // 1081 px gives 972.9, which becomes 972. The height wraps the content, and nothing is
        // resized if the window is null.
        dialog.window?.setLayout((0.9 * displayWidth).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * Function with dialog creation for pin change cancellation dialog.
 */
internal fun Activity.createChangePinCancelDialog(): Dialog {
    // Built the same way as the pin reset dialog; only the string resources differ.
    return Dialog(this, de.lanrovo.coreandroid.R.style.ThemeOverlay_TR_Dialog).also { dialog ->
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(de.lanrovo.coreandroid.R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)

            icon(de.lanrovo.app.R.drawable.ic_dialog_cross)
            headline(getString(de.lanrovo.app.R.string.pin_change_abort_title))
            description(getString(de.lanrovo.app.R.string.pin_change_abort_msg))

            positiveButton(getString(de.lanrovo.app.R.string.pin_change_abort_confirm)) { dialog ->
                dialog.dismiss()
                // Confirming ends the pin change by finishing the Activity.
                finish()
            }
            positiveButtonColor(DialogButtonTextColor.Red)
            negativeButton(getString(de.lanrovo.app.R.string.pin_change_abort_deny)) { dialog ->
                dialog.dismiss()
            }
            negativeButtonColor(DialogButtonTextColor.Secondary)
        }

        val displayMetrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        @Suppress("DEPRECATION")
        val displayWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) windowManager.currentWindowMetrics.bounds.width() else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }

        val textView: TextView = dialog.findViewById(de.lanrovo.coreandroid.R.id.textDescription)
        textView.movementMethod = ScrollingMovementMethod()

        dialog.window?.setLayout((0.9 * displayWidth).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * Function with dialog creation for reference account change cancellation dialog.
 */
internal fun Activity.createChangeReferenceAccountCancelDialog(): Dialog {
    // Built the same way as the dialogs above, using the reference-account strings.
    return Dialog(this, de.lanrovo.coreandroid.R.style.ThemeOverlay_TR_Dialog).also { dialog ->
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(de.lanrovo.coreandroid.R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)

            icon(de.lanrovo.app.R.drawable.ic_dialog_cross)
            headline(getString(de.lanrovo.app.R.string.ref_account_change_abort_title))
            description(getString(de.lanrovo.app.R.string.ref_account_change_abort_msg))

            positiveButton(getString(de.lanrovo.app.R.string.ref_account_change_abort_confirm)) { dialog ->
                dialog.dismiss()
                // Confirming leaves the reference-account change by finishing the Activity.
                finish()
            }
            positiveButtonColor(DialogButtonTextColor.Red)
            negativeButton(getString(de.lanrovo.app.R.string.ref_account_change_abort_deny)) { dialog ->
                dialog.dismiss()
            }
            negativeButtonColor(DialogButtonTextColor.Secondary)
        }

        val displayMetrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        @Suppress("DEPRECATION")
        val displayWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) windowManager.currentWindowMetrics.bounds.width() else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }

        val textView: TextView = dialog.findViewById(de.lanrovo.coreandroid.R.id.textDescription)
        textView.movementMethod = ScrollingMovementMethod()

        dialog.window?.setLayout((0.9 * displayWidth).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * Function with dialog creation for pin creation cancellation dialog.
 */
internal fun Activity.createCreateAccountCancelDialog(clickListener: (Dialog) -> Unit): Dialog {
    // Unlike the other builders, this one does not finish the Activity; the confirm action is
    // delegated to clickListener.
    return Dialog(this, de.lanrovo.coreandroid.R.style.ThemeOverlay_TR_Dialog).also { dialog ->
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(de.lanrovo.coreandroid.R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)

            icon(de.lanrovo.app.R.drawable.ic_dialog_cross)
            headline(getString(de.lanrovo.app.R.string.onboarding_set_pin_cancel_title))
            description(getString(de.lanrovo.app.R.string.onboarding_set_pin_cancel_msg))

            positiveButton(getString(de.lanrovo.app.R.string.onboarding_set_pin_cancel_positive_button)) { dialog ->
                dialog.dismiss()
                // `this` is the Dialog from `apply`, the same object as the lambda parameter, so
                // the listener receives a dialog that is already dismissed and decides itself
                // whether to finish or navigate.
                clickListener(this)
            }
            positiveButtonColor(DialogButtonTextColor.Red)
            // Denying only closes the dialog, so the pin setup screen stays active.
            negativeButton(getString(de.lanrovo.app.R.string.onboarding_set_pin_cancel_negative_button)) { dialog ->
                dialog.dismiss()
            }
            negativeButtonColor(DialogButtonTextColor.Secondary)
        }

        val displayMetrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        @Suppress("DEPRECATION")
        val displayWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) windowManager.currentWindowMetrics.bounds.width() else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }

        val textView: TextView = dialog.findViewById(de.lanrovo.coreandroid.R.id.textDescription)
        textView.movementMethod = ScrollingMovementMethod()

        dialog.window?.setLayout((0.9 * displayWidth).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * Function with dialog creation for installation reset dialog.
 */
internal fun Activity.createInstallationResetCancelDialog(): Dialog {
    // Built the same way as the earlier builders, using the installation reset strings.
    return Dialog(this, de.lanrovo.coreandroid.R.style.ThemeOverlay_TR_Dialog).also { dialog ->
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(de.lanrovo.coreandroid.R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(de.lanrovo.app.R.drawable.ic_dialog_cross)
            headline(getString(de.lanrovo.app.R.string.install_reset_cancel_process_title))
            description(getString(de.lanrovo.app.R.string.install_reset_cancel_process_info_msg))

            positiveButton(getString(de.lanrovo.app.R.string.install_reset_cancel_process_positive_button)) { dialog ->
                dialog.dismiss()
                // Confirming abandons the installation reset by finishing the Activity.
                finish()
            }

            positiveButtonColor(DialogButtonTextColor.Red)
            negativeButton(getString(de.lanrovo.app.R.string.install_reset_cancel_process_negative_button)) { dialog ->
                dialog.dismiss()
            }

            negativeButtonColor(DialogButtonTextColor.Secondary)
        }

        val displayMetrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        @Suppress("DEPRECATION")
        val displayWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            // This is the same API 30 branch as in the other builders, only wrapped across lines.
            windowManager.currentWindowMetrics.bounds.width()
        else {
            // Fills the DisplayMetrics declared above; its widthPixels is read on the next line.
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        val textView: TextView = dialog.findViewById(de.lanrovo.coreandroid.R.id.textDescription)
        textView.movementMethod = ScrollingMovementMethod()

        // This 90% width sizing is the same as in the other dialogs, so a change to the ratio
        // would have to be made in each builder to keep them consistent.
        dialog.window?.setLayout((0.9 * displayWidth).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * Function with dialog creation for mobile number reset
 */
internal fun Activity.createMobileNumberResetCancelDialog(): Dialog {
    // Built the same way as the earlier builders, using the mobile number reset strings.
    return Dialog(this, de.lanrovo.coreandroid.R.style.ThemeOverlay_TR_Dialog).also { dialog ->
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(de.lanrovo.coreandroid.R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)

            icon(de.lanrovo.app.R.drawable.ic_dialog_cross)
            headline(getString(de.lanrovo.app.R.string.number_reset_cancel_process_title))
            description(getString(de.lanrovo.app.R.string.number_reset_cancel_process_info_msg))

            positiveButton(getString(de.lanrovo.app.R.string.number_reset_cancel_process_positive_button)) { dialog ->
                dialog.dismiss()
                // Confirming abandons the mobile number reset by finishing the Activity.
                finish()
            }
            positiveButtonColor(DialogButtonTextColor.Red)
            negativeButton(getString(de.lanrovo.app.R.string.number_reset_cancel_process_negative_button)) { dialog ->
                dialog.dismiss()
            }
            negativeButtonColor(DialogButtonTextColor.Secondary)
        }

        val displayMetrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        @Suppress("DEPRECATION")
        val displayWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) windowManager.currentWindowMetrics.bounds.width() else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }

        // Passing TextView as the type argument and assigning at once makes this a call on a
        // platform type, so a missing view throws here when movementMethod is set.
        dialog.findViewById<TextView>(de.lanrovo.coreandroid.R.id.textDescription).movementMethod = ScrollingMovementMethod()

        // Uses the same width rule as the other builders; the dialog still has to be shown by the
        // caller.
        dialog.window?.setLayout((0.9 * displayWidth).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
