/*
 * Phone number entry step of the mobile number reset. It builds on BasePhoneNumberFragment and
 * adds a reset-specific view model and header texts. A back press opens a cancel confirmation
 * dialog instead of leaving the step. newInstance passes the process ID and token to the fragment
 * through its arguments bundle.
 */
package de.lanrovo.app.ui.reset.mobilenumber

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.createMobileNumberResetCancelDialog
import de.lanrovo.app.ui.shared.mobilenumber.BasePhoneNumberFragment
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.phonenumber.MobileNumberResetPhoneNumberViewModel
import de.lanrovo.presentation.viewmodels.phonenumber.PhoneNumberViewModelContract

class ResetMobileNumberPhoneNumberFragment : BasePhoneNumberFragment() {

    private val viewModelDelegate by viewModels<MobileNumberResetPhoneNumberViewModel> { viewModelFactory }

    override val viewModel: PhoneNumberViewModelContract
        get() = viewModelDelegate

    override val trackingScreenName: String = "reset_mobile_number_new_number"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before the view exists. The created dialog is kept in
        // infoDialog.
        registerBackPressBehavior {
            infoDialog = requireActivity().createMobileNumberResetCancelDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<HeaderDescriptionView>(R.id.textHeader).apply {
            headline = getString(R.string.number_reset_number_entry_header)
            description = getString(R.string.number_reset_number_entry_subheader)
        }
    }

    companion object {

        /**
         * Arguments are always set, even when both values are null. A null value is left out of
         * the bundle, so reading that key returns null.
         */
        fun newInstance(processId: String?, token: String?): ResetMobileNumberPhoneNumberFragment {
            val fragment = ResetMobileNumberPhoneNumberFragment()

            fragment.arguments = Bundle().also { bundle ->
                processId?.let { bundle.putString("extra.string.process_id", it) }
                token?.let { bundle.putString("extra.string.token", it) }
            }

            return fragment
        }
    }
}
