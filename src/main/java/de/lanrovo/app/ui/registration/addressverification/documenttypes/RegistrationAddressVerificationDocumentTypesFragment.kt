/*
 * Shows the list of address-verification document types, passes taps on an entry or on the
 * help-center link to the view model, and reacts to the view model's outputs. onViewCreated sets
 * up the toolbar, connects the list controller's click listener and builds the linked description
 * text. registerSubscriptions then feeds document types into the controller and shows error
 * dialogs and the loading state. It also opens the help website and shows either a date step or an
 * upload step in frameFragment, depending on the chosen type.
 */
package de.lanrovo.app.ui.registration.addressverification.documenttypes

import android.text.method.LinkMovementMethod
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.addressverification.documentdate.RegistrationAddressVerificationDocumentDateFragment
import de.lanrovo.app.ui.registration.addressverification.documenttypes.controllers.DocumentTypesController
import de.lanrovo.app.ui.registration.addressverification.documenttypes.listmodels.DocumentTypeEntryEpoxyModel
import de.lanrovo.app.ui.registration.addressverification.documentupload.RegistrationAddressVerificationDocumentUploadFragment
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes.AddressVerificationDocumentTypesViewModel
import de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes.AddressVerificationDocumentTypesViewModelContract
import de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes.entities.DocumentTypeEntryUiModel
import de.lanrovo.ui.TRAppBarProgress
import javax.inject.Inject

class RegistrationAddressVerificationDocumentTypesFragment : BaseFragment(R.layout.fragment_registration_address_verification_document_types) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var controller: DocumentTypesController

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    /**
     * The view model is built through the injected factory, so viewModelFactory must be injected
     * before viewModel is first read.
     */
    private val viewModel: AddressVerificationDocumentTypesViewModelContract by viewModels<AddressVerificationDocumentTypesViewModel> { viewModelFactory }

    /**
     * Uses the runtime class's simple name, so a subclass would report its own name for tracking.
     */
    override val trackingScreenName: String = this::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportToolbar(requireView().findViewById<TRAppBarProgress>(R.id.app_bar).toolbar) {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(false)
            it.setHomeButtonEnabled(false)
        }
        // Entry taps are not handled here; each tapped model is passed unchanged to the view model
        // input.
        controller.onEntryClickListener = object : DocumentTypeEntryEpoxyModel.OnDocumentTypeClickedListener {
            override fun onEntryClicked(documentEntryModel: DocumentTypeEntryUiModel) {
                viewModel.input.onEntryClicked(documentEntryModel)
            }
        }
        requireView().findViewById<TRRecyclerView>(R.id.listResults).setController(controller)

        setupDescriptionText()
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Each emission is assigned to the controller's entries as a whole.
        viewModel.output.documentTypes.observe { models ->
            controller.entries = models
        }
        // The created dialog is stored in infoDialog, a field inherited from the base fragment.
        viewModel.output.showErrorDialog().observe { error ->
            infoDialog = errorDialogCreator.create(error, requireActivity())
        }
        viewModel.output.progressBarIsVisible().observe { isVisible ->
            requireView().findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(isVisible)
        }
        // For example, a model with dateRequired true opens the date screen with its type and
        // maximumAgeMillis. With dateRequired false it goes straight to upload, passing null as
        // the second argument.
        viewModel.output.showNextScreen().observe { model ->
            parentFragmentManager.showFragment(R.id.frameFragment, if (model.dateRequired) {
                    RegistrationAddressVerificationDocumentDateFragment.newInstance(model.type, model.maximumAgeMillis)
                } else {
                    RegistrationAddressVerificationDocumentUploadFragment.newInstance(model.type, null)
                })
        }
        // consume runs the block with the wrapped resolvable, and the URL is resolved against this
        // fragment's resources at that moment.
        viewModel.output.openHelCenterUrl().observe { event ->
            event.consume { resolvable ->
                requireActivity().openWebsite(resolvable.resolve(resources))
            }
        }
    }

    private fun setupDescriptionText() {
        // The link text is made clickable with withClick and inserted into the subheader format
        // string.
        val descriptionText = requireContext().getSpannable(
            R.string.address_verification_document_types_subheader_fmt, getString(R.string.address_verification_document_types_subheader_link).withClick()
        )
        // The safe call skips the whole setup if the header has no textDescription child.
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader).findViewById<TextView>(R.id.textDescription)?.let { tv ->
            tv.setText(descriptionText, TextView.BufferType.SPANNABLE)
            // LinkMovementMethod lets the clickable span in the text receive touches.
            tv.movementMethod = LinkMovementMethod.getInstance()
            // A click anywhere on the text view also reports a help-center link click to the view
            // model.
            tv.setOnClickListener {
                viewModel.input.onHelpCenterLinkClicked()
            }
        }
    }

    companion object {
        fun newInstance() = RegistrationAddressVerificationDocumentTypesFragment()
    }
}
