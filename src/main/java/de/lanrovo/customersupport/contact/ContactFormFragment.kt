/*
 * A support-contact screen where the user enters a name, email and message, attaches files, and
 * sends them as a support request through the view model. Each trimmed text change goes into the
 * view model's input, and the view model's outputs drive the send button, the loading state, the
 * attachment list, and finishing the host activity. Attachment picking starts from the
 * controller's add callback, goes through the bottom sheet into the attachment provider, and comes
 * back through the permission and activity-result callbacks, which add the picked files to the
 * view model. Leaving by back press or by the cancel menu item opens a confirmation dialog that
 * finishes the activity with a result code.
 */
package de.lanrovo.customersupport.contact

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.textChanges
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.DialogButtonTextColor
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.neutralButton
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.positiveButtonColor
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showToast
import de.lanrovo.customersupport.R
import de.lanrovo.customersupport.contact.ContactFormViewModelContract.Attachment
import de.lanrovo.customersupport.contact.attachment.AttachmentBottomSheetDialogFragment
import de.lanrovo.customersupport.contact.attachment.AttachmentController
import de.lanrovo.customersupport.contact.attachment.AttachmentController.AttachmentActionsListener
import de.lanrovo.customersupport.contact.attachment.AttachmentProvider
import de.lanrovo.customersupport.databinding.FragmentContactFormBinding
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class ContactFormFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily by the injected factory, so injection must finish before
     * anything reads it; callers see it only through the contract type.
     */
    internal val viewModel: ContactFormViewModelContract by viewModels<ContactFormViewModel> { viewModelFactory }

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var attachmentProvider: AttachmentProvider

    /**
     * Holds the adapter for the attachment list; its listener is set in render, and its
     * attachments and flags are set by the subscriptions.
     */
    private val controller = AttachmentController()

    private var _binding: FragmentContactFormBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding get() = _binding!!

    /**
     * The neutral button only closes the dialog; the positive button also sets the host activity's
     * result to the given code and finishes it. Back press passes RESULT_CANCELED and the cancel
     * menu item passes its own code.
     */
    private fun deleteMessageDialog(context: Context, result: Int): Dialog {
        val dialog =
            Dialog(context, de.lanrovo.coreandroid.R.style.ThemeOverlay_TR_Dialog).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(de.lanrovo.coreandroid.R.layout.dialog_base_template)
                // Taps outside the dialog do not close it, so discarding or continuing needs an
                // explicit button press.
                setCanceledOnTouchOutside(false)
                icon(R.drawable.ic_dialog_warning)
                headline(context.getString(R.string.help_center_contact_dismiss_dialog_title))
                description(context.getString(R.string.help_center_contact_dismiss_dialog_msg))
                neutralButton(
                    buttonText = context.getString(
                        R.string.help_center_contact_dismiss_dialog_continue,
                    ),
                ) { it.dismiss() }
                positiveButton(
                    buttonText = context.getString(R.string.help_center_contact_dismiss_dialog_delete),
                ) {
                    it.dismiss()
                    requireActivity().apply {
                        setResult(result)
                        finish()
                    }
                }
                positiveButtonColor(DialogButtonTextColor.Red)
            }

        val displayMetrics = DisplayMetrics()
        // On API 30 and newer the width comes from the current window bounds; older versions fill
        // displayMetrics from the deprecated default display.
        val width = dialog.context.run {
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                windowMetrics.bounds.width()
            } else {
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }
        }
        // A long description can scroll inside the dialog instead of stretching it.
        dialog.findViewById<TextView>(de.lanrovo.coreandroid.R.id.textDescription).apply {
            movementMethod = ScrollingMovementMethod()
        }
        // The dialog takes 90% of the window width, for example 1080 px gives 972 px, and its
        // height wraps the content; nothing happens if the window is null.
        dialog.window?.setLayout((width * .9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    protected override val trackingScreenName = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the cancel item does not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container; the fragment manager adds
        // the returned root.
        _binding = FragmentContactFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(binding.layoutToolbar.toolbar) {
            it.setDisplayShowTitleEnabled(true)
            it.title = getString(R.string.help_center_contact_top_bar_title)
        }

        // Back press no longer leaves the screen directly; confirming the dialog finishes with
        // RESULT_CANCELED.
        registerBackPressBehavior {
            deleteMessageDialog(requireContext(), Activity.RESULT_CANCELED).show()
        }

        render()
    }

    private fun render() {
        // The click only asks the view model to create the ticket; the entriesValid output decides
        // whether the button is enabled.
        binding.sendBtn.setOnClickListener {
            viewModel.input.createTicket()
        }

        controller.onAttachmentClickListener = object : AttachmentActionsListener {
            override fun onAddClicked() {
                // Each sheet option passes this fragment to the provider, so the permission and
                // picker results come back to this fragment's callbacks below.
                AttachmentBottomSheetDialogFragment.newInstance().apply {
                    cameraClicked = {
                        attachmentProvider.takePicture(this@ContactFormFragment)
                    }
                    galleryClicked = {
                        attachmentProvider.openGallery(this@ContactFormFragment)
                    }
                    filesClicked = {
                        attachmentProvider.openFinder(this@ContactFormFragment)
                    }
                }.show(parentFragmentManager, null)
            }

            override fun onRemoveClicked(attachment: Attachment) {
                viewModel.input.removeAttachment(attachment)
            }
        }

        // The list shows the controller's adapter, and the attachments subscription feeds the
        // controller.
        binding.attachmentList.adapter = controller.adapter
    }

    /**
     * Uses binding, so this must run while the view exists.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // UI -> ViewModel

        binding.nameInput.textChanges().map { it.trim().toString() }
            .observe { viewModel.input.nameEntry(it) }
        // Each field is trimmed before it reaches the view model, so "  abc " arrives as "abc" and
        // whitespace-only input arrives as an empty string; RxBinding's textChanges also emits the
        // current text when it is subscribed.
        binding.emailInput.textChanges().map { it.trim().toString() }
            .observe { viewModel.input.emailEntry(it) }
        binding.messageTextInput.textChanges().map { it.trim().toString() }
            .observe { viewModel.input.messageEntry(it) }

        // ViewModel -> UI

        viewModel.output.successfulMessageSent().observe {
            // On success the screen shows a toast and finishes with RESULT_OK.
            requireActivity().apply {
                showToast(getString(R.string.help_center_message_sent_toast))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        viewModel.output.failureSendingError().observe {
            // Maps the failure to a dialog type and shows the error dialog on the activity; the
            // form stays open.
            errorDialogCreator.create(
                it.toErrorDialogType(),
                requireActivity(),
            ).show()
        }
        // While sending, the toolbar shows loading, and the email and message fields and
        // attachment actions are disabled; a false value enables them again.
        viewModel.output.sendingMessage().observe {
            binding.layoutToolbar.setShowingLoading(it)
            binding.emailInput.isEnabled = !it
            binding.messageTextInput.isEnabled = !it
            controller.interactionsEnabled = !it
        }

        viewModel.output.entriesValid().observe {
            binding.sendBtn.isEnabled = it
        }
        viewModel.output.attachments().observe {
            controller.attachments = it
        }

        // Lets the controller decide whether the add action is offered.
        viewModel.output.moreAttachmentsAllowed().observe {
            controller.moreAttachmentsAllowed = it

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the provider can continue the camera, gallery or file request that needed
        // the permission.
        attachmentProvider.handleRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The provider reads the picker result, and each picked file becomes an Attachment passed
        // to the view model.
        attachmentProvider.handleActivityResult(
            this,
            requestCode,
            resultCode,
            data,
            object : AttachmentProvider.OnFilesPickedListener {
                override fun onFilePicked(
                    originalFileName: String,
                    file: File,
                    mimeType: String,
                    isTemporary: Boolean
                ) {
                    viewModel.input.addAttachment(
                        Attachment(
                            fileName = originalFileName,
                            file = file,
                            mimeType = mimeType,
                            isImage = isTemporary
                        )
                    )
                }

                // Pick errors are only logged here; no dialog is shown.
                override fun onError(error: Exception) {
                    Timber.e(error)
                }
            }
        )
    }

    /**
     * The lint warning is suppressed because the cancel item is deliberately always shown as an
     * action.
     */
    @SuppressLint("AlwaysShowAction")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val cancel = menu.add(R.string.cancel_button_title)
        cancel.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // With a custom action view, taps go to the view's own listener and not through
        // onOptionsItemSelected, so the listener is set on actionView, which setActionView has
        // just made non-null.
        cancel.setActionView(R.layout.menu_item_cancel)
        cancel.actionView!!.setOnClickListener {
            // result code handed to the host activity when the message is discarded via cancel
            deleteMessageDialog(requireContext(), 17892).show()
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the view is not kept alive after it is destroyed.
        _binding = null
        super.onDestroyView()
    }

    companion object {

        fun newInstance(extraTicketInformation: ExtraTicketInformation): ContactFormFragment {
            val arguments = Bundle().apply {
                // The information is stored under this key, so any code that reads these arguments
                // must use the same string.
                putParcelable(
                    "de.lanrovo.customer_support.contact.categorization",
                    extraTicketInformation
                )
            }
            // Arguments set here are restored when the system recreates the fragment.
            return ContactFormFragment().apply { this.arguments = arguments }
        }
    }

}
