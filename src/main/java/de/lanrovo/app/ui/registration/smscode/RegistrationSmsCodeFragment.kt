/*
 * Registration variant of the SMS-code screen. It packs the process id, phone number and optional
 * countdown into fragment arguments, and passes the inherited processId, phoneNumber and countdown
 * values to the view model as registration parameters. When the view model reports success, it
 * restarts RegistrationActivity at the PIN-entry step and finishes the current activity.
 */
package de.lanrovo.app.ui.registration.smscode

import android.os.Bundle
import androidx.fragment.app.viewModels
import de.lanrovo.app.ui.registration.RegistrationActivity
import de.lanrovo.app.ui.shared.UIConfirmationDelay
import de.lanrovo.app.ui.shared.smscode.BaseSmsCodeFragment
import de.lanrovo.presentation.viewmodels.smscode.RegistrationSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

/**
 * Extension of {@link BaseSmsCodeFragment}.
 */
class RegistrationSmsCodeFragment : BaseSmsCodeFragment() {

    companion object {
        /**
         * Creates a new instance of {@link RegistrationSmsCodeFragment}.
         *
         * @param processId the process id
         * @param phoneNumber the phone number to which the SMS was sent to
         * @param countdown the initial countdown, if any
         * @return an instance of {@link RegistrationSmsCodeFragment}
         */
        fun newInstance(processId: String, phoneNumber: String, countdown: Int?): RegistrationSmsCodeFragment {
            val fragment = RegistrationSmsCodeFragment()

            val bundle = Bundle()
            bundle.putString("extra.string.process_id", processId)
            bundle.putString("extra.string.phone_number", phoneNumber)
            // The countdown key is written only when a value is given, so a null countdown leaves
            // it out of the bundle instead of storing a default.
            countdown?.let { bundle.putInt("extra.int.countdown", it) }
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * The view model is created through viewModelFactory as RegistrationSmsCodeViewModel but
     * exposed as the contract type the base class works with.
     */
    override val viewModel: SmsCodeViewModelContract by viewModels<RegistrationSmsCodeViewModel> { viewModelFactory }

    override val trackingScreenName: String
        get() = "registration_confirm_number"

    @Throws(IllegalArgumentException::class)
    override fun setParameters() {
        val parameters: SmsCodeViewModelContract.SmsCodeViewModelParameters.RegistrationParameters =
            SmsCodeViewModelContract.SmsCodeViewModelParameters.RegistrationParameters(processId, phoneNumber)
        viewModel.input.setParameters(parameters)
        viewModel.input.initialCountdown = countdown
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // Each success event passes through UIConfirmationDelay and is then cast to the ProcessId
        // variant; any other variant fails the cast and reaches onError, which just logs it. On
        // the main thread, the process id opens the PIN-entry screen and this activity finishes.
        // Adding the subscription to disposables ties its lifetime to when that container is
        // cleared.
        disposables += viewModel.output.startNextScreen()
            .compose(UIConfirmationDelay())
            .map { it as SmsCodeViewModelContract.SmsCodeSuccessParameters.ProcessId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    val activity = requireActivity()
                    RegistrationActivity.start(activity, RegistrationActivity.StartScreen.EnterPin(it.processId))
                    activity.finish()
                },
                onError = {
                    Timber.e(it)
                })
    }
}
