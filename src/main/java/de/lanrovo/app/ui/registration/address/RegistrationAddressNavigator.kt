/*
 * Handles navigation out of the address step: it swaps in the manual address fragment and shows a
 * warning dialog when an address falls outside a jurisdiction. The public dialog method only
 * forwards to a private builder. The builder fills a shared template layout, sizes the window to
 * 90% of the screen width and shows the dialog at once. The reset callback runs only from the
 * positive button.
 */
package de.lanrovo.app.ui.registration.address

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
import de.lanrovo.app.ui.registration.manualaddress.RegistrationManualAddressFragment
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.coreandroid.R as CoreR
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.presentation.viewmodels.address.entities.AddressEntry

class RegistrationAddressNavigator : AddressNavigator {

    /**
     * Shows the manual entry screen in R.id.frameFragment of the parent fragment manager, so
     * the hosting layout must contain that container; the current address is passed along.
     */
    override fun showManualAddressScreen(fragment: Fragment, address: AddressEntry) {
        fragment.parentFragmentManager.showFragment(
            R.id.frameFragment,
            RegistrationManualAddressFragment.newInstance(address = address),
        )
    }

    private fun showWrongJurisdictionDialog(
        jurisdiction: Jurisdiction,
        context: Context,
        onResetAccountPressed: () -> Unit,
    ) {
        // The same country name fills both the headline and the description format strings.
        val country = jurisdiction.region.countryName()
        val dialog = Dialog(context, CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            // A touch outside does not close the dialog, but back press still can, because
            // setCancelable is left unchanged.
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.onboarding_account_reset_title_format, country))
            description(context.getString(R.string.onboarding_account_reset_desc_format, country))
            positiveButton(
                context.getString(R.string.onboarding_account_reset_positive_btn),
            ) { dialog ->
                onResetAccountPressed()
                // The reset callback runs before the dialog closes; the negative button only
                // closes it and calls nothing else.
                dialog.dismiss()
            }
            negativeButton(
                context.getString(R.string.onboarding_account_reset_neg_btn),
            ) { dialog ->
                dialog.dismiss()
            }
        }

        val displayMetrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On API 30 and above the width comes from currentWindowMetrics bounds; older versions
        // fill displayMetrics from the default display, so displayMetrics is only used on that
        // path.
        val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }

        // Lets a long description scroll inside its TextView. The template layout is expected to
        // contain textDescription.
        dialog.findViewById<TextView>(CoreR.id.textDescription).movementMethod = ScrollingMovementMethod()

        // Width is 90% of the screen, for example 1080 px gives 972 after truncation; height wraps
        // the content. With no window, no sizing is applied.
        dialog.window?.apply {
            setLayout(
                (screenWidth * 0.9).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT,
            )
        }
        dialog.show()
    }

    override fun showAddressNotInJurisdictionDialog(
        context: Context,
        jurisdiction: Jurisdiction,
        onResetAccountPressed: () -> Unit,
    ) {
        showWrongJurisdictionDialog(jurisdiction, context, onResetAccountPressed)
    }
}
