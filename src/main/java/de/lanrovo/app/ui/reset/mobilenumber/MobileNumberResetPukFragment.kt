/*
 * Sets up the PUK entry screen of the mobile number reset flow on top of BasePukFragment, backed
 * by a MobileNumberResetPukViewModel built from viewModelFactory and tracked under its own screen
 * name. After super.onViewCreated, it sets the header, subheader and resend button texts and shows
 * a close icon as the action bar's up indicator. Back presses open the reset cancel dialog, and
 * newInstance stores the installation process id in the arguments.
 */
package de.lanrovo.app.ui.reset.mobilenumber

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.createMobileNumberResetCancelDialog
import de.lanrovo.app.ui.shared.puk.BasePukFragment
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.supportActionBar
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.puk.MobileNumberResetPukViewModel
import de.lanrovo.presentation.viewmodels.puk.PukViewModelContract

class MobileNumberResetPukFragment : BasePukFragment() {

    /**
     * The view model is created lazily on first access, so viewModelFactory is only read through
     * factoryProducer at that point, not when the fragment is built.
     */
    override val viewModel: PukViewModelContract by viewModels<MobileNumberResetPukViewModel>(
        factoryProducer = { viewModelFactory }
    )

    override val trackingScreenName = "reset_mobile_number_puk_verification"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The texts below are set after super.onViewCreated, so they take the place of any values
        // set during that call.
        super.onViewCreated(view, savedInstanceState)
        // setup header and subheader
        requireView()
            .findViewById<HeaderDescriptionView>(R.id.textHeader)
            .headline = getString(R.string.number_reset_puk_entry_header)
        requireView()
            .findViewById<HeaderDescriptionView>(R.id.textHeader)
            .description = getString(R.string.number_reset_puk_entry_subheader)
        requireView()
            .findViewById<Button>(R.id.buttonResendPuk)
            .setText(getString(R.string.number_reset_puk_entry_not_available_button))
        // supportActionBar() may return null, hence the safe calls: with no action bar, both
        // settings are skipped.
        with(supportActionBar()) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setHomeAsUpIndicator(R.drawable.ic_actionbar_close)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On back press, the cancel dialog is created and kept in infoDialog.
        registerBackPressBehavior {
            infoDialog = requireActivity().createMobileNumberResetCancelDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(installationProcessId: String): MobileNumberResetPukFragment {
            return MobileNumberResetPukFragment().apply {
                // The argument key is a plain string literal, so it must match exactly the key
                // used wherever the process id is read back.
                arguments =
                    Bundle().apply { putString("extra.string.installation_process_id", installationProcessId) }
            }
        }
    }
}
