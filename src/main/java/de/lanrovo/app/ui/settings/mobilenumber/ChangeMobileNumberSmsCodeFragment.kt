/*
 * Runs the SMS code step of changing the mobile number. The factory packs the process id, phone
 * number and optional countdown into the arguments, and setParameters hands them to the view
 * model. A startNextScreen emission closes the host activity with RESULT_OK. A back press sets
 * infoDialog to a reset-cancel dialog built from the activity.
 */
package de.lanrovo.app.ui.settings.mobilenumber

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.viewModels
import de.lanrovo.app.core.kotlinextensions.createMobileNumberResetCancelDialog
import de.lanrovo.app.ui.shared.smscode.BaseSmsCodeFragment
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.presentation.viewmodels.smscode.ChangeMobileNumberSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign

class ChangeMobileNumberSmsCodeFragment : BaseSmsCodeFragment() {

    override val viewModel: SmsCodeViewModelContract by viewModels<ChangeMobileNumberSmsCodeViewModel> { viewModelFactory }
    override val trackingScreenName: String = "change_sms_verification"

    @Throws(IllegalArgumentException::class)
    override fun setParameters() {
        // Wraps the inherited processId and phoneNumber in ChangeParameters; the countdown is
        // applied afterwards as a separate input field.
        val params = SmsCodeViewModelContract.SmsCodeViewModelParameters.ChangeParameters(
            processId,
            phoneNumber,
        )
        viewModel.input.setParameters(params)
        viewModel.input.initialCountdown = countdown
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackPressBehavior {
            infoDialog = requireActivity().createMobileNumberResetCancelDialog()
        }
    }

    override fun registerSubscriptions() {
        // Calls the base first so its subscriptions stay active; this override only adds the
        // finish-on-success step.
        super.registerSubscriptions()

        disposables += viewModel.output.startNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // RESULT_OK tells the activity that launched this flow that the change succeeded;
                // finishing ends the whole activity, not only this fragment.
                requireActivity().also {
                    it.setResult(Activity.RESULT_OK)
                    it.finish()
                }
            }
    }

    companion object {
        fun newInstance(
            processId: String,
            phoneNumber: String,
            countdown: Int?
        ) = ChangeMobileNumberSmsCodeFragment().apply {
            arguments = Bundle().apply {
                putString("extra.string.process_id", processId)
                putString("extra.string.phone_number", phoneNumber)
                // The countdown is stored only when it is non-null, so a null leaves the key
                // absent rather than writing a default.
                if (countdown != null) {
                    putInt("extra.int.countdown", countdown)
                }
            }
        }
    }
}
