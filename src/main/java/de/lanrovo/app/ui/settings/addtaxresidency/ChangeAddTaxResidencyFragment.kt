package de.lanrovo.app.ui.settings.addtaxresidency

import android.os.Bundle
import androidx.fragment.app.viewModels
import de.lanrovo.app.ui.shared.addtaxresidency.BaseAddTaxResidencyFragment
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.presentation.viewmodels.addtaxresidencies.AddTaxResidencyViewModel
import de.lanrovo.presentation.viewmodels.addtaxresidencies.AddTaxResidencyViewModelContract

/**
 * Settings view for the user to add a new tax residency
 */
class ChangeAddTaxResidencyFragment : BaseAddTaxResidencyFragment() {

    /**
     * Derived from the class name, so renaming the class changes the screen name sent to tracking.
     */
    override val trackingScreenName: String = ChangeAddTaxResidencyFragment::class.java.simpleName

    /**
     * Caches relevant ViewModel. The factory binds the actual ViewModel implementation.
     *
     * @see [AddTaxResidencyViewModelContract]
     * @see [ChangeAddResidencyModule]
     */
    override val viewModel: AddTaxResidencyViewModelContract by viewModels<AddTaxResidencyViewModel> { viewModelFactory }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back press finishes the hosting activity instead of popping this fragment, leaving the
        // flow entirely.
        registerBackPressBehavior { requireActivity().finish() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Instantiates a new instance of [ChangeAddTaxResidencyFragment] with bundled navigation
         * argument for field [countryCode] and [countryFlagUrl].
         *
         * @return Ready to use instance of [ChangeAddTaxResidencyFragment].
         */
        fun newInstance(countryCode: String, countryFlagUrl: String) =
            ChangeAddTaxResidencyFragment().apply {
                // Both values go in unchanged; the key strings must stay identical to the ones
                // used when these arguments are read back.
                arguments = Bundle().apply {
                    putString("extra.string.country_code", countryCode)
                    putString("extra.string.country_flag_url", countryFlagUrl)
                }
            }
    }
}
