/*
 * Collects a birth date during registration from three text fields for day, month and year, and
 * leaves the checking to a view model. Every edit is trimmed, and the three values are combined
 * into a ValidationDate that the view model validates. Its outputs then drive the per-field error
 * states, the submit button state, the error message text and visibility, the toolbar loading
 * indicator, error dialogs and navigation to the birthplace step. Pressing the submit button sends
 * the current field values. The day and month fields pass focus onward once they hold two
 * characters, and the keyboard is shown on resume and hidden on pause.
 */
package de.lanrovo.app.ui.registration.birthdate

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.textChanges
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.birthplace.birthplace.RegistrationBirthplaceFragment
import de.lanrovo.common.models.ValidationState
import de.lanrovo.coreandroid.ErrorDialogCreator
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
import de.lanrovo.presentation.viewmodels.registration.birthdate.BirthdateViewModelContract
import de.lanrovo.presentation.viewmodels.registration.birthdate.RegistrationBirthdateViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_registration_birthdate.*
import timber.log.Timber
import javax.inject.Inject

class RegistrationBirthdateFragment : BaseFragment(R.layout.fragment_registration_birthdate) {

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The property is typed as the contract but built as RegistrationBirthdateViewModel by the
     * injected factory. Because the delegate is lazy, viewModelFactory must be injected before
     * viewModel is first read.
     */
    private val viewModel: BirthdateViewModelContract by viewModels<RegistrationBirthdateViewModel> { viewModelFactory }

    override val trackingScreenName: String = "registration_birthdate"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(app_bar.toolbar)
        // Runs once for each created view, so the text watchers attach to fresh EditTexts and do
        // not pile up on the same widgets.
        registerListeners()
    }

    override fun onResume() {
        super.onResume()
        // Open the keyboard on the first empty field, or on the day field when all are filled
        if (inputDay.trimmedText().isEmpty()) {
            // For example, with day "12" and empty month and year, the month branch is taken. Only
            // with all three filled does focus return to the day field.
            inputDay.showKeyboard()
        } else if (inputMonth.trimmedText().isEmpty()) {
            inputMonth.showKeyboard()
        } else if (inputYear.trimmedText().isEmpty()) {
            inputYear.showKeyboard()
        } else {
            inputDay.showKeyboard()
        }
    }

    override fun onPause() {
        // All three fields are hidden because any of them may hold focus, and this happens before
        // the base class pauses.
        inputDay.hideKeyboard()
        inputMonth.hideKeyboard()
        inputYear.hideKeyboard()
        super.onPause()
    }

    override fun registerSubscriptions() {
        // RxBinding's textChanges emits the current text on subscription. That lets combineLatest
        // below emit at once, so validation runs before the user types anything.
        val dayObservable = inputDay.textChanges()
            .map { it.trimmedText() }
        val monthObservable = inputMonth.textChanges()
            .map { it.trimmedText() }
        val yearObservable = inputYear.textChanges()
            .map { it.trimmedText() }

        // combineLatest re-emits whenever any field changes and carries the latest value of the
        // other two. Typing "1" into day with month "05" and year empty yields ValidationDate("1",
        // "05", ""). There is no observeOn here, so the callback runs on the thread where
        // textChanges emits.
        disposables += Observable.combineLatest(dayObservable, monthObservable, yearObservable, {
            day, month, year -> ValidationDate(day, month, year)
        })
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = viewModel.input::validateBirthdate
            )

        // Each view model output is moved to the main thread because its handler touches views. An
        // error is only logged and ends that one subscription.
        disposables += viewModel.output.dayIsInvalid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { inputDay.setErrorState(it) }
            )

        disposables += viewModel.output.monthIsInvalid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { inputMonth.setErrorState(it) }
            )

        disposables += viewModel.output.yearIsInvalid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { inputYear.setErrorState(it) }
            )

        // Each emission overrides the Disabled state set in registerListeners, so the button
        // follows the view model from then on.
        disposables += viewModel.output.nextButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .toFabButtonState()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { fabSubmit.state = it }
            )

        // GONE collapses the message's space rather than only hiding it.
        disposables += viewModel.output.errorMessageIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { isVisible -> textErrorMessage.visibility = (if (isVisible) View.VISIBLE else View.GONE) }
            )

        // This subscription only sets the message text, while its visibility comes from
        // errorMessageIsVisible above. States other than Invalid and GenericHint leave the text as
        // it was.
        disposables += viewModel.output.validationState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { validationState ->
                    when (validationState) {
                        is ValidationState.Invalid -> {
                            // An Invalid state with null data keeps the previous message text.
                            validationState.data?.also { error ->
                                when (error) {
                                    // Error types without data are matched as objects. Those
                                    // matched with "is" supply values such as age, yearsLeft and
                                    // birthYear as format arguments to their string resources.
                                    BirthdateViewModelContract.ValidationError.DateInFuture -> textErrorMessage.text = getString(R.string.onboarding_birthdate_invalid_future)
                                    is BirthdateViewModelContract.ValidationError.InvalidDate -> textErrorMessage.text = getString(R.string.onboarding_birthdate_invalid_date)
                                    BirthdateViewModelContract.ValidationError.InvalidMonth -> textErrorMessage.text = getString(R.string.onboarding_birthdate_invalid_month)
                                    BirthdateViewModelContract.ValidationError.InvalidDay -> textErrorMessage.text = getString(R.string.onboarding_birthdate_invalid_day)
                                    is BirthdateViewModelContract.ValidationError.TooYoungOneYearOld -> textErrorMessage.text = getString(R.string.onboarding_birthdate_invalid_young, error.age, error.yearsLeft)
                                    is BirthdateViewModelContract.ValidationError.TooYoungMultipleYears -> textErrorMessage.text = getString(R.string.onboarding_birthdate_invalid_young_plural, error.age, error.yearsLeft)
                                    is BirthdateViewModelContract.ValidationError.TooYoungNextYear -> textErrorMessage.text = getString(R.string.onboarding_birthdate_invalid_young_plural_singular, error.age)
                                    is BirthdateViewModelContract.ValidationError.UnlikelyAge -> textErrorMessage.text = getString(R.string.onboarding_birthdate_invalid_old, error.birthYear, error.age)
                                }
                            }
                        }
                        is ValidationState.GenericHint -> {
                            // The hint replaces any earlier error text in the same view.
                            textErrorMessage.text = getString(R.string.generic_input_hint)
                        }
                        else -> {}
                    }
                }
            )

        // Loading is shown inside the app bar rather than as a separate view.
        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { showLoading ->
                    app_bar.setShowingLoading(showLoading)
                }
            )

        // Each emission assigns a new dialog to infoDialog, replacing the reference to any earlier
        // one.
        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { errorDialogType ->
                    infoDialog = errorDialogCreator.create(errorDialogType, requireActivity())
                }
            )

        // Each emission shows a new birthplace fragment in the frameFragment container, so
        // repeated emissions show it again.
        disposables += viewModel.output.showNextFragment()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    parentFragmentManager.showFragment(R.id.frameFragment, RegistrationBirthplaceFragment.newInstance())
                }
            )
    }

    private fun registerListeners() {
        fabSubmit.apply {
            // The button starts Disabled until nextButtonEnabled first emits.
            state = TRFabButton.FabButtonState.Disabled
            // The click reads the fields directly instead of using the last combined value, so it
            // always submits the text as it is at click time.
            clickListener = {
                val validationDate = ValidationDate(
                    inputDay.trimmedText(),
                    inputMonth.trimmedText(),
                    inputYear.trimmedText()
                )
                viewModel.input.submitBirthdate(validationDate)
            }
        }

        // Only day and month get a watcher, since year is the last field and has no field to move
        // on to.
        inputDay.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // This fires for every edit, including deletions. The length check in
                    // requestFocusOnEditText decides whether focus moves.
                    requestFocusOnEditText()
                }
            }
        )

        inputMonth.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    requestFocusOnEditText()
                }
            }
        )
    }

    // Moves focus to the next field once the focused field holds two characters
    private fun requestFocusOnEditText() {
        // The check goes by the activity's focused view, not by the field that fired the watcher.
        // For example, typing "0" then "7" into day gives length 2.
        val focusedView = requireActivity().currentFocus as EditText?
        if (focusedView != null && focusedView.length() == 2) {
            // focusSearch returns null when no focusable view lies to the right, and the safe call
            // then does nothing.
            focusedView.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
        }
    }

    companion object {
        /**
         * Takes no arguments, because the entered date lives in the view model and the fields
         * rather than in fragment arguments.
         */
        fun newInstance(): RegistrationBirthdateFragment = RegistrationBirthdateFragment()
    }
}
