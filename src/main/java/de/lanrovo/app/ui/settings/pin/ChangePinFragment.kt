/*
 * First step of changing the PIN, where the user enters the current PIN. The fragment passes no
 * parameters to its view model and sets the header texts for verifying the PIN. Each emission of
 * showNextScreen waits for UIConfirmationDelay and then moves to the main thread. The fragment
 * then replaces the content of frameFragment with ChangePinFragment, which receives the old PIN
 * carried by that emission.
 */
package de.lanrovo.app.ui.settings.pin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.createChangePinCancelDialog
import de.lanrovo.app.ui.shared.UIConfirmationDelay
import de.lanrovo.app.ui.shared.pin.BasePinFragment
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.supportActionBar
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract
import de.lanrovo.presentation.viewmodels.pin.enterpin.ChangePinEnterPinViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

/**
 * Change pin, enter new pin.
 */
class ChangePinFragment : BasePinFragment() {

    override fun setParameters() {
        // If the fragment was created without newInstance, the missing argument becomes an empty
        // string, so the view model never gets a null old PIN.
        val parameters = PinViewModelContract.PinViewModelParameters.ChangeEnterPinParameters(
            arguments?.getString(EXTRA_OLD_PIN) ?: ""
        )
        viewModel.input.setParameters(parameters)
    }

    override val trackingScreenName: String = "change_pin_set_new"

    /**
     * The view model is scoped to this fragment through the owner producer { this }, and
     * viewModelFactory builds it.
     */
    override val viewModel: PinViewModelContract by viewModels<ChangePinEnterPinViewModel>({ this }, factoryProducer = { viewModelFactory })

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back presses do not use default navigation. Instead they create the change-PIN cancel
        // dialog and keep it in infoDialog.
        registerBackPressBehavior {
            infoDialog = requireActivity().createChangePinCancelDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HeaderDescriptionView>(R.id.textHeader).headline = getString(R.string.pin_change_set_new_header)
        view.findViewById<HeaderDescriptionView>(R.id.textHeader).description = getString(R.string.pin_change_set_new_subheader)
        // The close icon matches the cancel behaviour that the back press gets above.
        supportActionBar()?.apply { setHomeAsUpIndicator(R.drawable.ic_actionbar_close) }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // The delay lets the last PIN entry stay visible before the screen changes. Moving to the
        // main thread is required because the fragment transaction must run on the UI thread.
        disposables += viewModel.output.showNextScreen()
            .compose(UIConfirmationDelay())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    it as PinViewModelContract.PinSuccessParameters.ChangePinConfirmPinParameters
                    parentFragmentManager.showFragment(
                        R.id.frameFragment,
                        ChangePinConfirmFragment.newInstance(
                            it.oldPin,
                            it.newPin
                        )
                    )
                }
            )
    }

    companion object {

        /**
         * This key is shared by newInstance, which writes it, and setParameters, which reads it
         * back from arguments.
         */
        private const val EXTRA_OLD_PIN = "extra.string.old_pin"

        fun newInstance(oldPin: String) =
            ChangePinFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_OLD_PIN, oldPin)
                }
            }
    }
}
