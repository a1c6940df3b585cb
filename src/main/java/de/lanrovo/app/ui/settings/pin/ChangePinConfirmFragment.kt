/*
 * Confirm step of the PIN change. It passes the old PIN and the new PIN from the fragment
 * arguments to a ChangePinConfirmPinViewModel and sets the confirmation header texts. When the
 * view model's next-screen stream emits, passed through UIConfirmationDelay and observed on the
 * main thread, the fragment finishes the host activity with RESULT_OK. newInstance writes the two
 * arguments that setParameters reads, so both must use the same keys.
 */
package de.lanrovo.app.ui.settings.pin

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import de.lanrovo.app.R
import de.lanrovo.app.ui.shared.UIConfirmationDelay
import de.lanrovo.app.ui.shared.pin.BasePinFragment
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract
import de.lanrovo.presentation.viewmodels.pin.pinconfirm.ChangePinConfirmPinViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class ChangePinConfirmFragment : BasePinFragment() {

    override val viewModel: PinViewModelContract by createViewModelLazy(
        ChangePinConfirmPinViewModel::class, { viewModelStore }, factoryProducer = { viewModelFactory }
    )

    override val trackingScreenName: String = "change_pin_confirm_new"

    override fun setParameters() {
        // Missing arguments become empty strings instead of null, so the view model always
        // receives two non-null values.
        val parameters = PinViewModelContract.PinViewModelParameters.ChangePinConfirmParameters(
            arguments?.getString("extra.string.old_pin") ?: "",
            arguments?.getString("extra.string.pin") ?: ""
        )
        viewModel.input.setParameters(parameters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader).headline = getString(R.string.pin_change_confirm_header)
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader).description = getString(R.string.pin_change_confirm_subheader)
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // Added to disposables so this subscription is disposed together with that composite.
        disposables += viewModel.output.showNextScreen()
            .compose(UIConfirmationDelay())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    requireActivity().run {
                        // The result goes to whichever activity hosts this fragment. With
                        // ChangePinActivity as host, this ends the whole flow.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                },
                onError = { Timber.e(it) }
            )
    }

    companion object {
        fun newInstance(oldPin: String, currentPin: String) =
            ChangePinConfirmFragment().apply {
                arguments = Bundle().apply {
                    putString("extra.string.old_pin", oldPin)
                    putString("extra.string.pin", currentPin)
                }
            }
    }
}
