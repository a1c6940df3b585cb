/*
 * Binds a manual address entry screen to a view model. setupView finds the views, fills the four
 * address fields from an initial AddressEntry and wires the two submit buttons and the country row
 * to the view model's input. registerSubscriptions then renders every output stream on the main
 * thread: field errors, button states, the error text, progress, dialogs, navigation and the
 * country flag. It also feeds trimmed text changes back for validation. All subscriptions share
 * one CompositeDisposable that onStop clears, so setupView must run first, and
 * registerSubscriptions must run again after onStop for updates to resume.
 */
package de.lanrovo.app.ui.shared.manualaddress

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding4.widget.textChanges
import com.squareup.picasso.Picasso
import de.lanrovo.app.R
import de.lanrovo.app.core.navigation.AppNavigator
import de.lanrovo.app.ui.views.button.SubmitButton
import de.lanrovo.app.ui.views.button.toSubmitButtonState
import de.lanrovo.common.models.ValidationState
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.extensions.trimmedText
import de.lanrovo.coreandroid.ui.extensions.setErrorState
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.presentation.viewmodels.address.entities.AddressEntry
import de.lanrovo.presentation.viewmodels.manualaddress.ManualAddressViewModelContract
import de.lanrovo.presentation.viewmodels.manualaddress.ManualAddressViewModelContract.RegistrationAddress
import de.lanrovo.presentation.viewmodels.manualaddress.ManualAddressViewModelContract.ValidationError
import de.lanrovo.ui.TRAppBarProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class ManualAddressPresenter(
    private val tracker: ManualAddressTracker,
    val navigator: ManualAddressNavigator,
    private val errorDialogCreator: ErrorDialogCreator,
    private val appNavigator: AppNavigator,
) {
    /**
     * These lateinit views are only assigned in setupView, so calling any other method first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var inputStreet: EditText
    private lateinit var inputStreetNumber: EditText
    private lateinit var inputPostCode: EditText
    private lateinit var inputCity: EditText
    private lateinit var fabSubmit: TRFabButton
    private lateinit var appbar: TRAppBarProgress
    private lateinit var textErrorMessage: TextView
    private lateinit var buttonSubmit: SubmitButton
    /**
     * Holds every subscription from registerSubscriptions; onStop calls clear rather than dispose,
     * so the same container keeps accepting new subscriptions afterwards.
     */
    private val disposables = CompositeDisposable()
    /**
     * Applied to rootContent with the street number and street inputs only when
     * showStreetNumberFirst emits true.
     */
    private val streetNumberFirstConstraints = StreetNumberFirstConstraints()
    private lateinit var textCountry: TextView
    private lateinit var iconFlag: ImageView
    private lateinit var rootContent: ConstraintLayout


    /**
     * Runs once per created view, before registerSubscriptions; it fills the inputs but attaches
     * no text listeners itself.
     */
    fun setupView(
        view: View,
        initialState: AddressEntry,
        viewModel: ManualAddressViewModelContract
    ) {
        rootContent = view.findViewById(R.id.root_manual_address)
        inputStreet = view.findViewById(R.id.inputStreet)
        inputStreetNumber = view.findViewById(R.id.inputStreetNumber)
        inputPostCode = view.findViewById(R.id.inputPostcode)
        inputCity = view.findViewById(R.id.inputCity)
        fabSubmit = view.findViewById(R.id.fabSubmit)
        textErrorMessage = view.findViewById(R.id.textErrorMessage)
        appbar = view.findViewById(R.id.app_bar)
        buttonSubmit = view.findViewById(R.id.buttonSubmit)
        textCountry = view.findViewById(R.id.textCountry)
        iconFlag = view.findViewById(R.id.iconFlag)

        // These prefilled values are what the textChanges streams report first when
        // registerSubscriptions subscribes, so an initial validation runs on the restored address
        // without any typing.
        inputStreet.setText(initialState.street)
        inputStreetNumber.setText(initialState.streetNumber)
        inputPostCode.setText(initialState.postalCode)
        inputCity.setText(initialState.city)
        // Starts disabled and stays that way until nextButtonEnabled emits, which only happens
        // once subscriptions are registered.
        fabSubmit.state = TRFabButton.FabButtonState.Disabled
        // Both buttons submit the same snapshot of the fields, read at click time; they differ
        // only in which tracker event is recorded first.
        fabSubmit.clickListener = {
            tracker.trackNextButtonClicked()
            viewModel.input.submitAddress(getSubmitAddress())
        }
        buttonSubmit.clickListener = {
            tracker.trackActionButtonClicked()
            viewModel.input.submitAddress(getSubmitAddress())
        }

        view.findViewById<View>(R.id.wrapper_country).setOnClickListener {
            viewModel.input.countryClicked()
        }
    }

    /**
     * Trims each field independently, so " Hauptstr. " with number " 5" submits as "Hauptstr." and
     * "5".
     */
    private fun getSubmitAddress(): RegistrationAddress {
        val street = inputStreet.trimmedText()
        val streetNumber = inputStreetNumber.trimmedText()
        val postalCode = inputPostCode.trimmedText()
        val city = inputCity.trimmedText()
        return RegistrationAddress(street, streetNumber, postalCode, city)
    }

    fun onResume() {
        // Puts focus and the keyboard on the first empty field, checked in the order street,
        // number, postcode, city. For example, with street "Ring" and an empty number, the number
        // field gets focus. When all four are filled, focus goes back to street.
        when {
            inputStreet.trimmedText().isEmpty() -> {
                inputStreet.showKeyboard()
            }
            inputStreetNumber.trimmedText().isEmpty() -> {
                inputStreetNumber.showKeyboard()
            }
            inputPostCode.trimmedText().isEmpty() -> {
                inputPostCode.showKeyboard()
            }
            inputCity.trimmedText().isEmpty() -> {
                inputCity.showKeyboard()
            }
            else -> {
                inputStreet.showKeyboard()
            }
        }
    }

    /**
     * Hides the keyboard from each field, since onResume may have opened it from any one of them.
     */
    fun onPause() {
        inputStreet.hideKeyboard()
        inputStreetNumber.hideKeyboard()
        inputPostCode.hideKeyboard()
        inputCity.hideKeyboard()
    }

    /**
     * The fragment is captured by the dialog and navigation callbacks, and requireActivity or
     * requireContext throws if it is detached when they fire.
     */
    fun registerSubscriptions(fragment: Fragment, viewModel: ManualAddressViewModelContract) {
        // observeOn moves delivery to the main thread because setErrorState changes the view. An
        // error is only logged and ends that stream, so this field stops updating until the next
        // registration.
        viewModel.output.streetIsInvalid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                inputStreet.setErrorState(it)
            }).addTo(disposables)

        viewModel.output.streetNumberIsInvalid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                inputStreetNumber.setErrorState(it)
            }).addTo(disposables)

        viewModel.output.postalCodeIsInvalid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                inputPostCode.setErrorState(it)
            }).addTo(disposables)

        viewModel.output.cityIsInvalid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                inputCity.setErrorState(it)
            }).addTo(disposables)

        // toFabButtonState maps the enabled flag to a FAB state after the thread switch, so the
        // state object is built on the main thread.
        viewModel.output.nextButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .toFabButtonState()
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                fabSubmit.state = it
            }).addTo(disposables)

        // Visibility and text of the error message come from two separate streams.
        // renderErrorMessage only sets the text, so a hidden message can still hold stale text.
        viewModel.output.errorMessageIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) },
                onNext = { isVisible ->
                    textErrorMessage.isVisible = isVisible
                }).addTo(disposables)

        viewModel.output.validationState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) },
                onNext = { validationState ->
                    renderErrorMessage(validationState)
                }).addTo(disposables)

        // Passes each emitted flag straight to the app bar's loading indicator.
        viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = appbar::setShowingLoading
            ).addTo(disposables)

        // Builds a new dialog for each emission, so repeated errors show repeated dialogs.
        viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    errorDialogCreator.create(it, fragment.requireActivity()).show()
                }
            ).addTo(disposables)


        viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    navigator.showNextScreen(fragment)
                }
            ).addTo(disposables)

        viewModel.output.submitButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .toSubmitButtonState()
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                buttonSubmit.state = it
            }).addTo(disposables)

        // The jurisdiction is passed to the warning dialog, and its callback asks the view model
        // to reset the account.
        viewModel.output.showCountryInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = { jurisdiction ->
                navigator.showCountryWarningDialog(fragment.requireContext(), jurisdiction) {
                    viewModel.input.resetAccount()
                }
            }).addTo(disposables)

        // Logs out and returns to the intro screen using the fragment's activity.
        viewModel.output.goBackToIntroScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                appNavigator.logoutAndBackToIntro(fragment.requireActivity())
            }).addTo(disposables)

        viewModel.output.countryName()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) },
                onNext = {
                    textCountry.text = it
                }).addTo(disposables)

        // Picasso loads each emitted URL into the same ImageView, so a later flag replaces an
        // earlier one.
        viewModel.output.flagUrl()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) },
                onNext = {
                    Picasso.get().load(it).into(iconFlag)
                }).addTo(disposables)

        // combineLatest waits until all four fields have emitted, which textChanges does on
        // subscribe with the current text. After that it sends a fresh trimmed address on every
        // keystroke in any field. There is no observeOn because text watcher events already arrive
        // on the main thread.
        Observable.combineLatest(
            inputStreet.textChanges().map { it.trimmedText() },
            inputStreetNumber.textChanges().map { it.trimmedText() },
            inputPostCode.textChanges().map { it.trimmedText() },
            inputCity.textChanges().map { it.trimmedText() }
        ) { street, num, code, city ->
            RegistrationAddress(street, num, code, city)
        }.subscribeBy(onError = { Timber.e(it) },
            onNext = viewModel.input::validateAddress
        ).addTo(disposables)


        // Only true acts, so a later false leaves the rearranged constraints in place; repeated
        // true values apply them again.
        disposables += viewModel.output.showStreetNumberFirst()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    if (it) {
                        streetNumberFirstConstraints.apply(
                            rootContent,
                            inputStreetNumber,
                            inputStreet
                        )
                    }
                }
            )
    }

    /**
     * Sets only the message text for an Invalid or GenericHint state; any other state leaves the
     * previous text unchanged.
     */
    private fun renderErrorMessage(validationState: ValidationState) {
        val res = textErrorMessage.resources
        when (validationState) {
            is ValidationState.Invalid -> {
                // The safe cast makes data of any other type null, so the text is left as it was.
                val error = validationState.data as? ValidationError
                when (error) {
                    is ValidationError.PostalCodeInvalid -> {
                        textErrorMessage.text = res.getString(R.string.onboarding_address_zip_invalid_hint)
                    }
                    is ValidationError.StreetInvalid -> {
                        textErrorMessage.text = res.getString(R.string.onboarding_address_street_invalid_hint)
                    }
                    is ValidationError.StreetNumberInvalid -> {
                        textErrorMessage.text = res.getString(R.string.onboarding_address_number_invalid_hint)
                    }
                    is ValidationError.CityInvalid -> {
                        textErrorMessage.text = res.getString(R.string.onboarding_address_city_invalid_hint)
                    }
                    // Covers invalid data that is not a ValidationError, as produced by the cast
                    // above.
                    null -> Unit
                }
            }
            is ValidationState.GenericHint -> {
                textErrorMessage.text = res.getString(R.string.generic_input_hint)
            }
            else -> Unit
        }
    }

    /**
     * Stops all view updates and validation while the screen is stopped; registerSubscriptions
     * must be called again to restore them.
     */
    fun onStop() {
        disposables.clear()
    }
}
