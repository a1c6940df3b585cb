/*
 * Collects a document date as three text fields (day, month, year), streams every edit to the view
 * model for validation, and mirrors the view model's outputs back onto the views: per-field error
 * states, the error message text and its visibility, the submit button state and the header
 * description. The document type is read from the fragment arguments and handed to the view model
 * in onCreate. Submitting sends the trimmed field texts, and when the view model emits
 * showNextScreen the upload fragment is shown in R.id.frameFragment with the chosen type and date.
 * Focus moves right on its own once day or month holds two characters.
 */
package de.lanrovo.app.ui.registration.addressverification.documentdate

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.textChanges
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.addressverification.documentupload.RegistrationAddressVerificationDocumentUploadFragment
import de.lanrovo.common.models.ValidationState
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.extensions.trimmedText
import de.lanrovo.coreandroid.ui.extensions.setErrorState
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.presentation.models.ValidationDate
import de.lanrovo.presentation.viewmodels.registration.addressverification.documentdate.AddressVerificationDocumentDateViewModel
import de.lanrovo.presentation.viewmodels.registration.addressverification.documentdate.AddressVerificationDocumentDateViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_registration_address_verification_document_date.*
import timber.log.Timber

/**
 * Expects its arguments from newInstance; the maximum age stored there is read only through the
 * companion's getMaximumAgeMillis, not by this class itself.
 */
class RegistrationAddressVerificationDocumentDateFragment : BaseFragment(R.layout.fragment_registration_address_verification_document_date) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access from the injected factory, so viewModelFactory must be set
     * before onCreate reaches viewModel, or the lateinit read throws.
     */
    private val viewModel: AddressVerificationDocumentDateViewModelContract by viewModels<AddressVerificationDocumentDateViewModel> { viewModelFactory }

    override val trackingScreenName: String
        get() = screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no type key, orEmpty in getDocumentType makes the view model
        // receive an empty string instead of null.
        viewModel.input.setDocumentType(getDocumentType())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportToolbar(app_bar.toolbar)

        fabSubmit.apply {
            // Starts disabled so nothing is submitted before nextButtonEnabled emits its first
            // value.
            state = TRFabButton.FabButtonState.Disabled
            // Sends whatever the three fields hold at click time; navigation happens only if the
            // view model answers through showNextScreen.
            clickListener = {
                viewModel.input.submitDate(
                    ValidationDate(
                        inputDay.trimmedText(),
                        inputMonth.trimmedText(),
                        inputYear.trimmedText(),
                    )
                )
            }
        }

        // The focus-advance watchers live beside the Rx text streams; both react to the same
        // edits.
        listenForValidInputs()
    }


    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // Every subscription below is added to the disposables owned by BaseFragment, which
        // controls when they are released.
        with(disposables) {
            val dayDisposable = inputDay.textChanges()
                .map { it.trimmedText() }

            val monthDisposable = inputMonth.textChanges()
                .map { it.trimmedText() }

            val yearDisposable = inputYear.textChanges()
                .map { it.trimmedText() }

            // combineLatest waits until all three streams have emitted, and RxBinding's
            // textChanges emits the current text on subscribe, so validation runs once right away.
            // Typing "0" into an empty day then sends ValidationDate("0", "", "").
            val combinedGet = Observable.combineLatest(dayDisposable, monthDisposable, yearDisposable) { day, month, year ->
                ValidationDate(day, month, year)
            }
                    .subscribeBy (
                        onError = Timber::e,
                        onNext = viewModel.input::validateDate
                    )


            this += combinedGet

            // Each field's invalid flag drives only that field's error styling; the shared message
            // is handled separately below.
            this += viewModel.output.dayIsInvalid()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { inputDay.setErrorState(it) }
                )

            this += viewModel.output.monthIsInvalid()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { inputMonth.setErrorState(it) }
                )

            this += viewModel.output.yearIsInvalid()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { inputYear.setErrorState(it) }
                )

            // Controls visibility only; the message text itself is set by the validationState
            // subscription.
            this += viewModel.output.errorMessageIsVisible()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { textErrorMessage.isVisible = it }
                )

            // Maps the enabled flag to a fab state, overriding the Disabled state set in
            // onViewCreated.
            this += viewModel.output.nextButtonEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .toFabButtonState()
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { fabSubmit.state = it }
                )

            // Only chooses the message text. Any other state, or unknown Invalid data, leaves the
            // previous text in place, so whether it is seen depends on errorMessageIsVisible.
            this += viewModel.output.validationState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { state ->
                        when (state) {
                            is ValidationState.Invalid -> when (state.data) {
                                is AddressVerificationDocumentDateViewModelContract.ValidationError.InvalidDate -> {
                                    textErrorMessage.text =
                                        getString(R.string.address_verification_document_date_invalid_date)
                                }
                                AddressVerificationDocumentDateViewModelContract.ValidationError.InvalidDay -> {
                                    textErrorMessage.text =
                                        getString(R.string.address_verification_document_date_invalid_day)
                                }
                                AddressVerificationDocumentDateViewModelContract.ValidationError.InvalidMonth -> {
                                    textErrorMessage.text =
                                        getString(R.string.address_verification_document_date_invalid_month)
                                }
                                AddressVerificationDocumentDateViewModelContract.ValidationError.TooOld -> {
                                    textErrorMessage.text =
                                        getString(R.string.address_verification_document_date_too_old)
                                }
                                else -> Unit
                            }
                            is ValidationState.GenericHint -> {
                                textErrorMessage.text =
                                    getString(R.string.generic_input_hint)

                            }
                            else -> Unit
                        }
                    }
                )

            // A single-value stream, hence onSuccess; the text is resolved against the current
            // resources.
            this += viewModel.output.headerDescriptionText()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onSuccess = { textHeader.description = it.resolve(resources) }
                )

            // The emitted value is destructured into the document type and the validated date for
            // the upload screen.
            this += viewModel.output.showNextScreen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { (documentType, date) ->
                        parentFragmentManager.showFragment(
                            R.id.frameFragment,
                            RegistrationAddressVerificationDocumentUploadFragment.newInstance(
                                documentType = documentType,
                                date = date,
                            )
                        )
                    }
                )
        }
    }

    override fun onResume() {
        super.onResume()
        // Puts the keyboard on the first empty field in day, month, year order, falling back to
        // day. With day "12" and month empty, month gets the keyboard.
        when {
            inputDay.trimmedText().isEmpty() -> inputDay.showKeyboard()
            inputMonth.trimmedText().isEmpty() -> inputMonth.showKeyboard()
            inputYear.trimmedText().isEmpty() -> inputYear.showKeyboard()
            else -> inputDay.showKeyboard()
        }
    }

    override fun onPause() {
        // Hidden for each field before super.onPause so the keyboard does not stay open over the
        // next screen.
        inputDay.hideKeyboard()
        inputMonth.hideKeyboard()
        inputYear.hideKeyboard()
        super.onPause()
    }

    private fun listenForValidInputs() {
        // Only day and month get a watcher; year is the last field, so there is nothing to move on
        // to.
        inputDay.addTextChangedListener(

            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Fires on every edit, deletions included; the two-character check in
                    // requestFocusOnEditText decides whether focus actually moves.
                    requestFocusOnEditText()
                }
            }

        )

        inputMonth.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    requestFocusOnEditText()
                }

            }
        )
    }

    // Moves the focus to the next field once the focused field holds two characters.
    private fun requestFocusOnEditText() {
        (requireActivity().currentFocus as EditText?)
            ?.takeIf { it.length() == 2 }
            ?.focusSearch(View.FOCUS_RIGHT)
            ?.requestFocus()
    }

    /**
     * Reads the type stored by newInstance under ARG_EXTRA_TYPE.
     */
    private fun getDocumentType(): String {
        return arguments?.getString(ARG_EXTRA_TYPE).orEmpty()
    }

    /**
     * The class's simple name, used as the tracking screen name.
     */
    private val screenName = RegistrationAddressVerificationDocumentDateFragment::class.java.simpleName

    companion object {
        private const val ARG_EXTRA_TYPE = "extra.string.type"
        private const val ARG_EXTRA_MAXIMUM_AGE = "extra.long.maximumAgeMillis"

        /**
         * Stores both values in the arguments bundle, so they survive the fragment being
         * recreated.
         */
        fun newInstance(
            documentType: String,
            maximumAgeMillis: Long
        ) = RegistrationAddressVerificationDocumentDateFragment()
            .apply {
                arguments = Bundle().apply {
                    putString(ARG_EXTRA_TYPE, documentType)
                    putLong(ARG_EXTRA_MAXIMUM_AGE, maximumAgeMillis)
                }
            }

        /**
         * requireArguments throws if no bundle was set at all. containsKey is checked first
         * because getLong would return 0 for a missing key instead of failing, and a missing key
         * raises IllegalArgumentException.
         */
        fun getMaximumAgeMillis(fragment: RegistrationAddressVerificationDocumentDateFragment): Long {
            return fragment.requireArguments().run {
                if (containsKey(ARG_EXTRA_MAXIMUM_AGE)) {
                    getLong(ARG_EXTRA_MAXIMUM_AGE)
                } else {
                    throw IllegalArgumentException("Maximum age is missing")
                }
            }
        }
    }
}
