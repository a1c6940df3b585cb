/*
 * Drives the SMS code step of the installation reset: it gives the shared base fragment an
 * installation-reset view model, passes the phone number, process id and countdown to that model,
 * and swaps in the success screen when the model reports the next screen. Back presses open a
 * cancel dialog rather than leaving the step.
 */
package de.lanrovo.app.ui.reset.installation

import android.os.Bundle
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.createInstallationResetCancelDialog
import de.lanrovo.app.ui.shared.UIConfirmationDelay
import de.lanrovo.app.ui.shared.smscode.BaseSmsCodeFragment
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.presentation.viewmodels.smscode.InstallationResetSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign

class InstallationResetSmsCodeFragment : BaseSmsCodeFragment() {
    override val viewModel: SmsCodeViewModelContract by viewModels<InstallationResetSmsCodeViewModel> { viewModelFactory }

    override val trackingScreenName: String
        get() = "reset_installation_sms_verification"

    companion object {
        /**
         * The argument keys match the intent extras read by ResetInstallationActivity, which
         * passes its values through unchanged.
         */
        fun newInstance(phoneNumber: String, processId: String, countdown: Int) =
            InstallationResetSmsCodeFragment().apply {
                arguments = Bundle().apply {
                    putString("extra.string.phone_number", phoneNumber)
                    putString("extra.string.process_id", processId)
                    putInt("extra.int.countdown", countdown)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerBackPressBehavior {
            // The back press assigns a cancel dialog to infoDialog instead of popping the
            // fragment.
            infoDialog = requireActivity().createInstallationResetCancelDialog()
        }
    }

    override fun setParameters() {
        viewModel.input.setParameters(
            SmsCodeViewModelContract.SmsCodeViewModelParameters.InstallationResetParameters(
                phoneNumber,
                processId
            )
        )

        viewModel.input.initialCountdown = countdown
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Each emission first passes through UIConfirmationDelay and is then cast to the
        // PhoneNumber variant, so any other success variant would fail with a ClassCastException.
        // The result is observed on the main thread because the fragment transaction must run
        // there.
        disposables += viewModel.output.startNextScreen()
            .compose(UIConfirmationDelay())
            .map { it as SmsCodeViewModelContract.SmsCodeSuccessParameters.PhoneNumber }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                parentFragmentManager.showFragment(
                    R.id.frameFragment,
                    InstallationResetSuccessFragment.newInstance(it.phoneNumber)
                )
            }
    }
}
