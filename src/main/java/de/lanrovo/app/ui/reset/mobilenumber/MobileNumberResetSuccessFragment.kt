/*
 * Shows the confirmation screen at the end of a mobile number reset, reusing the shared success
 * screen from BaseSuccessFragment. The view model is exposed to the base class only through its
 * contract type, and onViewCreated replaces the generic image and texts with reset-specific ones
 * once the base setup has run.
 */
package de.lanrovo.app.ui.reset.mobilenumber

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.ui.shared.resetsuccess.BaseSuccessFragment
import de.lanrovo.presentation.viewmodels.resetsuccess.ResetSuccessViewModel
import de.lanrovo.presentation.viewmodels.resetsuccess.ResetSuccessViewModelContract

class MobileNumberResetSuccessFragment : BaseSuccessFragment() {

    /**
     * Built lazily by viewModelFactory on first access and scoped to this fragment.
     */
    private val viewModelDelegate by viewModels<ResetSuccessViewModel> { viewModelFactory }

    override val viewModel: ResetSuccessViewModelContract
        get() = viewModelDelegate

    override val trackingScreenName = "reset_mobile_number_success"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called first, so the image and texts set below are applied after the base setup.
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.imageSuccess).setImageResource(R.drawable.ic_success_mobile)
        view.findViewById<TextView>(R.id.textHeadline).text = getString(R.string.number_reset_success_header)
        view.findViewById<TextView>(R.id.textDescription).text = getString(R.string.number_reset_success_subheader)
        view.findViewById<Button>(R.id.buttonSubmit).text = getString(R.string.number_reset_success_button)
    }

    companion object {

        fun newInstance(phoneNumber: String): MobileNumberResetSuccessFragment {
            val fragment = MobileNumberResetSuccessFragment()

            fragment.arguments = Bundle().apply {
                // Any code that reads the number back from the arguments must use this exact key.
                putString("extra.string.phone_number", phoneNumber)
            }

            return fragment
        }
    }
}
