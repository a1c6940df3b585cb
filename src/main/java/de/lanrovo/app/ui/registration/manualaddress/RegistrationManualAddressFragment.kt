/*
 * Shows the registration step for entering an address by hand, and hands form setup, subscriptions
 * and lifecycle events to the shared ManualAddressPresenter. Both view models come from the same
 * injected factory. ManualAddressViewModel drives the form through the presenter.
 * RegistrationManualAddressViewModel only supplies the help-center link used in the info text. The
 * address travels as fragment arguments, which newInstance writes and onViewCreated reads back.
 */
package de.lanrovo.app.ui.registration.manualaddress

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import de.lanrovo.app.R
import de.lanrovo.app.ui.shared.manualaddress.ManualAddressPresenter
import de.lanrovo.app.ui.views.button.SubmitButton
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.presentation.viewmodels.address.entities.AddressEntry
import de.lanrovo.presentation.viewmodels.manualaddress.ManualAddressViewModel
import de.lanrovo.presentation.viewmodels.manualaddress.ManualAddressViewModelContract
import de.lanrovo.presentation.viewmodels.manualaddress.RegistrationManualAddressViewModel
import de.lanrovo.presentation.viewmodels.manualaddress.RegistrationManualAddressViewModelContract
import de.lanrovo.ui.TRAppBarProgress

import javax.inject.Inject

class RegistrationManualAddressFragment :
    BaseFragment(R.layout.fragment_manual_address) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The viewModels delegates are lazy and read viewModelFactory only on first access, so
     * injection must have happened before either view model is touched.
     */
    private val viewModel: ManualAddressViewModelContract by viewModels<ManualAddressViewModel> { viewModelFactory }
    private val registrationViewModel: RegistrationManualAddressViewModelContract by viewModels<RegistrationManualAddressViewModel> {
        viewModelFactory
    }

    override val trackingScreenName = "registration_address_entry"

    @Inject
    lateinit var presenter: ManualAddressPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportToolbar(view.findViewById<TRAppBarProgress>(R.id.app_bar).toolbar)
        // requireArguments throws if the fragment was created without arguments, which is why it
        // should be built through newInstance.
        presenter.setupView(view, AddressEntry.from(requireArguments()), viewModel)

        // This variant of the shared layout shows the info text and the floating submit button and
        // hides the inline submit button.
        view.findViewById<TextView>(R.id.textInfo).isVisible = true
        view.findViewById<TRFabButton>(R.id.fabSubmit).isVisible = true
        view.findViewById<SubmitButton>(R.id.buttonSubmit).isVisible = false
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // The presenter subscribes to the form view model's outputs and uses this fragment as the
        // owner of those subscriptions.
        presenter.registerSubscriptions(this, viewModel)

        // The info text is rebuilt each time a help-center link is emitted.
        observe(registrationViewModel.output.helpCenterLink(), ::setupInfoText)
    }

    private fun setupInfoText(helpCenterLink: Text) {
        // Only the link phrase is made clickable, and it is passed into the info string through
        // getSpannable.
        val infoTextClickLink = getString(R.string.onboarding_address_info_link).withClick()
        val spannable = requireContext().getSpannable(
            R.string.onboarding_address_info_text,
            infoTextClickLink
        )

        requireView().findViewById<TextView>(R.id.textInfo).let {
            it.setText(spannable, TextView.BufferType.SPANNABLE)
            // LinkMovementMethod lets the clickable span inside the text receive touch events.
            it.movementMethod = LinkMovementMethod.getInstance()
            // The click listener covers the whole TextView, so a tap anywhere on it resolves the
            // link with the view's resources and opens it in a browser.
            it.setOnClickListener {
                requireActivity().openWebsite(helpCenterLink.resolve(it.resources))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter gets the same resume, pause and stop callbacks as the fragment, each after
        // the base class has handled it.
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the address as the fragment's argument bundle, so it is still there when the
         * system recreates the fragment.
         */
        fun newInstance(address: AddressEntry): RegistrationManualAddressFragment =
            RegistrationManualAddressFragment().apply {
                arguments = address.bundle()
            }
    }
}
