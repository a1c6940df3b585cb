/*
 * SMS code step of the reference account change. The fragment is created with a process id, a
 * phone number and an optional countdown, and setParameters hands these values to its view model.
 * When the view model signals success, the fragment opens ChangeBankAccountFragment with the
 * process id it reports. Back presses store a cancel dialog from the host activity.
 */
package de.lanrovo.app.ui.settings.referenceaccount

import android.os.Bundle

import androidx.fragment.app.viewModels

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.createChangeReferenceAccountCancelDialog
import de.lanrovo.app.ui.settings.bankaccount.ChangeBankAccountFragment
import de.lanrovo.app.ui.shared.smscode.BaseSmsCodeFragment
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.presentation.viewmodels.smscode.ChangeReferenceAccountSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * This fragment corresponds to [ChangeReferenceAccountSmsCodeViewModel].
 */
class ChangeReferenceAccountSmsCodeFragment : BaseSmsCodeFragment() {

    override val trackingScreenName: String = javaClass.simpleName

    companion object {
        // The countdown is only stored when one is given
        fun newInstance(processId: String, phoneNumber: String, countdown: Int?) =
            ChangeReferenceAccountSmsCodeFragment().apply {
                arguments = Bundle().apply {
                    putString("extra.string.process_id", processId)
                    putString("extra.string.phone_number", phoneNumber)
                    countdown?.let { putInt("extra.int.countdown", it) }
                }
            }
    }

    private val lazyViewModel: ChangeReferenceAccountSmsCodeViewModel by viewModels { viewModelFactory }

    override val viewModel: SmsCodeViewModelContract
        get() = lazyViewModel

    @Throws(IllegalArgumentException::class)
    override fun setParameters() {
        // Wraps processId and phoneNumber in ChangeParameters, the variant of the parameter type
        // used for changes; the countdown goes on a separate input property.
        viewModel.input.setParameters(SmsCodeViewModelContract.SmsCodeViewModelParameters
            .ChangeParameters(
                processId = processId,
                phoneNumber = phoneNumber
            ))

        viewModel.input.initialCountdown = countdown
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerBackPressBehavior {
            infoDialog = requireActivity().createChangeReferenceAccountCancelDialog()
        }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Each success emission is cast to the ProcessId variant, so any other
        // SmsCodeSuccessParameters subtype would end the stream with a ClassCastException; results
        // move to the main thread before the fragment transaction.
        disposables += viewModel.output.startNextScreen()
            .map { it as SmsCodeViewModelContract.SmsCodeSuccessParameters.ProcessId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { successParameters ->
                showChangeReferenceCodeFragment(successParameters)
            }
    }

    /**
     * Puts ChangeBankAccountFragment into frameFragment through the parent fragment manager,
     * passing only the process id from the success result.
     */
    private fun showChangeReferenceCodeFragment(processId: SmsCodeViewModelContract.SmsCodeSuccessParameters.ProcessId) {
        parentFragmentManager.showFragment(
            containerId = R.id.frameFragment,
            fragment = ChangeBankAccountFragment.newInstance(processId.processId)
        )
    }
}
