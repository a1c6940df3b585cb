/*
 * Second PIN step of the reset flow, where the new PIN is entered again. setParameters hands the
 * process id, first PIN, reset token and phone number from the fragment arguments to
 * ResetPinConfirmViewModel. BasePinFragment supplies the PIN input handling, and this class sets
 * the header texts. When the view model emits on showNextScreen, this class starts
 * ResetPinActivity on its success screen and finishes the current activity.
 */
package de.lanrovo.app.ui.reset.pin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.showFragmentCleanBackStack
import de.lanrovo.app.ui.shared.UIConfirmationDelay
import de.lanrovo.app.ui.shared.pin.BasePinFragment
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract
import de.lanrovo.presentation.viewmodels.pin.pinconfirm.ResetPinConfirmViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class ResetPinConfirmFragment : BasePinFragment() {

    companion object {
        /**
         * resetToken may be null; setParameters turns it, like any missing argument, into an empty
         * string.
         */
        fun newInstance(
            processId: String,
            resetToken: String?,
            pin: String,
            phoneNumber: String
        ) = ResetPinConfirmFragment().apply {
            arguments = bundleOf(
                "extra.string.process_id" to processId,
                "extra.string.reset_token" to resetToken,
                "extra.string.pin" to pin,
                "extra.string.phone_number" to phoneNumber
            )
        }
    }

    override val trackingScreenName = "reset_pin_confirm_pin"

    override val viewModel: PinViewModelContract
        get() = viewModelDelegate

    private val viewModelDelegate: ResetPinConfirmViewModel by viewModels { viewModelFactory }

    override fun setParameters() {
        // The arguments are positional in the order process id, PIN, reset token, phone number,
        // which differs from the order of newInstance.
        val parameters = PinViewModelContract.PinViewModelParameters.ResetPinConfirmParameters(
            arguments?.getString("extra.string.process_id").orEmpty(),
            arguments?.getString("extra.string.pin").orEmpty(),
            arguments?.getString("extra.string.reset_token").orEmpty(),
            arguments?.getString("extra.string.phone_number").orEmpty()
        )
        viewModel.input.setParameters(parameters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val header: HeaderDescriptionView = requireView().findViewById(R.id.textHeader)
        header.headline = getString(R.string.pin_reset_confirm_pin_header)
        header.description = getString(R.string.pin_reset_confirm_pin_subheader)
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // Each emission passes through UIConfirmationDelay and is then observed on the main
        // thread, where the activity and fragment calls are made. Errors are only logged, so the
        // screen stays where it is.
        disposables += viewModel.output.showNextScreen()
            .compose(UIConfirmationDelay<PinViewModelContract.PinSuccessParameters>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { parameter ->
                    val parameters = (parameter as PinViewModelContract.PinSuccessParameters.ResetPinSuccessParameters)
                    requireActivity().apply {
                        startActivity(
                            Intent(requireActivity(), ResetPinActivity::class.java).apply {
                                putExtra("extra.string.phone_number", parameters.phoneNumber)
                                // The new activity reads Success.id and opens
                                // PinResetSuccessFragment with the phone number; no process id or
                                // token is passed along.
                                putExtra("extra.int.start_screen", ResetPinActivity.StartScreen.Success.id)
                            }
                        )
                        finish()
                    }
                    parentFragmentManager.showFragmentCleanBackStack(R.id.frameFragment,
                                               PinResetSuccessFragment.newInstance(parameters.phoneNumber))
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
