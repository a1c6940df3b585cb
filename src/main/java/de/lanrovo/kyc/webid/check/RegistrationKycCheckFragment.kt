/*
 * Shows the KYC check screen and binds its views to the view model's outputs. These outputs
 * control the error text, the toolbar's loading indicator and moving on to the next registration
 * step once the check succeeds. The view model comes from the injected factory and is scoped to
 * this fragment. Each subscription is added to the base class's disposables and observed on the
 * main thread, because each one changes views.
 */
package de.lanrovo.kyc.webid.check

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.navigation.RegistrationNavigator
import de.lanrovo.kyc.webid.R
import de.lanrovo.ui.TRAppBarProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class RegistrationKycCheckFragment :
    BaseFragment(R.layout.fragment_registration_kyc_check) {

    @Inject
    lateinit var registrationNavigator: RegistrationNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val trackingScreenName = RegistrationKycCheckFragment::class.java.simpleName

    /**
     * Typed as the contract, so the fragment reaches only its outputs. Reading it before
     * viewModelFactory is injected throws, since that field is lateinit.
     */
    private val viewModel: KycCheckViewModelContract by viewModels<KycCheckViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides both the home and up buttons, so the toolbar shows no back arrow on this screen.
        setSupportToolbar(
            requireView().findViewById<TRAppBarProgress>(R.id.app_bar).toolbar
        ) {
            it.setDisplayHomeAsUpEnabled(false)
            it.setHomeButtonEnabled(false)
        }
    }

    /**
     * Each callback looks its view up through requireView, which throws if it runs while no view
     * exists.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // True shows the error text and false hides it, so it follows every state change.
        disposables += viewModel.output.showErrorMessage()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { requireView().findViewById<TextView>(R.id.textErrorMessage).isVisible = it }
            )

        // Only KycWaitForResult shows the loading bar, and the first state the stream emits is
        // KycWaitForResult.
        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { requireView().findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(it) }
            )

        // Passes the hosting activity to the navigator when the success event arrives.
        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    registrationNavigator.openCheckpointBeforeExperience(requireActivity())
                }
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments. KycCheckActivity uses it to create its root fragment.
         */
        fun newInstance(): RegistrationKycCheckFragment = RegistrationKycCheckFragment()
    }
}
