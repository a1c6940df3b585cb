/*
 * Shows the document types the user can pick and starts the document scanner for the chosen one.
 * The view model's documents output feeds the Epoxy controller. The controller's click callback
 * tracks the choice and launches the scanner. The controller's adapter is attached once the view
 * binding exists. The supported types travel in the fragment arguments under the key the activity
 * also uses.
 */
package de.lanrovo.kyc.fourthline.presentation.documentselection

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.kyc.fourthline.FourthlineTrackingEvents.DocumentSelection
import de.lanrovo.kyc.fourthline.R
import de.lanrovo.kyc.fourthline.databinding.FragmentDocumentSelectionBinding
import de.lanrovo.kyc.fourthline.domain.SupportedDocument.DocumentType
import de.lanrovo.kyc.fourthline.presentation.documentscanner.FourthlineDocumentScannerActivity
import javax.inject.Inject

class DocumentSelectionFragment : BaseFragment(R.layout.fragment_document_selection) {
    /**
     * Set only between onViewCreated and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentDocumentSelectionBinding? = null
    private val binding: FragmentDocumentSelectionBinding get() = _binding!!

    @Inject
    lateinit var customerSupportMenuItem: CustomerSupportMenuItem

    @Inject
    lateinit var simpleTrackingManager: SimpleTrackingManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val trackingScreenName: String
        get() = DocumentSelectionFragment::class.java.simpleName

    /**
     * Built with the injected factory, so injection must be done before viewModel is first read.
     */
    private val viewModel: DocumentSelectionViewModelContract by viewModels<DocumentSelectionViewModel>(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Lives as long as the fragment, not its view, so its callback is set again in each
     * onViewCreated.
     */
    private val controller = DocumentSelectionController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the customer support item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        customerSupportMenuItem.onCreateOptionsMenu(menu, inflater, requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDocumentSelectionBinding.bind(view)
        setSupportToolbar(binding.layoutToolbar.toolbar)
        controller.onDocumentClickListener = { documentType ->
            simpleTrackingManager.track(DocumentSelection.selectedType(documentType.toString()))
            FourthlineDocumentScannerActivity.start(requireActivity(), documentType)
        }
        binding.documentList.adapter = controller.adapter
    }

    override fun onResume() {
        super.onResume()
        // Tracked on each resume, so coming back from the scanner counts as another showing.
        simpleTrackingManager.track(DocumentSelection.screenShown)
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // Each emitted list replaces the controller's documents, which triggers a model rebuild.
        viewModel.output.documents.observe {
            controller.documents = it
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no reference to the destroyed view.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        internal const val EXTRA_PARCELABLE_SUPPORTED_DOCUMENT_TYPES =
            "extra.parcelable.supported_document_types"

        fun newInstance(
            supportedDocumentTypes: ArrayList<DocumentType>
        ): DocumentSelectionFragment {
            return DocumentSelectionFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        EXTRA_PARCELABLE_SUPPORTED_DOCUMENT_TYPES,
                        supportedDocumentTypes
                    )
                }
            }
        }

        /**
         * Throws if the arguments are missing or lack the list, as happens when the fragment is
         * not created through newInstance.
         */
        val DocumentSelectionFragment.supportedDocumentTypes: List<DocumentType>
            get() = requireArguments().getParcelableArrayList<DocumentType>(
                EXTRA_PARCELABLE_SUPPORTED_DOCUMENT_TYPES
            ) ?: throw IllegalArgumentException("Missing supported document types")
    }
}
