/*
 * Base screen for entering an email address. It sends the trimmed, lowercased text to the view
 * model for validation and submission, and draws each of the view model's output streams onto the
 * matching view. A subclass supplies the view model and fills its own properties in setParameters,
 * which runs in onCreate before any view exists. The view wiring happens in onViewCreated, and the
 * stream subscriptions are made in registerSubscriptions. Each subscription goes into disposables
 * and runs its view updates on the main thread.
 */
package de.lanrovo.app.ui.shared.email

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.jakewharton.rxbinding4.widget.textChanges

import de.lanrovo.app.R
import de.lanrovo.app.ui.views.button.SubmitButton
import de.lanrovo.app.ui.views.button.toSubmitButtonState
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.models.ValidationState
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.extensions.trimmedText
import de.lanrovo.coreandroid.extensions.showToast
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager
import de.lanrovo.coreandroid.ui.extensions.setErrorState
import de.lanrovo.coreandroid.ui.extensions.setupClearButtonWithAction
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.presentation.viewmodels.email.EmailViewModelContract
import de.lanrovo.ui.TRAppBarProgress

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

/**
 * The base open class used for the fragment where a user can register with their email.
 */
abstract class BaseEmailFragment : BaseFragment(R.layout.fragment_registration_email) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Records which of the two submit controls was tapped: NextButton for the floating button,
     * ActionButton for the submit button.
     */
    @Inject
    lateinit var trackClickEventUseCase: TrackClickEventUseCase

    /**
     * Builds the dialog for each showErrorDialog emission, which is then stored in infoDialog.
     */
    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var customerServiceManager: CustomerServiceManager

    /**
     * Every click handler and subscription below goes through this contract's input and output, so
     * a subclass must return a usable instance by the time the view exists.
     */
    abstract val viewModel: EmailViewModelContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only IllegalArgumentException is caught and logged, so a subclass with missing arguments
        // still gets a screen, with whatever properties it managed to set. Any other exception
        // still escapes.
        try {
            setParameters()
        } catch (error: IllegalArgumentException) {
            Timber.e(error, "Missing parameters")
        }
    }

    /**
     * Use this to set your properties
     */
    protected abstract fun setParameters()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same app bar later shows the loading indicator from progressBarIsVisible.
        setSupportToolbar(requireView().findViewById<TRAppBarProgress>(R.id.app_bar).toolbar)

        // Listeners
        val inputEmail = requireView().findViewById<EditText>(R.id.inputEmail)
        inputEmail.setupClearButtonWithAction()

        val fabSubmit = requireView().findViewById<TRFabButton>(R.id.fabSubmit)
        // Starts disabled so nothing can be submitted until nextButtonEnabled emits.
        fabSubmit.state = TRFabButton.FabButtonState.Disabled
        fabSubmit.clickListener = {
            trackClickEventUseCase(TrackingClickEvent.NextButton)
            viewModel.input.submitEmail(
                requireView().findViewById<EditText>(R.id.inputEmail).trimmedText().lowercase(Locale.ROOT)
            )
        }

        // Sends the same value as the floating button. Which of the two controls is visible is
        // decided by showFabButton and showSubmitButton.
        requireView().findViewById<SubmitButton>(R.id.buttonSubmit).clickListener = {
            trackClickEventUseCase(TrackingClickEvent.ActionButton)
            viewModel.input.submitEmail(
                requireView().findViewById<EditText>(R.id.inputEmail).trimmedText().lowercase(Locale.ROOT)
            )
        }

        // Only reports the click. Whether this button is visible comes from showResendEmail.
        requireView().findViewById<Button>(R.id.buttonResendEmail).setOnClickListener {
            viewModel.input.resendEmailClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        // Opens the keyboard on the email field each time the screen returns to the foreground.
        requireView().findViewById<EditText>(R.id.inputEmail).showKeyboard()
    }

    override fun onPause() {
        // Hides the keyboard before super.onPause, while the view is still attached.
        requireView().findViewById<EditText>(R.id.inputEmail).hideKeyboard()
        super.onPause()
    }

    /**
     * Each subscription below maps one output stream to one view. An error is only logged, and
     * that stream then ends with the view left in its last state.
     */
    override fun registerSubscriptions() {
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the
        // existing content is validated at once, and again after every edit.
        disposables += requireView().findViewById<EditText>(R.id.inputEmail)
            .textChanges()
            .map {
                it.trimmedText().lowercase(Locale.ROOT)
            }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    viewModel.input.validateEmail(it)
                }
            )

        // Marks the field itself as erroneous. The message text and its visibility come from
        // validationState and errorMessageIsVisible.
        disposables += viewModel.output.emailIsInvalid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    requireView().findViewById<EditText>(R.id.inputEmail).setErrorState(it)
                }
            )

        // Converts the boolean stream into floating-button states, replacing the Disabled state
        // set in onViewCreated.
        disposables += viewModel.output.nextButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .toFabButtonState()
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    requireView().findViewById<TRFabButton>(R.id.fabSubmit).state = it
                }
            )

        // Controls only whether the message is shown. Its text is set separately by
        // validationState, so the two streams can emit in either order.
        disposables += viewModel.output.errorMessageIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    requireView().findViewById<TextView>(R.id.textErrorMessage).isVisible = it
                }
            )

        // Chooses the message text. An Invalid state whose data is neither InvalidEmail nor
        // MistypedHost, and any state other than Invalid or GenericHint, leaves the previous text
        // in place.
        disposables += viewModel.output.validationState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    when (it) {
                        is ValidationState.Invalid -> {
                            if (it.data is EmailViewModelContract.ValidationError.InvalidEmail) {
                                setErrorText(R.string.onboarding_email_invalid_hint)
                            } else if (it.data is EmailViewModelContract.ValidationError.MistypedHost) {
                                setErrorText(R.string.onboarding_email_mistyped_hint)
                            }
                        }
                        is ValidationState.GenericHint -> {
                            setErrorText(R.string.generic_input_hint)
                        }
                        else -> Unit
                    }
                }
            )

        // Switches the loading indicator inside the app bar found in onViewCreated.
        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    requireView().findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(it)
                }
            )

        // Keeps a reference to the created dialog in infoDialog.
        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    infoDialog = errorDialogCreator.create(it, requireActivity())
                }
            )

        // Converts the boolean stream into states for the non-floating submit button.
        disposables += viewModel.output.submitButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .toSubmitButtonState()
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    requireView().findViewById<SubmitButton>(R.id.buttonSubmit).state = it
                }
            )

        // Shows or hides the floating button, separately from whether it is enabled.
        disposables += viewModel.output.showFabButton()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    requireView().findViewById<TRFabButton>(R.id.fabSubmit).isVisible = it
                }
            )

        // Shows or hides the submit button, separately from its enabled state.
        disposables += viewModel.output.showSubmitButton()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    requireView().findViewById<SubmitButton>(R.id.buttonSubmit).isVisible = it
                }
            )

        // setText fires the text watchers, so a value set here goes back through the textChanges
        // stream and is validated like typed text.
        disposables += viewModel.output.email()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    requireView().findViewById<EditText>(R.id.inputEmail).setText(it)
                }
            )

        // Shows or hides the resend button whose click is wired in onViewCreated.
        disposables += viewModel.output.showResendEmail()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    requireView().findViewById<Button>(R.id.buttonResendEmail).isVisible = it
                }
            )

        // Shows the same toast on every emission; the emitted value is not used.
        disposables += viewModel.output.showResendNotification()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    requireActivity().showToast(getString(R.string.notifications_email_change_resend))
                }
            )
    }

    /**
     * Replaces the text of the shared message view. Whether it is shown is decided by
     * errorMessageIsVisible.
     */
    private fun setErrorText(@StringRes stringRes: Int) {
        requireView().findViewById<TextView>(R.id.textErrorMessage).text =
            getString(stringRes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
