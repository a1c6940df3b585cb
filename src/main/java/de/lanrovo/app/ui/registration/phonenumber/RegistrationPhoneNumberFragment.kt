/*
 * Registration variant of the shared phone-number screen, built on BasePhoneNumberFragment. It
 * supplies the registration view model through the contract type, a tracking screen name, and a
 * customer-support entry in the options menu. Once the view exists, it shows the textAgb text,
 * sets the header texts and enables the up arrow. It also registers the number input and the
 * submit button with accountChooser, tying that registration to the base class's disposables.
 */
package de.lanrovo.app.ui.registration.phonenumber

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.core.developer.AccountChooser
import de.lanrovo.app.ui.shared.mobilenumber.BasePhoneNumberFragment
import de.lanrovo.app.ui.views.edittext.PhoneNumberEditText
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem
import de.lanrovo.coreandroid.extensions.supportActionBar
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.presentation.viewmodels.phonenumber.PhoneNumberViewModelContract
import de.lanrovo.presentation.viewmodels.phonenumber.RegistrationPhoneNumberViewModel
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class RegistrationPhoneNumberFragment : BasePhoneNumberFragment() {

    companion object {
        fun newInstance(): RegistrationPhoneNumberFragment = RegistrationPhoneNumberFragment()
    }

    @Inject
    lateinit var accountChooser: AccountChooser

    @Inject
    lateinit var customerSupportMenuItem: CustomerSupportMenuItem

    /**
     * The view model is created lazily on first access from the inherited viewModelFactory, so the
     * factory must be injected before then; callers only see the contract type.
     */
    override val viewModel: PhoneNumberViewModelContract by viewModels<RegistrationPhoneNumberViewModel> { viewModelFactory }

    override val trackingScreenName: String
        get() = "registration_enter_number"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the options menu callback below is not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The support item is added after the base class has handled the same menu.
        customerSupportMenuItem.onCreateOptionsMenu(menu, inflater, requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textAgb = view.findViewById<TextView>(R.id.textAgb)
        val textHeader = view.findViewById<HeaderDescriptionView>(R.id.textHeader)
        val inputPhoneNumber = view.findViewById<PhoneNumberEditText>(R.id.inputPhoneNumber)
        val fabSubmit = view.findViewById<TRFabButton>(R.id.fabSubmit)

        textAgb.isVisible = true
        textHeader.headline = getString(R.string.onboarding_phone_header)
        textHeader.description = getString(R.string.onboarding_phone_subheader)

        supportActionBar()?.setDisplayHomeAsUpEnabled(true)

        // register returns a disposable, which is added to disposables so it is released together
        // with the base class's other subscriptions.
        accountChooser.register(
            requireContext(),
            inputPhoneNumber,
            fabSubmit
        ).addTo(disposables)
    }
}
