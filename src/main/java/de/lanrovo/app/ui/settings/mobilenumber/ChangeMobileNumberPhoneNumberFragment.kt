/*
 * Adapts the shared phone number entry screen to the step where the user types the new number. It
 * reuses BasePhoneNumberFragment and binds ChangePhoneNumberViewModel through the contract type.
 * After the base view is set up, it swaps the button container for the standalone submit button,
 * replaces the header and button texts, and shows a close icon. Pressing back opens a reset-cancel
 * dialog instead of leaving straight away.
 */
package de.lanrovo.app.ui.settings.mobilenumber

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.createMobileNumberResetCancelDialog
import de.lanrovo.app.ui.shared.mobilenumber.BasePhoneNumberFragment
import de.lanrovo.app.ui.views.button.SubmitButton
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.supportActionBar
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.phonenumber.ChangePhoneNumberViewModel
import de.lanrovo.presentation.viewmodels.phonenumber.PhoneNumberViewModelContract

class ChangeMobileNumberPhoneNumberFragment : BasePhoneNumberFragment() {

  override val trackingScreenName: String = "change_number_new"

  /**
   * The view model is created lazily by viewModelFactory on first access and kept for the
   * fragment's lifetime, and the base class uses it only through PhoneNumberViewModelContract.
   */
  override val viewModel: PhoneNumberViewModelContract by
      viewModels<ChangePhoneNumberViewModel> { viewModelFactory }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered in onCreate so it is in place before the view exists. The dialog is kept in
    // infoDialog rather than discarded.
    this.registerBackPressBehavior {
      infoDialog = requireActivity().createMobileNumberResetCancelDialog()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This runs after super.onViewCreated so these changes override the base layout: the wrapped
    // button group is hidden and only buttonSubmit is visible.
    view.findViewById<ConstraintLayout>(R.id.wrapperButton).visibility = View.GONE
    val buttonSubmit = view.findViewById<SubmitButton>(R.id.buttonSubmit)
    buttonSubmit.visibility = View.VISIBLE
    val textHeader = view.findViewById<HeaderDescriptionView>(R.id.textHeader)
    textHeader.headline = getString(R.string.mobile_number_change_new_number_header)
    textHeader.description = getString(R.string.mobile_number_change_new_number_subheader)
    buttonSubmit.buttonText = getString(R.string.mobile_number_change_new_number_button)
    // supportActionBar() can be null, for example when the host has no action bar, and then the
    // close icon is skipped.
    this.supportActionBar()?.apply {
      setDisplayHomeAsUpEnabled(true)
      setHomeAsUpIndicator(R.drawable.ic_actionbar_close)
    }
  }

  companion object {
    /**
     * Only non-null values are written, so for a missing value the key is absent. For example,
     * newInstance(token = "t") yields a bundle holding only the token key.
     */
    fun newInstance(
        processId: String? = null,
        token: String? = null,
    ) =
        ChangeMobileNumberPhoneNumberFragment().apply {
          arguments =
              Bundle().apply {
                processId?.let { putString("extra.string.process_id", it) }
                token?.let { putString("extra.string.token", it) }
              }
        }
  }
}
