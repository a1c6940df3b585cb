/*
 * Shows the installation-reset success screen by reusing BaseSuccessFragment with a
 * ResetSuccessViewModel. Once the view exists, it replaces the image and the headline, description
 * and button texts with installation-reset resources. newInstance stores the phone number under
 * the same argument key the SMS code fragment uses.
 */
package de.lanrovo.app.ui.reset.installation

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

class InstallationResetSuccessFragment : BaseSuccessFragment() {
    override val viewModel: ResetSuccessViewModelContract by viewModels<ResetSuccessViewModel> { viewModelFactory }

    override val trackingScreenName: String
        get() = "reset_installation_success"

    companion object {
        fun newInstance(phoneNumber: String) =
            InstallationResetSuccessFragment().apply {
                arguments = Bundle().apply {
                    putString("extra.string.phone_number", phoneNumber)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after super.onViewCreated, so during view creation these values overwrite
        // anything the base call set on the same four views.
        requireView().findViewById<ImageView>(R.id.imageSuccess)
            .setImageResource(R.drawable.ic_coupled)
        requireView().findViewById<TextView>(R.id.textHeadline)
            .text = getString(R.string.install_reset_success_header)
        requireView().findViewById<TextView>(R.id.textDescription)
            .text = getString(R.string.install_reset_success_subheader)
        requireView().findViewById<Button>(R.id.buttonSubmit)
            .text = getString(R.string.install_reset_success_button)
    }
}
