/*
 * Moves the registration flow on from manual address entry, and shows a warning dialog about the
 * jurisdiction that offers an account reset. showNextScreen replaces the content of frameFragment
 * in the caller's parent fragment manager with the birthdate screen. showCountryWarningDialog only
 * forwards to a private builder. That builder fills a shared dialog template with the region name,
 * wires a reset button and a cancel button, and sizes the window to 90 percent of the screen width
 * before showing it.
 */
package de.lanrovo.app.ui.registration.manualaddress

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.birthdate.RegistrationBirthdateFragment
import de.lanrovo.app.ui.shared.manualaddress.ManualAddressNavigator
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.coreandroid.R as CoreR
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.showFragment

class RegistrationManualAddressNavigator : ManualAddressNavigator {

    override fun showNextScreen(fragment: Fragment) {
        // The parent manager is used so the swap happens in the manager that holds the calling
        // fragment.
        val fm = fragment.parentFragmentManager
        fm.showFragment(
            R.id.frameFragment,
            RegistrationBirthdateFragment.newInstance()
        )
    }

    private fun showWrongJurisdictionDialog(
        jurisdiction: Jurisdiction,
        context: Context,
        onResetAccountPressed: () -> Unit
    ) {
        val region = jurisdiction.region.countryName()
        Dialog(context, CoreR.style.ThemeOverlay_TR_Dialog).apply {
            // This must come before setContentView, because Android rejects window features
            // requested after content has been set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            // Outside taps do not close the dialog, but the back key can still cancel it without
            // calling onResetAccountPressed.
            setCanceledOnTouchOutside(false)

            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.onboarding_account_reset_title_format, region))
            description(context.getString(R.string.onboarding_account_reset_desc_format, region))
            // The callback runs before dismissal, while the negative button only dismisses.
            positiveButton(context.getString(R.string.onboarding_account_reset_positive_btn)) {
                onResetAccountPressed.invoke()
                it.dismiss()
            }
            negativeButton(context.getString(R.string.onboarding_account_reset_neg_btn)) {
                it.dismiss()
            }

            val displayMetrics = DisplayMetrics()

            val windowManager = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // The width is in pixels, taken from the window bounds on API 30 and up and from the
            // display metrics before that. For example, a width of 1080 gives a dialog 972 px wide
            // below.
            val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }
            val textDescription: TextView = findViewById(CoreR.id.textDescription)
            textDescription.movementMethod = ScrollingMovementMethod()
            window?.setLayout((width * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

            show()
        }
    }

    override fun showCountryWarningDialog(
        context: Context,
        jurisdiction: Jurisdiction,
        onResetAccountPressed: () -> Unit
    ) {
        showWrongJurisdictionDialog(
            jurisdiction,
            context,
            onResetAccountPressed
        )
    }
}
