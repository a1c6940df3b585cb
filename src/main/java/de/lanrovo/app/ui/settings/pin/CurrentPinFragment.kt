package de.lanrovo.app.ui.settings.pin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.ui.shared.UIConfirmationDelay
import de.lanrovo.app.ui.shared.pin.BasePinFragment
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.pin.ChangePinCurrentPinViewModel
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

/**
 * Change pin, enter current pin.
 */
class CurrentPinFragment : BasePinFragment() {

    override fun setParameters() {
        // No parameters are needed because nothing is known yet before the current PIN has been
        // entered.
        viewModel.input.setParameters(PinViewModelContract.PinViewModelParameters.Empty)
    }

    override val trackingScreenName: String = "change_pin_verify"

    /**
     * The view model is scoped to this fragment and built by viewModelFactory.
     */
    override val viewModel: PinViewModelContract by viewModels<ChangePinCurrentPinViewModel>({ this }, factoryProducer = { viewModelFactory })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HeaderDescriptionView>(R.id.textHeader).headline = getString(R.string.pin_change_verify_header)
        view.findViewById<HeaderDescriptionView>(R.id.textHeader).description = getString(R.string.pin_change_verify_subheader)
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // Each verified entry is held back by UIConfirmationDelay and then delivered on the main
        // thread before the fragment transaction.
        disposables += viewModel.output.showNextScreen()
            .compose(UIConfirmationDelay())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    it as PinViewModelContract.PinSuccessParameters.ChangePinEnterPinParameters
                    parentFragmentManager.showFragment(
                        R.id.frameFragment,
                        ChangePinFragment.newInstance(
                            it.oldPin
                        )
                    )
                }
            )
    }

    companion object {
        /**
         * No arguments bundle is created, because this screen starts without input.
         */
        fun newInstance(): CurrentPinFragment {
            return CurrentPinFragment()
        }
    }
}
