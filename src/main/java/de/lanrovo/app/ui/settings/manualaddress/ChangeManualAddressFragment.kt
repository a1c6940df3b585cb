/*
 * Shows the shared manual-address form for editing an existing postal address, filled from the
 * AddressEntry stored in the fragment arguments. The injected ManualAddressPresenter binds the
 * view and the ViewModel in onViewCreated, subscribes them in registerSubscriptions and gets the
 * resume, pause and stop callbacks forwarded. The fragment itself only switches the layout to its
 * bottom-button variant and sets the headline, description and button texts. Instances should come
 * from newInstance so that the arguments exist.
 */
package de.lanrovo.app.ui.settings.manualaddress

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.app.ui.shared.manualaddress.ManualAddressPresenter
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.presentation.viewmodels.address.entities.AddressEntry
import de.lanrovo.presentation.viewmodels.manualaddress.ManualAddressViewModel
import de.lanrovo.presentation.viewmodels.manualaddress.ManualAddressViewModelContract
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_manual_address.*

class ChangeManualAddressFragment : BaseFragment(R.layout.fragment_manual_address) {
    @Inject
    lateinit var presenter: ManualAddressPresenter

    // The factory lambda runs only when viewModel is first read, so viewModelFactory must already
    // be injected by that point.
    private val viewModel: ManualAddressViewModelContract by viewModels<ManualAddressViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val trackingScreenName: String = "change_postal_address"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(app_bar.toolbar)

        // This throws IllegalStateException when the fragment was built without arguments, which
        // newInstance prevents.
        val arguments = requireArguments()
        presenter.setupView(view, AddressEntry.from(arguments), viewModel)

        // The shared layout has both a floating and a bottom submit button, and this screen uses
        // only the bottom one, with no info text.
        textInfo.isVisible = false
        fabSubmit.isVisible = false
        buttonSubmit.isVisible = true

        textHeader.apply {
            headline = getString(R.string.address_change_manu_header)
            description = getString(R.string.address_change_manu_subheader)
        }
        buttonSubmit.buttonText = getString(R.string.address_change_manu_submit_button)
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // The presenter gets this fragment as the subscription owner, together with the same
        // ViewModel it was given in setupView.
        presenter.registerSubscriptions(this, viewModel)
    }

    override fun onResume() {
        super.onResume()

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
         * The address is stored in the arguments bundle, so it survives re-creation and is read
         * back with AddressEntry.from.
         */
        fun newInstance(address: AddressEntry) = ChangeManualAddressFragment().apply {
            arguments = address.bundle()
        }
    }
}
