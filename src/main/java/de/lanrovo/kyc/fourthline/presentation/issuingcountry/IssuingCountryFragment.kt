/*
 * Runs the step where the user picks the country that issued their identity document, then hands
 * off to document selection. Taps on the country row and submit button go to the view model's
 * input. Its output drives the screen: validity toggles the submit button and the error and info
 * texts, and the chosen country fills in the name and flag. A selection event opens the search
 * activity for a result, and a submit event opens document selection. The picked region comes back
 * through onActivityResult and goes to the view model through setIssuingCountry.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Picasso
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.selectcountry.BaseSearchFragment
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.kyc.fourthline.FourthlineTrackingEvents
import de.lanrovo.kyc.fourthline.R
import de.lanrovo.kyc.fourthline.databinding.FragmentIssuingCountryBinding
import de.lanrovo.kyc.fourthline.domain.SupportedDocument
import de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionActivity
import de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.IssuingCountrySearchActivity
import javax.inject.Inject

class IssuingCountryFragment : BaseFragment(R.layout.fragment_issuing_country) {

    /**
     * Uses the runtime class's simple name, so a subclass would report its own name.
     */
    override val trackingScreenName: String = this::class.java.simpleName

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var customerSupportMenuItem: CustomerSupportMenuItem

    @Inject
    lateinit var simpleTrackingManager: SimpleTrackingManager

    /**
     * The first read of viewModel reads viewModelFactory, so injection must be done by then or the
     * lateinit access throws.
     */
    private val viewModelDelegate by viewModels<IssuingCountryViewModel> { viewModelFactory }
    /**
     * Exposes only the contract type, so this fragment talks to the view model through its input
     * and output.
     */
    private val viewModel: IssuingCountryViewModelContract
        get() = viewModelDelegate

    private var _binding: FragmentIssuingCountryBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FragmentIssuingCountryBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The block is empty, so a back press runs no code here, which matches the comment inside
        // it.
        registerBackPressBehavior {
            // disable back
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The lambda runs when the help item is tapped and only records a tracking event.
        customerSupportMenuItem.onCreateOptionsMenu(menu, inflater, requireActivity()) {
            simpleTrackingManager.track(FourthlineTrackingEvents.IssuingCountry.helpCenterTapped)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentIssuingCountryBinding.bind(view)

        setSupportToolbar(binding.layoutToolbar.toolbar) {
            // Up and home are both turned off, consistent with back doing nothing on this screen.
            it.setDisplayHomeAsUpEnabled(false)
            it.setHomeButtonEnabled(false)
        }

        binding.countryButton.setOnClickListener { viewModel.input.selectIssuingCountry() }
        binding.fabSubmit.clickListener = { viewModel.input.submitIssuingCountry() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other request codes are ignored, as are canceled results, and a null region
        // from getReturnedRegion is skipped.
        if (requestCode == REQUEST_COUNTRY_CODE && resultCode == Activity.RESULT_OK) {
            (BaseSearchFragment.getReturnedRegion(data))?.let {
                viewModel.input.setIssuingCountry(it)
            }
        }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Every false emission tracks a countryError event before rendering, so repeated invalid
        // values are tracked each time.
        observe(viewModel.output.issuingCountryValidity) { valid ->
            if (!valid) simpleTrackingManager.track(FourthlineTrackingEvents.IssuingCountry.countryError)
            renderState(valid)
        }
        observe(viewModel.output.issuingCountry) { issuingCountry ->
            renderCountry(issuingCountry)
        }
        consume(viewModel.output.selectIssuingCountry) { countries ->
            simpleTrackingManager.track(FourthlineTrackingEvents.IssuingCountry.countryPickerOpen)
            // Passing REQUEST_COUNTRY_CODE routes the search result back to this fragment's
            // onActivityResult.
            IssuingCountrySearchActivity.start(this, countries, REQUEST_COUNTRY_CODE)
        }
        consume(viewModel.output.submitIssuingCountry) { supportedDocumentTypes ->
            simpleTrackingManager.track(FourthlineTrackingEvents.IssuingCountry.cta)
            startDocumentSelection(supportedDocumentTypes)
        }
    }

    private fun renderState(valid: Boolean) {
        setNextButtonState(binding.fabSubmit, valid)
        // Clickability is set apart from the visual state, so taps on an invalid form never reach
        // submitIssuingCountry.
        binding.fabSubmit.isClickable = valid
        // When valid, the error is hidden and the info is shown; when invalid, the reverse.
        binding.textError.isVisible = !valid
        binding.textInfo.isGone = !valid
    }

    private fun renderCountry(issuingCountry: IssuingCountry) {
        binding.textCountry.text = issuingCountry.countryName
        binding.iconCountry.loadCountryFlag(issuingCountry.flagUrl)
    }

    private fun startDocumentSelection(supportedDocumentTypes: List<SupportedDocument.DocumentType>) {
        // Launched from the host activity rather than this fragment, so no result comes back here.
        DocumentSelectionActivity.start(requireActivity(), supportedDocumentTypes)
    }

    private fun setNextButtonState(fabSubmit: TRFabButton, enable: Boolean) {
        fabSubmit.state =
            if (enable) {
                TRFabButton.FabButtonState.Normal
            } else {
                TRFabButton.FabButtonState.Disabled
            }
    }

    private fun ImageView.loadCountryFlag(icon: String) {
        // Picasso loads the flag from the URL asynchronously and sets it on this image view when
        // it arrives.
        Picasso.get().load(icon).into(this)
    }

    override fun onDestroyView() {
        // Cleared before super so no reference to the destroyed view is kept while the fragment
        // lives on.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Must match the check in onActivityResult; any other code would make the picked country
         * be dropped.
         */
        const val REQUEST_COUNTRY_CODE = 7458

        fun newInstance(): IssuingCountryFragment {
            return IssuingCountryFragment()
        }
    }
}
