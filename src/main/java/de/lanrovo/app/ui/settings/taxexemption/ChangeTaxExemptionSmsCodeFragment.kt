/*
 * Runs the SMS code step of a tax exemption change on top of BaseSmsCodeFragment, backed by
 * ChangeTaxExemptionSmsCodeViewModel. newInstance stores the process id, phone number and
 * countdown as arguments. setParameters passes those values to the view model input. When the view
 * model signals the next screen, the hosting activity finishes with RESULT_OK.
 */
package de.lanrovo.app.ui.settings.taxexemption

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.viewModels

import de.lanrovo.app.ui.shared.smscode.BaseSmsCodeFragment
import de.lanrovo.presentation.viewmodels.smscode.ChangeTaxExemptionSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign

import timber.log.Timber

class ChangeTaxExemptionSmsCodeFragment : BaseSmsCodeFragment() {

  override val trackingScreenName: String = this::class.java.simpleName
  override val viewModel: SmsCodeViewModelContract by viewModels<ChangeTaxExemptionSmsCodeViewModel> { viewModelFactory }

  override fun setParameters() {
    viewModel.input.setParameters(
        SmsCodeViewModelContract.SmsCodeViewModelParameters.ChangeParameters(processId, phoneNumber))
    viewModel.input.initialCountdown = countdown
  }

  override fun registerSubscriptions() {
    super.registerSubscriptions()

    // Results are moved to the main thread because closeActivity touches the activity; an error is
    // only logged, so the screen stays open.
    disposables += viewModel.output.startNextScreen().observeOn(AndroidSchedulers.mainThread()).subscribe({
          closeActivity()
    }, { Timber.e(it) })
  }

  private fun closeActivity() {
    requireActivity().apply {
      // Set before finish so the launching screen receives RESULT_OK.
      setResult(Activity.RESULT_OK)
      finish()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    fun newInstance(
      processId: String,
      phoneNumber: String,
      countdown: Int,
    ): ChangeTaxExemptionSmsCodeFragment {
      return ChangeTaxExemptionSmsCodeFragment().apply {
        // The values go into the arguments Bundle under fixed keys, so they are kept when the
        // fragment is recreated.
        arguments = Bundle().apply {
          putString("extra.string.process_id", processId)
          putString("extra.string.phone_number", phoneNumber)
          putInt("extra.int.countdown", countdown)
        }
      }
    }
  }
}
