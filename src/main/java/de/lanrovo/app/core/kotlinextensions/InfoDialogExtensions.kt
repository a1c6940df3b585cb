/*
 * Builds the informational market-closed dialog for an Activity in two variants that differ only
 * in the description: a fixed message, or one formatted with given opening and closing times. Both
 * run the same steps: a themed, title-less dialog on a base template, then icon, headline,
 * description and an OK button that dismisses it, then a scrolling description and a window 90% of
 * the screen width wide. The dialog is returned unshown, so the caller must call show itself.
 */
package de.lanrovo.app.core.kotlinextensions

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
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.positiveButton

/**
 * create simple [Dialog] with market closed description
 */
fun Activity.createMarketClosedDialog(): Dialog {
    val infoDialog = Dialog(this, de.lanrovo.coreandroid.R.style.ThemeOverlay_TR_Dialog)
    // Must run before setContentView; requesting a window feature after the content is set throws.
    infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    infoDialog.setContentView(de.lanrovo.coreandroid.R.layout.dialog_base_template)
    // Touches outside the dialog do not dismiss it, so the OK button or back is the way to close
    // it.
    infoDialog.setCanceledOnTouchOutside(false)

    infoDialog.icon(de.lanrovo.app.R.drawable.ic_dialog_info)
    infoDialog.headline(getString(de.lanrovo.app.R.string.market_closed_info_title))
    infoDialog.description(getString(de.lanrovo.app.R.string.market_closed_info_msg))
    infoDialog.positiveButton(getString(de.lanrovo.app.R.string.ok_button_title)) {
        it.dismiss()
    }

    val displayMetrics = DisplayMetrics()
    // API 30+ reads the current window bounds; older versions fill displayMetrics from the default
    // display instead.
    val screenWidth =
        with(infoDialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                currentWindowMetrics.bounds.width()
            } else {
                @Suppress("DEPRECATION")
                defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }
        }

    // Lets a long description scroll within its text view.
    infoDialog.findViewById<TextView>(de.lanrovo.coreandroid.R.id.textDescription)
        .setMovementMethod(ScrollingMovementMethod())

    // Width is 90% of the screen width, truncated: 1080 px gives 972 px; the height wraps the
    // content.
    infoDialog.window?.setLayout(
        (screenWidth * 0.90).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    return infoDialog
}

/**
 * create simple [Dialog] with market closed description
 */
fun Activity.createMarketClosedDialog(openingTime: String, closingTime: String): Dialog {
    val infoDialog = Dialog(this, de.lanrovo.coreandroid.R.style.ThemeOverlay_TR_Dialog)
    infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    infoDialog.setContentView(de.lanrovo.coreandroid.R.layout.dialog_base_template)
    infoDialog.setCanceledOnTouchOutside(false)

    infoDialog.icon(de.lanrovo.app.R.drawable.ic_dialog_info)
    infoDialog.headline(getString(de.lanrovo.app.R.string.market_closed_info_title))
    // Formats the hint string with openingTime and closingTime as its two arguments, in that
    // order.
    infoDialog.description(
        getString(
            de.lanrovo.app.R.string.trade_main_hint_outside_trading_hours,
            openingTime,
            closingTime
        )
    )
    infoDialog.positiveButton(getString(de.lanrovo.app.R.string.ok_button_title)) {
        it.dismiss()
    }

    val displayMetrics = DisplayMetrics()
    val screenWidth =
        with(infoDialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                currentWindowMetrics.bounds.width()
            } else {
                @Suppress("DEPRECATION")
                defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }
        }

    infoDialog.findViewById<TextView>(de.lanrovo.coreandroid.R.id.textDescription)
        .setMovementMethod(ScrollingMovementMethod())

    infoDialog.window?.setLayout(
        (screenWidth * 0.90).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    return infoDialog
}
