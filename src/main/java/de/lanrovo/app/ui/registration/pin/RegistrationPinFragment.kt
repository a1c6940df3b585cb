/*
 * Drives the PIN-choice step of registration. It reads a registration id from its arguments and
 * passes it to the view model as parameters. When the view model emits the next-screen signal, it
 * opens the confirm fragment with the id and the chosen PIN. Back press opens a cancel dialog
 * whose confirmation restarts registration at the intro screen.
 */
package de.lanrovo.app.ui.registration.pin

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.createCreateAccountCancelDialog
import de.lanrovo.app.ui.registration.RegistrationActivity
import de.lanrovo.app.ui.shared.UIConfirmationDelay
import de.lanrovo.app.ui.shared.pin.BasePinFragment
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract
import de.lanrovo.presentation.viewmodels.pin.enterpin.RegistrationEnterPinViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

class RegistrationPinFragment : BasePinFragment() {

    companion object {
        /**
         * The argument key here must match the one read in setParameters, or the id is lost.
         */
        fun newInstance(registrationId: String): RegistrationPinFragment {
            val fragment = RegistrationPinFragment()
            val bundle = Bundle()
            bundle.putString("extra.string.registration_id", registrationId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The view model is built as RegistrationEnterPinViewModel by the inherited factory but used
     * only through the shared PIN contract.
     */
    override val viewModel: PinViewModelContract by viewModels<RegistrationEnterPinViewModel> { viewModelFactory }

    override fun setParameters() {
        // Missing arguments or a missing id fall back to an empty string instead of null.
        val registrationId = arguments?.getString("extra.string.registration_id") ?: ""

        val params = PinViewModelContract.PinViewModelParameters.RegistrationPinParameters(registrationId)
        viewModel.input.setParameters(params)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Leaving the PIN screen asks for confirmation before restarting registration
        registerBackPressBehavior {
            // The dialog is kept in the inherited infoDialog field, and only its confirm action
            // leaves the screen.
            infoDialog = requireActivity().createCreateAccountCancelDialog { startPhoneNumberFragment() }
        }
    }


    private fun startPhoneNumberFragment() {
        val activity = requireActivity()
        // A fresh activity starts at the intro screen and the current one is finished, so the back
        // stack is discarded.
        RegistrationActivity.start(activity, RegistrationActivity.StartScreen.Intro)
        activity.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader).headline =
            getString(R.string.onboarding_set_pin_header)
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader).description =
            getString(R.string.onboarding_set_pin_subheader)
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // Each emission must be RegistrationPinConfirmParameters for the cast below; errors are
        // logged and end the subscription.
        disposables += viewModel.output.showNextScreen()
            .compose(UIConfirmationDelay())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { params ->
                    val confirmParams =
                        params as PinViewModelContract.PinSuccessParameters.RegistrationPinConfirmParameters
                    parentFragmentManager.showFragment(
                        containerId = R.id.frameFragment,
                        fragment = RegistrationPinConfirmFragment.newInstance(
                            registrationId = confirmParams.registrationId,
                            pin = confirmParams.pin
                        ),
                    )
                },
                onError = Timber::e,
            )
    }

    /**
     * This is the screen name reported for tracking.
     */
    override val trackingScreenName: String = "registration_choose_pin"
}
