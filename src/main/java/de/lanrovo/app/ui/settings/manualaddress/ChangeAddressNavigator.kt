/*
 * Provides the settings flow's implementation of AddressNavigator, covering two cases. One case
 * puts ChangeManualAddressFragment into the frameFragment container of the calling fragment's
 * parent fragment manager. The other builds a warning dialog from a shared base template layout.
 * The dialog's icon, headline, description and OK button are filled through extension helpers,
 * with the jurisdiction's country name inserted into both texts. The dialog is then sized to 90%
 * of the window width and shown.
 */
package de.lanrovo.app.ui.settings.manualaddress

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.WindowMetrics
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.address.AddressNavigator
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.presentation.viewmodels.address.entities.AddressEntry

@Suppress("NAME_SHADOWING")
class ChangeAddressNavigator : AddressNavigator {
    /**
     * Going through parentFragmentManager places the new screen in the container that hosts the
     * caller, not inside the caller's own child fragments.
     */
    override fun showManualAddressScreen(fragment: Fragment, address: AddressEntry) =
        with(fragment.parentFragmentManager) {
            showFragment(
                // id of the fragment container view
                R.id.frameFragment,
                ChangeManualAddressFragment.newInstance(
                    address
                )
            )
        }

    override fun showAddressNotInJurisdictionDialog(
        context: Context,
        jurisdiction: Jurisdiction,
        onResetAccountPressed: () -> Unit
    ) {
        val countryName = jurisdiction.region.countryName()
        Dialog(context, de.lanrovo.coreandroid.R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(de.lanrovo.coreandroid.R.layout.dialog_base_template)
            // Touches outside the dialog do not close it, so the OK button is the visible way to
            // dismiss the warning.
            setCanceledOnTouchOutside(false)

            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.onboarding_address_generic_alert_title, countryName))
            description(context.getString(R.string.onboarding_address_generic_alert_msg, countryName))
            positiveButton(context.getString(R.string.ok_button_title)) {
                it.dismiss()
            }

            // The width source depends on the API level. From API 30 it comes from the current
            // window bounds; older versions fill displayMetrics from the default display.
            val displayMetrics = DisplayMetrics()
            val windowManager = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val width: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
                windowMetrics.bounds.width()
            } else {
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getMetrics(displayMetrics)

                displayMetrics.widthPixels
            }

            // A long alert message can then scroll inside the description view instead of
            // stretching the dialog.
            findViewById<TextView>(de.lanrovo.coreandroid.R.id.textDescription).movementMethod =
                ScrollingMovementMethod()

            // This runs after setContentView so the window exists and the size holds. A width of
            // 1080 px gives a 972 px dialog, with the height wrapping its content.
            window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

            show()
        }
    }
}
