/*
 * Shows the progress and failure screen of a document upload step, driven by an injected view
 * model. Once the view exists, it follows the view model's UI state to swap between a loading
 * layout and an error layout. It also copies the progress status text into the view and starts
 * CheckActivity when the view model signals the next screen. Button taps are tracked, then either
 * ask the view model to retry or open the customer support contact form. Views are reachable only
 * between onViewCreated and onDestroyView, while the binding is set.
 */
package de.lanrovo.kyc.fourthline.presentation.documentupload

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.kyc.fourthline.FourthlineTrackingEvents.DocumentUpload
import de.lanrovo.kyc.fourthline.R
import de.lanrovo.kyc.fourthline.databinding.FragmentDocumentUploadBinding
import de.lanrovo.kyc.fourthline.presentation.check.CheckActivity
import javax.inject.Inject

class DocumentUploadFragment : BaseFragment(R.layout.fragment_document_upload) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment keeps no views after they
     * are destroyed.
     */
    private var _binding: FragmentDocumentUploadBinding? = null

    @Inject
    lateinit var customerSupportMenuItem: CustomerSupportMenuItem

    @Inject
    lateinit var customerSupportNavigator: CustomerSupportNavigator

    @Inject
    lateinit var simpleTrackingManager: SimpleTrackingManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val trackingScreenName: String = this::class.java.simpleName

    /**
     * Exposed through the contract type but built as DocumentUploadViewModel by the injected
     * factory, which must be injected before the first access.
     */
    private val viewModel: DocumentUploadViewModelContract by viewModels<DocumentUploadViewModel> { viewModelFactory }

    /**
     * The non-null assertion throws if read outside the view's lifetime, for example from a
     * callback arriving after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is not called and the support menu item never
        // appears.
        setHasOptionsMenu(true)
        // An empty handler is passed, so back presses routed to it do nothing here.
        registerBackPressBehavior { }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The callback only tracks the help center tap; the menu item itself comes from the
        // injected helper.
        customerSupportMenuItem.onCreateOptionsMenu(menu, inflater, requireActivity()) {
            simpleTrackingManager.track(DocumentUpload.helpCenterTapped)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDocumentUploadBinding.bind(view)
        setSupportToolbar(binding.layoutToolbar.toolbar) {
            // Together with the back handler, this leaves no visible way to navigate up from the
            // screen.
            it.setDisplayHomeAsUpEnabled(false)
            it.setHomeButtonEnabled(false)
        }
        registerListeners()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back from the contact form counts as another showing.
        simpleTrackingManager.track(DocumentUpload.screenShown)
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Only LOADING and ERROR change the layout; any other state leaves the views as they were.
        // The error event is tracked on every ERROR emission, including repeats.
        observe(viewModel.output.uiState) { uiState ->
            when (uiState) {
                DocumentUploadViewModel.UiState.LOADING -> binding.toLoadingState()
                DocumentUploadViewModel.UiState.ERROR -> {
                    simpleTrackingManager.track(DocumentUpload.uploadErrorShown)
                    binding.toErrorState()
                }
                else -> {}
            }
        }

        observe(viewModel.output.progressStatus) { status ->
            binding.documentUploadProgressStatus.text = status.resolve(resources)
        }

        consume(viewModel.output.proceedToNextScreen) {
            CheckActivity.start(requireActivity())
        }
    }

    private fun registerListeners() {
        binding.documentUploadRetryButton.setOnClickListener {
            simpleTrackingManager.track(DocumentUpload.retryTapped)
            // Retry goes through the view model; the view switches back to loading only when it
            // emits LOADING.
            viewModel.input.retryClicked()
        }
        binding.documentUploadContactCsButton.setOnClickListener {
            simpleTrackingManager.track(DocumentUpload.contactCSTapped)
            customerSupportNavigator.openContactForm(
                requireActivity(),
                0,
                "reg_ident"
            )
        }
    }

    override fun onDestroyView() {
        // Cleared before super so no view reference outlives the view.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Mirrors toLoadingState: shows the retry and contact buttons and hides both progress views.
     */
    private fun FragmentDocumentUploadBinding.toErrorState() {
        documentUploadIcon.setImageResource(R.drawable.ic_dialog_cross)
        documentUploadTitle.setText(R.string.onboarding_kyc_fourthline_upload_error_header)
        documentUploadSubtitle.setText(R.string.onboarding_kyc_fourthline_upload_error_subheader)

        documentUploadRetryButton.visibility = View.VISIBLE
        documentUploadProgress.visibility = View.GONE
        documentUploadProgressStatus.visibility = View.GONE
        documentUploadContactCsButton.visibility = View.VISIBLE
    }

    /**
     * Shows both progress views and hides the two error buttons.
     */
    private fun FragmentDocumentUploadBinding.toLoadingState() {
        documentUploadIcon.setImageResource(R.drawable.ic_upload)
        documentUploadTitle.setText(R.string.onboarding_kyc_fourthline_upload_header)
        documentUploadSubtitle.setText(R.string.onboarding_kyc_fourthline_upload_subheader)

        documentUploadRetryButton.visibility = View.GONE
        documentUploadProgress.visibility = View.VISIBLE
        documentUploadProgressStatus.visibility = View.VISIBLE
        documentUploadContactCsButton.visibility = View.GONE
    }

    companion object {
        fun newInstance(): DocumentUploadFragment = DocumentUploadFragment()
    }
}
