/*
 * Collects an identity document's number, issue date and expiry date, pre-filling number and
 * expiry from MRZ data passed in the fragment arguments. Text changes in the inputs become Rx
 * streams that feed the view model's input, and the view model's output streams drive the
 * per-field error states, the submit button's enabled state and navigation to the upload screen.
 * The binding is only valid between onViewCreated and onDestroyView. The fragment must be built
 * with newInstance, or reading the MRZ data throws.
 */
package de.lanrovo.kyc.fourthline.presentation.documentvalidation

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.textChanges
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.trimmedText
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.coreandroid.ui.extensions.setErrorState
import de.lanrovo.kyc.fourthline.FourthlineTrackingEvents
import de.lanrovo.kyc.fourthline.R
import de.lanrovo.kyc.fourthline.databinding.FragmentDocumentValidationBinding
import de.lanrovo.kyc.fourthline.presentation.documentscanner.MrzInformation
import de.lanrovo.kyc.fourthline.presentation.documentupload.DocumentUploadActivity
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class DocumentValidationFragment : BaseFragment(R.layout.fragment_document_validation) {

    override val trackingScreenName: String = this::class.java.simpleName

    companion object {

        private const val EXTRA_MRZ_INFORMATION = "extra.parcelable.mrz_information"

        /**
         * Storing the MRZ data in the arguments bundle, not a field, lets it be read again when
         * the framework recreates the fragment.
         */
        internal fun newInstance(mrzInformation: MrzInformation): DocumentValidationFragment {
            return DocumentValidationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_MRZ_INFORMATION, mrzInformation)
                }
            }
        }

        /**
         * requireArguments throws IllegalStateException when no bundle was set; a bundle that
         * lacks the key throws IllegalArgumentException here instead.
         */
        private fun DocumentValidationFragment.getMrzInformation(): MrzInformation {
            return requireArguments().getParcelable(EXTRA_MRZ_INFORMATION)
                ?: throw IllegalArgumentException("Missing mrz information")
        }
    }

    @Inject
    lateinit var customerSupportMenuItem: CustomerSupportMenuItem

    @Inject
    lateinit var simpleTrackingManager: SimpleTrackingManager

    private var _binding: FragmentDocumentValidationBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The injected factory builds the concrete DocumentValidationViewModel, but the fragment only
     * sees the contract type, so it uses just its input and output. The factory must be injected
     * before the first access to viewModel.
     */
    private val viewModel: DocumentValidationViewModelContract by viewModels<DocumentValidationViewModel> {
        viewModelFactory
    }

    /**
     * Throws NullPointerException if read before onViewCreated or after onDestroyView.
     */
    private val binding: FragmentDocumentValidationBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        registerBackPressBehavior { }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        customerSupportMenuItem.onCreateOptionsMenu(menu, inflater, requireActivity()) {
            simpleTrackingManager.track(FourthlineTrackingEvents.DocumentValidation.helpCenterTapped)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDocumentValidationBinding.bind(view)

        setSupportToolbar(binding.layoutToolbar.toolbar) {
            it.setDisplayHomeAsUpEnabled(false)
            it.setHomeButtonEnabled(false)
        }

        // RxBinding's textChanges emits the field's current text on subscription, so pre-filled
        // values still reach the view model as the first items.
        preFillIfPossible(getMrzInformation())
        // Runs after pre-filling, so filled fields are skipped. For example, if the MRZ gave a
        // number and an expiry date, focus lands on the issue day.
        setFocusToFirstEmptyField()

        // OBSERVABLE DOCUMENT NUMBER
        observe(
            observable = binding.inputDocumentNumber
                .textChanges()
                .map { it.toString() },
            onNext = viewModel.input::documentNumber
        )

        // OBSERVABLE ISSUE DATE
        observe(
            observable = dateTextChanges(
                binding.inputIssueDateDay,
                binding.inputIssueDateMonth,
                binding.inputIssueDateYear
            ),
            onNext = viewModel.input::documentIssueDate
        )

        // OBSERVABLE EXPIRY DATE
        observe(
            observable = dateTextChanges(
                binding.inputExpiryDateDay,
                binding.inputExpiryDateMonth,
                binding.inputExpiryDateYear
            ),
            onNext = viewModel.input::documentExpiryDate
        )


        // EDIT TEXTS GO TO NEXT INPUT
        // Moves focus to the next input once a two-digit day or month field is filled
        with(binding) {
            // These listeners are added after pre-filling, so the setText calls above do not jump
            // focus.
            inputIssueDateDay.setupGoingToNextInput()
            inputIssueDateMonth.setupGoingToNextInput()
            inputExpiryDateDay.setupGoingToNextInput()
            inputExpiryDateMonth.setupGoingToNextInput()
        }
        binding.submitButton.setOnClickListener { viewModel.input.submitButtonClicked() }
    }

    private fun EditText.setupGoingToNextInput() {
        // Runs after every change. Typing "0" then "7" into a day field makes the length 2 and
        // moves focus right, to the month field.
        doOnTextChanged { _, _, _, _ ->
            if (length() == 2) {
                // focusSearch returns null when no focusable view lies to the right, and then
                // focus stays where it is.
                focusSearch(View.FOCUS_RIGHT)?.requestFocus()
            }
        }
    }

    private fun preFillIfPossible(mrzInformation: MrzInformation) {
        with(binding) {
            mrzInformation.documentNumber?.let {
                inputDocumentNumber.setText(it)
            }
            // Only the document number and expiry date are pre-filled here; the issue date fields
            // start empty.
            mrzInformation.expiryDate?.let {
                inputExpiryDateDay.setText(it.day)
                inputExpiryDateMonth.setText(it.month)
                inputExpiryDateYear.setText(it.year)
            }
        }
    }

    private fun setFocusToFirstEmptyField() {
        // The list order sets the priority. Only the day field stands for each date, so a date
        // with a filled day but an empty month does not count as empty.
        val firstEmptyField = listOf(
            binding.inputDocumentNumber,
            binding.inputIssueDateDay,
            binding.inputExpiryDateDay,
        ).firstOrNull { it.text.isBlank() }
        firstEmptyField?.requestFocus()
    }

    /**
     * combineLatest emits only after all three fields have emitted once, which happens on
     * subscription. After that it emits a new DateInput whenever any one field changes, reusing
     * the other two's latest text.
     */
    private fun dateTextChanges(dayEditText: EditText, monthEditText: EditText, yearEditText: EditText): Observable<DateInput> =
        Observable.combineLatest(
            textChanges(dayEditText),
            textChanges(monthEditText),
            textChanges(yearEditText)
        ) { day, month, year ->
            DateInput(day.toString(), month.toString(), year.toString())
        }

    /**
     * Date parts are trimmed; the document number stream above uses plain toString without
     * trimming.
     */
    private fun textChanges(editText: EditText): Observable<String> = editText.textChanges().map { it.trimmedText() }

    /**
     * Each date error applies to all three of its fields together, so an error marks the whole
     * date, not the single wrong part.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()

        observe(viewModel.output.showDocumentNumberError) { showError ->
            with(binding) {
                inputDocumentNumber.setErrorState(showError)
                textErrorDocumentNumber.isVisible = showError
            }
        }
        observe(viewModel.output.showIssueDateError) { showError ->
            with(binding) {
                inputIssueDateDay.setErrorState(showError)
                inputIssueDateMonth.setErrorState(showError)
                inputIssueDateYear.setErrorState(showError)
                textErrorIssueDate.isVisible = showError
            }
        }
        observe(viewModel.output.showExpiryDateError) { showError ->
            with(binding) {
                inputExpiryDateDay.setErrorState(showError)
                inputExpiryDateMonth.setErrorState(showError)
                inputExpiryDateYear.setErrorState(showError)
                textErrorExpiryDate.isVisible = showError
            }
        }
        observe(viewModel.output.proceedToNextStepEnabled) { isEnabled ->
            binding.submitButton.isEnabled = isEnabled
        }
        // The CTA event is tracked before the upload activity starts, on each proceedToNextStep
        // item.
        consume(viewModel.output.proceedToNextStep) {
            simpleTrackingManager.track(FourthlineTrackingEvents.DocumentValidation.cta)
            DocumentUploadActivity.start(requireActivity())
        }
    }



    /**
     * _binding is cleared before super, so the destroyed view is no longer referenced, and any
     * later binding access throws.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
