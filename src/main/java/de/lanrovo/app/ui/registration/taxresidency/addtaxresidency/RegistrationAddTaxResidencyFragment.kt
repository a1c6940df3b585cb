/*
 * Sets up the shared add-tax-residency screen for registration by supplying a tracking name and a
 * view model built by the injected factory. It takes a country code and flag URL as arguments and
 * makes back close the hosting activity.
 */
package de.lanrovo.app.ui.registration.taxresidency.addtaxresidency

import android.os.Bundle
import androidx.fragment.app.viewModels
import de.lanrovo.app.ui.shared.addtaxresidency.BaseAddTaxResidencyFragment
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.presentation.viewmodels.addtaxresidencies.AddTaxResidencyViewModel
import de.lanrovo.presentation.viewmodels.addtaxresidencies.AddTaxResidencyViewModelContract

class RegistrationAddTaxResidencyFragment : BaseAddTaxResidencyFragment() {

    override val trackingScreenName: String = "registration_tax_residency_entry"

    /**
     * The view model is created lazily through viewModelFactory on first access and is scoped to
     * this fragment.
     */
    override val viewModel: AddTaxResidencyViewModelContract by viewModels<AddTaxResidencyViewModel> {
        viewModelFactory
    }

    companion object {
        fun newInstance(
            countryCode: String,
            countryFlagUrl: String
        ): RegistrationAddTaxResidencyFragment {
            val fragment = RegistrationAddTaxResidencyFragment()
            val bundleArgs = Bundle()
            // The keys are plain strings, so any code reading these arguments must use the same
            // literals to find the values.
            bundleArgs.putString("extra.string.country_code", countryCode)
            bundleArgs.putString("extra.string.country_flag_url", countryFlagUrl)
            fragment.arguments = bundleArgs
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Back press leaves the registration flow by closing the hosting activity
        registerBackPressBehavior {
            requireActivity().finish()
        }
    }
}
