/*
 * Adapts BasePukFragment to the PUK step of the PIN reset, adding PinResetPukViewModel, a tracking
 * name, a back-press cancel dialog, and process-id and phone-number arguments.
 */
package de.lanrovo.app.ui.reset.pin

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import de.lanrovo.app.core.kotlinextensions.createPinResetCancelDialog
import de.lanrovo.app.ui.shared.puk.BasePukFragment
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.presentation.viewmodels.puk.PinResetPukViewModel
import de.lanrovo.presentation.viewmodels.puk.PukViewModelContract

class PinResetPukFragment : BasePukFragment() {

    /**
     * Built through the injected viewModelFactory as PinResetPukViewModel, but exposed only
     * through PukViewModelContract.
     */
    override val viewModel: PukViewModelContract by viewModels<PinResetPukViewModel> { viewModelFactory }

    override val trackingScreenName = "reset_pin_puk_verification"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On back press, the PIN-reset cancel dialog is built from the host activity and kept in
        // infoDialog.
        registerBackPressBehavior {
            infoDialog = requireActivity().createPinResetCancelDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(processId: String, phoneNumber: String) =
            PinResetPukFragment().apply {
                // Uses the same argument keys that the SMS-code step uses for these values.
                arguments = bundleOf(
                    "extra.string.process_id" to processId,
                    "extra.string.phone_number" to phoneNumber
                )
            }
    }
}
