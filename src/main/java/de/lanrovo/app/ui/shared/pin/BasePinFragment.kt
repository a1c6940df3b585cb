/*
 * Base for PIN-entry screens. It forwards digit and delete presses from the pin pad to the view
 * model's input, and it draws the view model's output streams on the dot stripe, the error text,
 * the app bar loading indicator, the back arrow and error dialogs. Subclasses supply the view
 * model and setParameters(). setParameters() runs once in onCreate, before any view exists. All
 * subscriptions go into the base class's disposables.
 */
package de.lanrovo.app.ui.shared.pin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.supportActionBar
import de.lanrovo.presentation.models.PinState
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_registration_pin.*
import timber.log.Timber
import javax.inject.Inject

@Suppress("TooManyFunctions")
abstract class BasePinFragment : BaseFragment(R.layout.fragment_registration_pin) {

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read in onPause, in registerSubscriptions and, only when it fires, in the dot stripe's error
     * listener.
     */
    protected abstract val viewModel: PinViewModelContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only an IllegalArgumentException is caught, and it is only logged, so the screen keeps
        // going with whatever parameters were set. Any other exception propagates out of onCreate.
        try {
            setParameters()
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Missing parameters")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow starts hidden. The backArrowIsVisible stream can show it later.
        setSupportToolbar(app_bar.toolbar) {
            it.setDisplayHomeAsUpEnabled(false)
        }

        // After the stripe reports an error, the entered digits are cleared in the view model, so
        // the next input starts a fresh PIN.
        pinDotStripe.onErrorListener = {
            viewModel.input.clearPinNumber()
        }
    }

    override fun onPause() {
        // Both the shown dots and the view model's digits are reset, so returning to the screen
        // starts with an empty PIN rather than a partly entered one.
        pinDotStripe.selectedDots(0)
        viewModel.input.clearPinNumber()
        super.onPause()
    }

    override fun registerSubscriptions() {
        // Pin pad events go straight to the view model without a scheduler switch. Every output
        // stream below is moved to the main thread first because its handler touches views.
        disposables += pinPad.numberInputObservable.subscribeBy(
            onError = Timber::e,
            onNext = { viewModel.input.addPinNumber(it) }
        )

        disposables += pinPad.deleteNumberObservable.subscribeBy(
            onError = Timber::e,
            onNext = { viewModel.input.deleteLastPinNumber() }
        )

        disposables += viewModel.output.pinState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    when (it) {
                        is PinState.Normal -> pinDotStripe.selectedDots(it.pinLength)
                        is PinState.Failure -> pinDotStripe.errorState()
                        is PinState.Success -> pinDotStripe.successState()
                        else -> Unit
                    }
                }
            )

        disposables += viewModel.output.errorMessageIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    textErrorMessage.visibility = if (it) View.VISIBLE else View.INVISIBLE
                }
            )

        disposables += viewModel.output.errorMessage()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    when (it.error) {
                        PinState.PinError.Blacklisted -> textErrorMessage.text =
                            getString(R.string.onboarding_set_pin_too_easy_hint)
                        PinState.PinError.DoesNotMatch -> textErrorMessage.text =
                            getString(R.string.onboarding_confirm_pin_mismatch)
                        else -> Unit
                    }
                }
            )

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    app_bar.setShowingLoading(it)
                }
            )

        disposables += viewModel.output.backArrowIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    supportActionBar()?.setDisplayHomeAsUpEnabled(it)
                }
            )

        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { error: ErrorDialogType ->
                    infoDialog = errorDialogCreator.create(error, requireActivity())
                }
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Throws(IllegalArgumentException::class)
    abstract fun setParameters()
}
