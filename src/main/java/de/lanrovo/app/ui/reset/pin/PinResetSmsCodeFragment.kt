/*
 * Handles the SMS-code step of the PIN reset on top of BaseSmsCodeFragment. It passes the
 * PIN-reset values and the starting countdown to PinResetSmsCodeViewModel. When the view model
 * signals the next screen, it either swaps in PinResetPukFragment if a PUK is required or starts
 * ResetPinActivity at its enter-PIN screen. Back presses raise the PIN-reset cancel dialog.
 */
package de.lanrovo.app.ui.reset.pin

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.createPinResetCancelDialog
import de.lanrovo.app.ui.shared.UIConfirmationDelay
import de.lanrovo.app.ui.shared.smscode.BaseSmsCodeFragment
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.presentation.viewmodels.smscode.PinResetSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign

class PinResetSmsCodeFragment : BaseSmsCodeFragment() {

    override val viewModel: SmsCodeViewModelContract by viewModels<PinResetSmsCodeViewModel> { viewModelFactory }

    override val trackingScreenName = "reset_pin_sms_verification"

    /**
     * Packs the phone number, process id and PUK flag into the PIN-reset variant of the view
     * model's parameters.
     */
    override fun setParameters() {
        viewModel.input.setParameters(SmsCodeViewModelContract.SmsCodeViewModelParameters.PinResetResetParameters(
            phoneNumber = phoneNumber,
            processId = processId,
            pukRequired = pukRequired
        ))
        viewModel.input.initialCountdown = countdown
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As in the PUK step, back press builds the PIN-reset cancel dialog and stores it in
        // infoDialog.
        registerBackPressBehavior {
            infoDialog = requireActivity().createPinResetCancelDialog()
        }
    }

    override fun registerSubscriptions() {
        // Runs the base subscriptions first, then adds navigation. Each next-screen value passes
        // through UIConfirmationDelay and is cast to ProcessId, which every value here must be. It
        // is then handled on the main thread, because it touches fragments and activities.
        super.registerSubscriptions()

        // navigation
        disposables += viewModel.output.startNextScreen()
            .compose(UIConfirmationDelay())
            .map { it as SmsCodeViewModelContract.SmsCodeSuccessParameters.ProcessId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // When a PUK is required, the PUK fragment replaces the content of frameFragment
                // and receives the process id and phone number.
                if (it.pukRequired) {
                    parentFragmentManager.showFragment(R.id.frameFragment,
                        PinResetPukFragment.newInstance(it.processId, it.phoneNumber))
                } else {
                    // Otherwise ResetPinActivity is started at its EnterPin screen and this
                    // activity finishes, so back navigation does not return to the SMS step.
                    val activity = requireActivity()
                    Intent(activity, ResetPinActivity::class.java)
                        .apply {
                            putExtra("extra.string.phone_number", it.phoneNumber)
                            putExtra("extra.string.process_id", it.processId)
                            putExtra(
                                "extra.int.start_screen",
                                ResetPinActivity.StartScreen.EnterPin.id
                            )
                        }
                        .let {
                            activity.startActivity(it, null)
                        }
                    activity.finish()
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            phoneNumber: String,
            countdown: Int,
            processId: String,
            pukRequired: Boolean
        ) =
            PinResetSmsCodeFragment().apply {
                arguments = bundleOf(
                    "extra.string.phone_number" to phoneNumber,
                    "extra.int.countdown" to countdown,
                    "extra.string.process_id" to processId,
                    "extra.boolean.puk_required" to pukRequired
                )
            }
    }
}
