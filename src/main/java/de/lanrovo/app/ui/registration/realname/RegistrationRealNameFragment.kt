/*
 * Collects a first and last name during registration and passes them to the real-name view model,
 * whose output streams then drive the screen. Each edit in either field sends the trimmed text of
 * both fields to validateName. The view model's answers set each field's error state, the shared
 * error text and its visibility, the submit button state and the toolbar progress bar. The submit
 * button calls submitName with the current trimmed text. A showNextScreen event opens the email
 * step. Every handler looks views up through requireView, so it may run only while the fragment's
 * view exists.
 */
package de.lanrovo.app.ui.registration.realname

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.textChanges
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.email.RegistrationEmailFragment
import de.lanrovo.common.models.ValidationState
import de.lanrovo.common.tooling.rx.combineToPair
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.extensions.trimmedText
import de.lanrovo.coreandroid.ui.extensions.setErrorState
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.presentation.viewmodels.registration.realname.RealNameViewModel
import de.lanrovo.presentation.viewmodels.registration.realname.RealNameViewModelContract
import de.lanrovo.ui.TRAppBarProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class RegistrationRealNameFragment : BaseFragment(R.layout.fragment_registration_real_name) {

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The property is typed as the contract but built as RealNameViewModel by the injected
     * factory. Because viewModels is lazy, viewModelFactory must already be injected when
     * viewModel is first read.
     */
    private val viewModel: RealNameViewModelContract by viewModels<RealNameViewModel> { viewModelFactory }

    /**
     * A fixed screen identifier that this class supplies to BaseFragment.
     */
    override val trackingScreenName: String = "registration_name"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TRAppBarProgress>(R.id.app_bar)
            .run { setSupportToolbar(toolbar) }

        requireView().findViewById<TRFabButton>(R.id.fabSubmit).apply {
            // The button stays disabled until nextButtonEnabled emits. The click reads both fields
            // at click time, not the last values that were validated.
            state = TRFabButton.FabButtonState.Disabled
            // Both names go through trimmedText, so "  Ann " is submitted as "Ann".
            clickListener = {
                viewModel.input.submitName(
                    requireView().findViewById<EditText>(R.id.inputFirstName).trimmedText(),
                    requireView().findViewById<EditText>(
                        R.id.inputLastName
                    ).trimmedText()
                )
            }
        }

        // The header and subheader come from string resources, so the visible text follows the
        // device locale.
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader).let {
            it.headline = getString(R.string.onboarding_name_header)
            it.description = getString(R.string.onboarding_name_subheader)
        }
    }

    override fun onResume() {
        super.onResume()
        // Chooses where the keyboard opens. An empty first name wins. Otherwise an empty last name
        // is chosen. If both are filled, focus goes back to the first name. Example: first "Ann",
        // last "   " trims to empty, so the last-name field gets the keyboard.
        when {
            requireView().findViewById<EditText>(R.id.inputFirstName).trimmedText().isEmpty() ->
                {
                    requireView().findViewById<EditText>(R.id.inputFirstName).showKeyboard()
                }
            requireView().findViewById<EditText>(R.id.inputLastName).trimmedText().isEmpty() ->
                {
                    requireView().findViewById<EditText>(R.id.inputLastName).showKeyboard()
                }
            else -> requireView().findViewById<EditText>(R.id.inputFirstName).showKeyboard()
        }
    }

    /**
     * Both keyboards are hidden before super.onPause, while the view can still be reached through
     * requireView.
     */
    override fun onPause() {
        requireView().findViewById<EditText>(R.id.inputFirstName).hideKeyboard()
        requireView().findViewById<EditText>(R.id.inputLastName).hideKeyboard()
        super.onPause()
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        //Validate both names each time one of them changes
        val firstNameChanges =
            requireView().findViewById<EditText>(R.id.inputFirstName).textChanges()
                .map { it.trimmedText() }
        // textChanges emits the field's current content on subscription, so text restored into a
        // field is validated without any new typing.
        val lastNameChanges =
            requireView().findViewById<EditText>(R.id.inputLastName).textChanges()
                .map { it.trimmedText() }
        // The view model receives trimmed strings, so spaces at the start or end never count
        // toward validation.
        disposables += firstNameChanges.combineToPair(lastNameChanges)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { (firstName, lastName) ->
                    viewModel.input.validateName(firstName, lastName)
                }
            )

        // View model outputs are moved onto the main thread, because views may only be changed
        // from that thread.
        disposables += viewModel.output.firstNameIsInvalid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    requireView().findViewById<EditText>(R.id.inputFirstName).setErrorState(it)
                }
            )

        disposables += viewModel.output.lastNameIsInvalid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    requireView().findViewById<EditText>(R.id.inputLastName).setErrorState(it)
                }
            )

        // The boolean is turned into a FAB state through toFabButtonState before it is set on the
        // button.
        disposables += viewModel.output.nextButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .toFabButtonState()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { requireView().findViewById<TRFabButton>(R.id.fabSubmit).state = it }
            )

        // GONE also drops the message's space from the layout, not just its text.
        disposables += viewModel.output.errorMessageIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    requireView().findViewById<TextView>(R.id.textErrorMessage)
                        .visibility = if (it) View.VISIBLE else View.GONE
                }
            )

        // This handler only changes the message text, while errorMessageIsVisible controls whether
        // it shows. Only GenericHint and the three listed Invalid errors replace the text. Any
        // other state or error leaves the previous text as it is.
        disposables += viewModel.output.validationState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    when (it) {
                        is ValidationState.GenericHint -> setErrorText(R.string.generic_input_hint)
                        is ValidationState.Invalid -> when (it.data) {
                            is RealNameViewModelContract.ValidationError.InvalidCharacter -> setErrorText(
                                R.string.onboarding_name_invalid_char_hint
                            )
                            is RealNameViewModelContract.ValidationError.TooShort -> setErrorText(R.string.onboarding_name_short_hint)
                            is RealNameViewModelContract.ValidationError.TooLong -> setErrorText(R.string.onboarding_name_long_hint)
                            else -> Unit
                        }
                        else -> Unit
                    }
                }
            )

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    requireView().findViewById<TRAppBarProgress>(R.id.app_bar)
                        .run { setShowingLoading(it) }
                }
            )

        // The created dialog is stored in infoDialog, the dialog field this fragment uses.
        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    infoDialog = errorDialogCreator.create(it, requireActivity())
                }
            )

        // The email step is shown in the frameFragment container through the parent fragment
        // manager, not this fragment's child manager.
        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    parentFragmentManager.showFragment(R.id.frameFragment,
                        RegistrationEmailFragment.newInstance())
                }
            )
    }

    /**
     * Resolves the resource with getString and writes it into the shared error TextView without
     * changing its visibility.
     */
    private fun setErrorText(@StringRes stringRes: Int) {
        requireView().findViewById<TextView>(R.id.textErrorMessage)
            .run { text = getString(stringRes) }
    }

    companion object {
        /**
         * Takes no arguments. All screen state comes from the view model, which the injected
         * factory provides.
         */
        fun newInstance(): RegistrationRealNameFragment {
            return RegistrationRealNameFragment()
        }
    }
}
