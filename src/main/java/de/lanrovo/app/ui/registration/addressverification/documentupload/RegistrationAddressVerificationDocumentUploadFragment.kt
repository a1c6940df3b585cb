/*
 * Runs the document-upload step. The fragment arguments give the view model the document type and
 * an optional issue date. The select button opens a bottom sheet whose camera, gallery and file
 * choices go to the attachment provider, and activity and permission results pass the picked file
 * back to the view model for validation. Observers in registerSubscriptions mirror the view
 * model's outputs onto the submit button, labels, app-bar progress and error dialogs. On the
 * next-screen event they start RegistrationSuccessActivity and finish the host activity.
 */
package de.lanrovo.app.ui.registration.addressverification.documentupload

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.success.RegistrationSuccessActivity
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.permission.PermissionHandler
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.customersupport.contact.attachment.AttachmentProvider
import de.lanrovo.customersupport.contact.attachment.EasyImageAttachmentProvider
import de.lanrovo.presentation.viewmodels.registration.addressverification.documentupload.AddressVerificationDocumentUploadViewModel
import de.lanrovo.presentation.viewmodels.registration.addressverification.documentupload.AddressVerificationDocumentUploadViewModelContract
import de.lanrovo.presentation.viewmodels.registration.addressverification.documentupload.AddressVerificationDocumentUploadViewModelContract.ValidationError
import de.lanrovo.ui.TRAppBarProgress
import java.io.File
import java.time.LocalDate
import javax.inject.Inject
import timber.log.Timber

/**
 * Last step of the address verification: the customer picks the document (camera, gallery or a file) and sends it. The
 * document type, and its issue date when the type needs one, come from the screens before; a successful upload
 * completes the registration.
 */
class RegistrationAddressVerificationDocumentUploadFragment :
    BaseFragment(R.layout.fragment_registration_address_verification_document_upload) {

    /**
     * This is a lateinit field, so reading it before injection has run throws
     * UninitializedPropertyAccessException. It is used only when a permission result arrives.
     */
    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    /**
     * viewModels uses this factory when viewModel is first read, which happens in onCreate.
     * Injection must therefore have completed by then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Turns each payload from showErrorDialog into a dialog shown over the host activity.
     */
    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    /**
     * The view model is created lazily and scoped to this fragment. It is typed as the contract,
     * so only its input and output sides are touched here.
     */
    private val viewModel: AddressVerificationDocumentUploadViewModelContract by viewModels<AddressVerificationDocumentUploadViewModel> { viewModelFactory }

    /**
     * The provider is built once on first use, so the pick that starts a flow and the later
     * activity and permission callbacks all reach the same instance. Its permission handler asks
     * only for CAMERA.
     */
    private val attachmentProvider: AttachmentProvider by lazy {
        EasyImageAttachmentProvider(PermissionHandler(listOf(Manifest.permission.CAMERA)))
    }

    override val trackingScreenName: String = "registration_address_verification_document_upload"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing type becomes an empty string rather than null. A missing or null date reaches
        // the view model as null, while a value of another type would throw ClassCastException at
        // the cast.
        viewModel.input.setDocumentType(arguments?.getString(ARG_EXTRA_TYPE).orEmpty())
        viewModel.input.setDocumentIssueDate(arguments?.getSerializable(ARG_EXTRA_DATE) as LocalDate?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(view.findViewById<TRAppBarProgress>(R.id.app_bar).toolbar)

        // Each tap builds a new bottom sheet and sets its three callbacks before show. The
        // callbacks name this fragment explicitly because inside apply, this refers to the sheet.
        view.findViewById<Button>(R.id.buttonSelectDocument).setOnClickListener {
            DocumentUploadBottomSheetDialogFragment.newInstance().apply {
                cameraClicked = { attachmentProvider.takePicture(this@RegistrationAddressVerificationDocumentUploadFragment) }
                galleryClicked = { attachmentProvider.openGallery(this@RegistrationAddressVerificationDocumentUploadFragment) }
                filesClicked = { attachmentProvider.openFinder(this@RegistrationAddressVerificationDocumentUploadFragment) }
            }.show(childFragmentManager, DocumentUploadBottomSheetDialogFragment::class.java.simpleName)
        }
        // Submitting only forwards to the view model; whether the button can be pressed comes from
        // submitButtonEnabled.
        view.findViewById<Button>(R.id.buttonSubmit).setOnClickListener { viewModel.input.submitFile() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is offered to the provider along with this fragment. On a picked file, the
        // label shows the name the user chose and the file goes to validation; a pick error is
        // only logged, so the screen stays unchanged.
        attachmentProvider.handleActivityResult(this, requestCode, resultCode, data, object : AttachmentProvider.OnFilesPickedListener {
            override fun onFilePicked(originalFileName: String, file: File, mimeType: String, isTemporary: Boolean) {
                requireView().findViewById<TextView>(R.id.textSelectedDocument).text = originalFileName
                viewModel.input.validateFile(file)
            }

            override fun onError(error: Exception) {
                Timber.e(error)
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Tracks camera access only if at least one result came back and every one is granted. An
        // empty array tracks nothing.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            trackEventUseCase(TrackingEvent.CameraAccessAllowed)
        }
        // The provider receives every permission result, whether or not it was granted or tracked.
        attachmentProvider.handleRequestPermissionsResult(this, requestCode, grantResults)
    }

    /**
     * Each observer calls requireView, which throws if it fires while the fragment has no view.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()

        viewModel.output.submitButtonEnabled().observe {
            requireView().findViewById<Button>(R.id.buttonSubmit).isEnabled = it
        }
        viewModel.output.documentSelected().observe {
            requireView().findViewById<TextView>(R.id.textSelectedDocument).isVisible = it
        }
        viewModel.output.progressBarIsVisible().observe {
            requireView().findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(it)
        }
        viewModel.output.validationError().observe { event ->
            event.consume { error ->
                requireView().findViewById<TextView>(R.id.textErrorMessage).apply {
                    // A null error hides the label and any non-null one shows it. Only TooBig
                    // replaces the text, formatted with its fileSizeInMb, so any other error shows
                    // whatever text the label already holds.
                    isVisible = error != null
                    if (error is ValidationError.TooBig) {
                        text = getString(R.string.address_verification_document_upload_too_big, error.fileSizeInMb)
                    }
                }
            }
        }
        // The created dialog is stored in infoDialog, a member of BaseFragment.
        viewModel.output.showErrorDialog().observe { event ->
            event.consume { infoDialog = errorDialogCreator.create(it, requireActivity()) }
        }
        viewModel.output.showNextScreen().observe { event ->
            event.consume {
                // Registration ends here: the success screen starts and the host activity
                // finishes, so pressing back does not return to the upload flow.
                val activity = requireActivity()
                activity.startActivity(Intent(activity, RegistrationSuccessActivity::class.java))
                activity.finish()
            }
        }
    }

    companion object {
        /**
         * newInstance writes these keys and onCreate reads them. Renaming either key on only one
         * side loses the value, leaving the type empty or the date null.
         */
        private const val ARG_EXTRA_TYPE = "extra.string.document_type"
        private const val ARG_EXTRA_DATE = "extra.serializable.document_date"

        /**
         * Pass a null date for document types that need no issue date. It is stored as a
         * Serializable and read back in onCreate.
         */
        fun newInstance(documentType: String, date: LocalDate?) =
            RegistrationAddressVerificationDocumentUploadFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_EXTRA_TYPE, documentType)
                    putSerializable(ARG_EXTRA_DATE, date)
                }
            }
    }
}
