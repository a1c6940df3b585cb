/*
 * Connects a bank-account (IBAN) entry screen to a BankAccountViewModelContract. Subclasses supply
 * the view model and read their parameters in setParameters, which onCreate calls before anything
 * else. registerSubscriptions sends each view model output to a widget on the main thread and
 * keeps every subscription in disposables. The input field's text feeds validateBankAccount, and
 * both submit controls pass the current trimmed text to submitBankAccount. The keyboard is shown
 * on resume and hidden on pause.
 */
package de.lanrovo.app.ui.shared.bankaccount

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.textChanges
import de.lanrovo.app.R
import de.lanrovo.app.ui.views.button.toSubmitButtonState
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.models.ValidationState
import de.lanrovo.common.utils.IbanPlaceholderFormatter
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.extensions.trimmedText
import de.lanrovo.coreandroid.ui.extensions.setErrorState
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.presentation.viewmodels.bankaccount.BankAccountViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_registration_bankaccount.*
import timber.log.Timber

abstract class BaseBankAccountFragment : BaseFragment(R.layout.fragment_registration_bankaccount) {

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var trackClickEventUseCase: TrackClickEventUseCase

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Every subscription and click listener goes through this property, so it must be usable by
     * the time registerSubscriptions or a click handler runs.
     */
    abstract val viewModel: BankAccountViewModelContract

    /**
     * An implementation throws IllegalArgumentException when its required parameters are absent.
     */
    @Throws(IllegalArgumentException::class)
    abstract fun setParameters()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only IllegalArgumentException is caught and logged, so a missing parameter does not stop
        // the fragment from being created. Any other exception still leaves onCreate.
        try {
            setParameters()
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Missing parameters")
        }
    }

    override fun registerSubscriptions() {
        // This stream only toggles the input field's error styling. The message text and its
        // visibility come from validationState and errorMessageIsVisible.
        disposables += viewModel.output.ibanIsInvalid()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = {
                            inputBankAccount.setErrorState(it)
                        }
                )

        // The FAB starts out Disabled in onViewCreated and keeps that state until this stream
        // first emits.
        disposables += viewModel.output.nextButtonEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .toFabButtonState()
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = { fabSubmit.state = it }
                )

        disposables += viewModel.output.errorMessageIsVisible()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = { textErrorMessage.isVisible = it }
                )

        // The when has no else branch. A state that matches no case, such as an Invalid with some
        // other error type, leaves the previous message text in place. For example, Invalid
        // carrying NonSepaIban selects the non-SEPA hint.
        disposables += viewModel.output.validationState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    when {
                        it is ValidationState.GenericHint -> setErrorText(R.string.generic_input_hint)

                        it is ValidationState.Invalid && it.data is BankAccountViewModelContract.ValidationError.InvalidIban -> setErrorText(
                            R.string.onboarding_ref_account_invalid_hint
                        )

                        it is ValidationState.Invalid && it.data is BankAccountViewModelContract.ValidationError.NonSepaIban -> setErrorText(
                            R.string.onboarding_ref_account_non_sepa_hint
                        )

                        it is ValidationState.Invalid && it.data is BankAccountViewModelContract.ValidationError.NotSupportedSepaIban -> setErrorText(
                            R.string.onboarding_ref_account_non_supported_hint
                        )
                    }
                }
            )

        // The loading indicator is shown in the app bar rather than over the form.
        disposables += viewModel.output.progressBarIsVisible()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = {
                            app_bar.setShowingLoading(it)
                        }
                )

        // Each emission builds a new dialog and replaces the reference held in infoDialog.
        disposables += viewModel.output.showErrorDialog()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = {
                            infoDialog = errorDialogCreator.create(it, requireActivity())
                        }
                )

        // This stream is separate from nextButtonEnabled, so the view model can enable each submit
        // control on its own.
        disposables += viewModel.output.submitButtonEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .toSubmitButtonState()
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = { buttonSubmit.state = it }
                )

        // The debounced text is handed back to the main thread before it is read: RxBinding emits
        // the field's own Editable, which FormattedEditText rewrites on the main thread. RxBinding
        // emits the current text on subscribe, so existing input is validated at once. Keystrokes
        // less than 10 ms apart collapse into one call with the latest trimmed text.
        disposables += inputBankAccount.textChanges()
            .debounce(10L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.trimmedText() }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = viewModel.input::validateBankAccount
            )

        // The placeholder is rebuilt from each emitted value, so the IBAN hint follows the
        // jurisdiction.
        disposables += viewModel.output.jurisdication()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = {
                            inputBankAccount.hint = IbanPlaceholderFormatter.format(it)
                        }
                )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportToolbar(app_bar.toolbar)

        // This sets a defined state before nextButtonEnabled has emitted anything.
        fabSubmit.state = TRFabButton.FabButtonState.Disabled

        // The click fires the tracking event first and then submits. It reads the field's text at
        // click time rather than the last debounced value, so the last keystroke is never lost.
        fabSubmit.clickListener = {
            trackClickEventUseCase(TrackingClickEvent.NextButton)
            viewModel.input.submitBankAccount(inputBankAccount.trimmedText())
        }

        // This does the same as the FAB listener but tracks a different event, so the two controls
        // can be told apart in tracking.
        buttonSubmit.clickListener = {
            trackClickEventUseCase(TrackingClickEvent.ActionButton)
            viewModel.input.submitBankAccount(inputBankAccount.trimmedText())
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard opens on every resume, including after returning from another screen.
        inputBankAccount.showKeyboard()
    }

    override fun onPause() {
        // The keyboard is hidden before super.onPause runs, while the view is still attached.
        inputBankAccount.hideKeyboard()
        super.onPause()
    }

    /**
     * The string is resolved through getString when this is called, so it uses the fragment's
     * current resources.
     */
    private fun setErrorText(@StringRes messageId: Int) {
        textErrorMessage.text = getString(messageId)
    }
}
