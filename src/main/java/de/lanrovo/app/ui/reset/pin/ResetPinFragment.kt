/*
 * Runs the PIN reset step where the user enters a new PIN. newInstance packs the process id, reset
 * token and phone number into the arguments. setParameters reads them back under the same keys and
 * hands them to the view model. registerSubscriptions then waits for the view model to announce
 * the next screen, and replaces this fragment in frameFragment with ResetPinConfirmFragment,
 * passing the entered PIN along with the reset data. A back press opens a cancel dialog instead of
 * leaving.
 */
package de.lanrovo.app.ui.reset.pin

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.createPinResetCancelDialog
import de.lanrovo.app.ui.shared.UIConfirmationDelay
import de.lanrovo.app.ui.shared.pin.BasePinFragment
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract
import de.lanrovo.presentation.viewmodels.pin.enterpin.ResetEnterPinViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class ResetPinFragment : BasePinFragment() {

    /**
     * Created through viewModelFactory as a ResetEnterPinViewModel, the same type that
     * ResetPinFragmentModule puts into the view model map.
     */
    override val viewModel: PinViewModelContract by viewModels<ResetEnterPinViewModel> { viewModelFactory }
    override val trackingScreenName: String = "reset_pin_new_pin"

    override fun setParameters() {
        // Missing arguments become empty strings, so a null reset token or phone number passed to
        // newInstance reaches the view model as an empty string.
        val processId = arguments?.getString("extra.string.process_id") ?: ""
        val resetToken = arguments?.getString("extra.string.reset_token") ?: ""
        val phoneNumber = arguments?.getString("extra.string.phone_number") ?: ""
        viewModel.input.setParameters(PinViewModelContract.PinViewModelParameters.ResetPinParameters(processId, resetToken, phoneNumber))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A back press opens the reset cancel dialog, which is kept in infoDialog, rather than
        // closing the screen.
        registerBackPressBehavior {
            infoDialog = requireActivity().createPinResetCancelDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<HeaderDescriptionView>(R.id.textHeader).apply {
            headline = getString(R.string.pin_reset_new_pin_header)
            description = getString(R.string.pin_reset_new_pin_subheader)
        }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // Each emission is first held by UIConfirmationDelay, then handled on the main thread,
        // where the fragment transaction has to run. The payload is cast to
        // ResetPinConfirmParameters, and errors are only logged.
        disposables += viewModel.output.showNextScreen()
            .compose(UIConfirmationDelay())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext =
                {
                    val parameters = it as PinViewModelContract.PinSuccessParameters.ResetPinConfirmParameters
                    parentFragmentManager.showFragment(R.id.frameFragment, ResetPinConfirmFragment.newInstance(parameters.processId, parameters.resetToken, parameters.pin, parameters.phoneNumber))
                },
                onError = { Timber.e(it) }
            )
    }

    companion object {
        /**
         * The keys written here must match the keys that setParameters reads.
         */
        fun newInstance(processId: String, resetToken: String?, phoneNumber: String?) = ResetPinFragment().apply {
            arguments = bundleOf(
                "extra.string.process_id" to processId,
                "extra.string.reset_token" to resetToken,
                "extra.string.phone_number" to phoneNumber
            )
        }
    }
}
