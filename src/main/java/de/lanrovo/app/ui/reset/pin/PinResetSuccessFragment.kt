/*
 * Shows the last screen of the PIN reset flow. It fills the shared success layout from
 * BaseSuccessFragment with the PIN-reset image, headline, description and button text. A
 * ResetSuccessViewModel, built through viewModelFactory, stands behind the shared contract, and
 * newInstance passes the phone number in as a fragment argument.
 */
package de.lanrovo.app.ui.reset.pin

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.ui.shared.resetsuccess.BaseSuccessFragment
import de.lanrovo.presentation.viewmodels.resetsuccess.ResetSuccessViewModel
import de.lanrovo.presentation.viewmodels.resetsuccess.ResetSuccessViewModelContract

class PinResetSuccessFragment : BaseSuccessFragment() {

    /**
     * Exposes the delegate as the contract type that the base class works with.
     */
    override val viewModel: ResetSuccessViewModelContract
        get() = viewModelDelegate

    private val viewModelDelegate: ResetSuccessViewModel by viewModels { viewModelFactory }

    override val trackingScreenName = "reset_pin_success"

    companion object {
        fun newInstance(phoneNumber: String): PinResetSuccessFragment = PinResetSuccessFragment().apply {
            // The argument key is the same string ResetPinActivity uses for its phone-number
            // intent extra.
            arguments = bundleOf(
                "extra.string.phone_number" to phoneNumber
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These texts are set after super, so they replace whatever the base class may put into
        // the same views.
        super.onViewCreated(view, savedInstanceState)

        // Set any UI components here
        view.findViewById<ImageView>(R.id.imageSuccess).setImageResource(R.drawable.ic_success_lock)
        view.findViewById<TextView>(R.id.textHeadline).text = getString(R.string.pin_reset_success_header)
        view.findViewById<TextView>(R.id.textDescription).text = getString(R.string.pin_reset_success_subheader)
        view.findViewById<Button>(R.id.buttonSubmit).text = getString(R.string.pin_reset_success_button)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
