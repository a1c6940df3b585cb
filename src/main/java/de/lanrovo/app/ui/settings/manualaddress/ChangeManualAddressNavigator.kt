/*
 * Handles navigation for the change-address flow. On success the hosting activity returns
 * RESULT_OK and closes. When the country is not supported, a warning dialog with one OK button is
 * built. The dialog's width is set to 90 percent of the screen width, measured through the API
 * that the running Android version provides.
 */
package de.lanrovo.app.ui.settings.manualaddress

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.Display
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.WindowMetrics
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.app.ui.shared.manualaddress.ManualAddressNavigator
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.coreandroid.R as CoreR
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.positiveButton

class ChangeManualAddressNavigator : ManualAddressNavigator {

    /**
     * Only the result code is set, with no data intent, so the caller sees just the success result
     * before the activity finishes.
     */
    override fun showNextScreen(fragment: Fragment) {
        with(fragment.requireActivity()) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showCountryWarningDialog(context: Context, jurisdiction: Jurisdiction, onResetAccountPressed: () -> Unit) {
        val countryName = jurisdiction.region.countryName()

        Dialog(context, CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            // Taps outside do not close the dialog, but the back key still can, because the dialog
            // stays cancelable.
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.onboarding_address_generic_alert_title, countryName))
            description(context.getString(R.string.onboarding_address_generic_alert_msg, countryName))
            positiveButton(context.getString(R.string.ok_button_title)) {
                it.dismiss()
            }
            val displayMetrics = DisplayMetrics()
            val display: Display
            val windowMetrics: WindowMetrics
            val screenWidth: Int
            var windowManager = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // On API 30 and up, the window manager's current window bounds give the width. Older
            // versions read the deprecated default display's metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowMetrics = windowManager.currentWindowMetrics
                screenWidth = windowMetrics.bounds.width()
            } else {
                @Suppress("DEPRECATION")
                display = windowManager.defaultDisplay
                display.getMetrics(displayMetrics)
                screenWidth = displayMetrics.widthPixels
            }
            val textView = findViewById<TextView>(CoreR.id.textDescription)
            // A long country warning can then scroll inside the description view instead of
            // stretching the dialog.
            textView.movementMethod = ScrollingMovementMethod()

            // toInt truncates, so a width of 1080 px gives 972 px and 1081 px gives 972 (from
            // 972.9). The height wraps the content. The safe call skips sizing if the dialog has
            // no window.
            window?.setLayout(
                (screenWidth * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.show()
    }
}
