/*
 * Shows a registration screen for an account under review: a toolbar without up or home
 * navigation, plus an injected customer support menu item. Once subscriptions are registered, the
 * fragment listens to the view model's next-screen stream. It maps each account state to a
 * registration start screen or to the success screen, and finishes the host activity after
 * launching either one. Both injected fields must be set before the view model is first read or
 * the menu is built.
 */
package de.lanrovo.app.ui.registration.softflagged

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.RegistrationActivity
import de.lanrovo.app.ui.registration.success.RegistrationSuccessActivity
import de.lanrovo.common.feature.domain.auth.AccountState
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.presentation.viewmodels.registration.softflagged.RegistrationSoftFlaggedViewModel
import de.lanrovo.presentation.viewmodels.registration.softflagged.RegistrationSoftFlaggedViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_soft_flagged.*
import timber.log.Timber
import javax.inject.Inject

class RegistrationSoftFlaggedFragment : BaseFragment(R.layout.fragment_soft_flagged) {
    @Inject
    lateinit var customerSupportMenuItem: CustomerSupportMenuItem

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory, so reading it before injection throws because
     * the lateinit factory is still unset.
     */
    private val viewModel: RegistrationSoftFlaggedViewModelContract by viewModels<RegistrationSoftFlaggedViewModel> {
        viewModelFactory
    }

    /**
     * Finishing the host right after launching the success activity leaves this screen off the
     * back stack.
     */
    private fun startSuccessScreen() {
        requireActivity().startActivity(
            Intent(requireActivity(), RegistrationSuccessActivity::class.java)
        )
        requireActivity().finish()
    }

    override val trackingScreenName = RegistrationSoftFlaggedFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework never invokes onCreateOptionsMenu, and the support item
        // would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        customerSupportMenuItem.onCreateOptionsMenu(menu, inflater, requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disabling both up and home leaves the toolbar with no way to navigate back out of this
        // screen.
        setSupportToolbar(app_bar.toolbar) {
            it.setDisplayHomeAsUpEnabled(false)
            it.setHomeButtonEnabled(false)
        }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Observing on the main thread lets the activity starts happen there. Each state opens the
        // checkpoint named for the preceding step; for example, RegistrationKyc opens
        // CheckpointPersonal. States that match no branch do nothing and leave this screen
        // showing. An error is only logged, and by Rx rules it also ends this subscription, so no
        // later states are handled.
        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = { newStateModel ->
                    // Resume registration at the screen that matches the current account state
                    when (newStateModel.accountState) {
                        is AccountState.RegistrationPersonal -> {
                            startScreen(RegistrationActivity.StartScreen.CheckpointAccount)
                        }

                        is AccountState.RegistrationKyc -> {
                            startScreen(RegistrationActivity.StartScreen.CheckpointPersonal)
                        }

                        is AccountState.RegistrationKnowledgeApprovals -> {
                            startScreen(RegistrationActivity.StartScreen.CheckpointKyc)
                        }

                        is AccountState.RegistrationInReview -> {
                            startScreen(RegistrationActivity.StartScreen.CheckpointSoftFlagged)
                        }

                        is AccountState.RegistrationAddressVerification -> {
                            startScreen(RegistrationActivity.StartScreen.AddressVerification)
                        }

                        is AccountState.Active -> {
                            startSuccessScreen()
                        }

                        else -> {
                        }
                    }
                }
            )
    }

    /**
     * Uses the same launch-then-finish order as startSuccessScreen, so the resumed registration
     * flow replaces this activity.
     */
    private fun startScreen(startPoint: RegistrationActivity.StartScreen) {
        val activity: Activity = requireActivity()
        RegistrationActivity.start(activity, startPoint)
        activity.finish()
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to start.
         */
        fun newInstance() = RegistrationSoftFlaggedFragment()
    }
}
