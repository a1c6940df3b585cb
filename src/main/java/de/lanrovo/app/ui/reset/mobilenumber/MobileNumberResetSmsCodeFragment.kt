/*
 * Runs the SMS code step of the mobile number reset flow on top of BaseSmsCodeFragment, backed by
 * a MobileNumberResetSmsCodeViewModel. setParameters passes the view model the process id, token
 * and phone number together with the initial countdown. registerSubscriptions adds a handler: when
 * the view model signals the next screen, it waits for the confirmation delay and then shows
 * MobileNumberResetSuccessFragment in frameFragment with the returned phone number. Back presses
 * open the reset cancel dialog, and newInstance writes the arguments that feed these values.
 */
package de.lanrovo.app.ui.reset.mobilenumber

import android.os.Bundle
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.createMobileNumberResetCancelDialog
import de.lanrovo.app.ui.shared.UIConfirmationDelay
import de.lanrovo.app.ui.shared.smscode.BaseSmsCodeFragment
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.presentation.viewmodels.smscode.MobileNumberResetSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign

class MobileNumberResetSmsCodeFragment : BaseSmsCodeFragment() {

    override val viewModel: SmsCodeViewModelContract by viewModels<
            MobileNumberResetSmsCodeViewModel>(
        factoryProducer = { viewModelFactory }
    )

    override val trackingScreenName = "reset_mobile_number_sms_verification"

    override fun setParameters() {
        val params = SmsCodeViewModelContract.SmsCodeViewModelParameters.MobileNumberResetParameters(
            processId = processId,
            token = token,
            phoneNumber = phoneNumber
        )

        // The parameters are set before initialCountdown, so the view model has the process
        // context when the countdown is assigned.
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
        super.registerSubscriptions()
        // The subscription is added to disposables, so it is disposed together with them.
        // UIConfirmationDelay holds each result back before the screen changes. The cast assumes
        // this flow only emits PhoneNumber results, and any other subtype raises a
        // ClassCastException in the stream. observeOn moves delivery to the main thread, where
        // fragment transactions have to run.
        disposables += viewModel.output
            .startNextScreen()
            .compose(UIConfirmationDelay())
            .map { it as SmsCodeViewModelContract.SmsCodeSuccessParameters.PhoneNumber }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                parentFragmentManager.showFragment(
                    R.id.frameFragment,
                    MobileNumberResetSuccessFragment.newInstance(
                        it.phoneNumber
                    )
                )
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            processId: String,
            phoneNumber: String,
            token: String?,
            countdown: Int?
        ): MobileNumberResetSmsCodeFragment {
            return MobileNumberResetSmsCodeFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "extra.string.process_id",
                        processId
                    )
                    putString(
                        "extra.string.phone_number",
                        phoneNumber
                    )
                    // Token and countdown are only written when non-null, so a missing key marks
                    // them absent; for example, newInstance("p1", "123", null, 30) stores the
                    // process id, the phone number and the countdown 30, but no token.
                    token?.let { putString("extra.string.token", it) }
                    countdown?.let { putInt("extra.int.countdown", it) }
                }
            }
        }
    }
}
