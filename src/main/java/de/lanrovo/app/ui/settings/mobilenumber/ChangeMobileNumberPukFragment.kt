/*
 * Customises the shared PUK entry screen for the change mobile number flow. It binds
 * ChangeMobileNumberPukViewModel through PukViewModelContract and, after the base view is set up,
 * replaces the header texts and relabels the resend button.
 */
package de.lanrovo.app.ui.settings.mobilenumber

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.ui.shared.puk.BasePukFragment
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.puk.ChangeMobileNumberPukViewModel
import de.lanrovo.presentation.viewmodels.puk.PukViewModelContract

class ChangeMobileNumberPukFragment : BasePukFragment() {

  override val trackingScreenName: String = "change_puk_verification"

  /**
   * Created by viewModelFactory on first access, so the factory must be set before the base class
   * first reads viewModel.
   */
  override val viewModel: PukViewModelContract by
      viewModels<ChangeMobileNumberPukViewModel> { viewModelFactory }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val textHeader = view.findViewById<HeaderDescriptionView>(R.id.textHeader)
    textHeader.headline = getString(R.string.mobile_number_change_puk_header)
    textHeader.description = getString(R.string.mobile_number_change_puk_subheader)
    // Only the label changes here. What the button does when clicked stays with the base class.
    view.findViewById<Button>(R.id.buttonResendPuk).text =
        getString(R.string.mobile_number_change_puk_no_access)
  }

  companion object {
    fun newInstance() = ChangeMobileNumberPukFragment()
  }
}
