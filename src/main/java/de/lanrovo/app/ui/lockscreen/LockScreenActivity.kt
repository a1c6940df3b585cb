/*
 * Runs the PIN lock screen: it reads a phone number from the launching intent, forwards pin pad
 * taps, back presses and biometric results to the lock screen view model, and turns the view
 * model's output streams into UI changes, dialogs and navigation. The phone number has to be
 * present, or the activity sends the user back to LaunchActivity before any other setup runs. Each
 * output stream is observed on the main thread because its handler touches views or starts
 * activities. The three info dialogs share one construction pattern and are handed to the base
 * class through infoDialog.
 */
package de.lanrovo.app.ui.lockscreen

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.app.core.navigation.PinPadBypasser
import de.lanrovo.app.ui.home.HomeActivity
import de.lanrovo.app.ui.registration.RegistrationActivity
import de.lanrovo.app.ui.reset.installation.ResetInstallationActivity
import de.lanrovo.app.ui.reset.pin.ResetPinActivity
import de.lanrovo.app.ui.splash.LaunchActivity
import de.lanrovo.app.ui.views.pin.PinDotView
import de.lanrovo.app.ui.views.pin.PinPadView
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.R as CoreR
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.base.NonLockableScreen
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticationResult
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator
import de.lanrovo.coreandroid.biometrics.BiometricsHelper
import de.lanrovo.coreandroid.biometrics.ErrorType
import de.lanrovo.coreandroid.extensions.DialogButtonTextColor
import de.lanrovo.coreandroid.extensions.createBiometricAuthenticationErrorDialog
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.negativeButtonColor
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.timeToWait
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModel
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract.NextScreenType
import de.lanrovo.ui.TRAppBarProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements NonLockableScreen and relies on the base class for the layout, the disposables
 * container and the infoDialog slot.
 */
class LockScreenActivity : BaseActivity(R.layout.activity_lock_screen), NonLockableScreen {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var pinPadBypasser: PinPadBypasser

    @Inject
    lateinit var biometricAuthenticator: BiometricAuthenticator

    @Inject
    lateinit var biometricsHelper: BiometricsHelper

    /**
     * Created lazily through the injected factory and typed as the contract, so only its input and
     * output sides are used here. It is first read in onCreate after super.onCreate, so
     * viewModelFactory must be set by then, or Kotlin throws UninitializedPropertyAccessException.
     */
    private val viewModel: LockScreenViewModelContract by viewModels<LockScreenViewModel> { viewModelFactory }

    /**
     * Screen name the base class reports for tracking.
     */
    override val trackingScreenName: String = "login_pin_entry"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Forces the dark theme for this activity only. It is set before super.onCreate so the
        // views are inflated with it from the start.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES

        super.onCreate(savedInstanceState)
        setupToolbar(findViewById<TRAppBarProgress>(R.id.app_bar).toolbar)

        // Returns null when the extra is absent; an empty string is treated the same way below.
        val retrievedPhoneNumber = intent.getPhoneNumber()
        // A null or empty number ends setup here. LaunchActivity is started with CLEAR_TOP and
        // NEW_TASK, and the early return skips the view model input, the listeners and the
        // biometric init.
        if (retrievedPhoneNumber.isNullOrEmpty()) {
            Timber.e(IllegalArgumentException("Phone number missing - jump back to LaunchActivity"))
            startActivity(
                Intent(this@LockScreenActivity, LaunchActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }, null)
            finish()
            return
        }
        // Set before any listener is wired, so every later PIN action reaches a view model that
        // already knows the number.
        viewModel.input.phoneNumber = retrievedPhoneNumber

        // When the dot stripe fires its error callback, the PIN held by the view model is cleared,
        // so the next digit starts a fresh entry.
        findViewById<PinDotView>(R.id.pinDotStripe).onErrorListener = { viewModel.input.clearPin() }
        // The back press is passed to the view model, which decides what happens through its
        // output streams.
        registerBackPressBehavior { viewModel.input.handleBackPressClick() }
        // Binds the authenticator to this activity, so every authentication result arrives in
        // handleResult.
        biometricAuthenticator.init(this, ::handleResult)
    }

    /**
     * Success tells the view model to finish the biometric login. An unrecoverable error shows an
     * error dialog unless the user cancelled the prompt. Every other result type is ignored.
     */
    private fun handleResult(result: BiometricAuthenticationResult) {
        if (result == BiometricAuthenticationResult.Success) {
            viewModel.input.biometricsSuccess()
        } else if (result is BiometricAuthenticationResult.UnrecoverableError) {
            if (result.errorType != ErrorType.UserCancel) {
                infoDialog = this.createBiometricAuthenticationErrorDialog(result.message)
            }
        }
    }

    /**
     * Cancels any running biometric prompt and resets the dots to zero. The PIN is then cleared,
     * so a user who returns to the screen never sees or resumes a half-entered PIN.
     */
    override fun onPause() {
        biometricAuthenticator.cancel()
        findViewById<PinDotView>(R.id.pinDotStripe).selectedDots(0)
        super.onPause()
        viewModel.input.clearPin()
    }

    /**
     * Replaces the up arrow with a close icon.
     */
    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_actionbar_close)
    }

    /**
     * Wires the pin pad streams (digit, delete, action button) to view model inputs, then observes
     * every view model output on the main thread. An error in any stream is only logged, and that
     * stream then stops delivering.
     */
    override fun registerSubscriptions() {
        disposables += findViewById<PinPadView>(R.id.pinPad).numberInputObservable
            .subscribeBy(
                onNext = { number -> viewModel.input.addPinNumber(number) },
                onError = { Timber.e(it) }
            )
        disposables += findViewById<PinPadView>(R.id.pinPad).deleteNumberObservable
            .subscribeBy(
                onNext = { viewModel.input.deleteLastPinNumber() },
                onError = { Timber.e(it) }
            )
        disposables += findViewById<PinPadView>(R.id.pinPad).actionButtonObservable
            .subscribeBy(
                onNext = { viewModel.input.forgotPinAction() },
                onError = { Timber.e(it) }
            )

        // Toggles the loading indicator in the app bar.
        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { visible -> findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(visible) },
                onError = { Timber.e(it) }
            )
        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { dialog -> errorDialogCreator.setErrorDialog(this, dialog) },
                onError = { Timber.e(it) }
            )

        // Registration steps go to startRegistration; any other NextScreenType opens the home
        // screen. The payload is handled inside consume.
        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    it.consume { nextScreen ->
                        when (nextScreen) {
                            is NextScreenType.Registration -> startRegistration(nextScreen)
                            else -> startHomeScreen()
                        }
                    }
                },
                onError = { Timber.e(it) }
            )
        disposables += viewModel.output.showForgotPinDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { showPinResetDialog() },
                onError = { Timber.e(it) }
            )

        // The event payload is split into the phone number and PIN, which the dialog later hands
        // back to start the installation reset.
        disposables += viewModel.output.showNewDeviceDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { it.consume { (phoneNumber, pin) -> showNewDeviceDialog(phoneNumber, pin) } },
                onError = { Timber.e(it) }
            )

        // Normal shows as many filled dots as the current PIN length, for example 3 after three
        // digits. Failure and Success switch the stripe into its error or success display.
        disposables += viewModel.output.pinState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { pinState ->
                    when (pinState) {
                        is LockScreenViewModelContract.LockScreenPinState.Normal -> {
                            findViewById<PinDotView>(R.id.pinDotStripe).selectedDots(pinState.pinLength)
                        }
                        LockScreenViewModelContract.LockScreenPinState.Failure -> {
                            findViewById<PinDotView>(R.id.pinDotStripe).errorState()
                        }
                        LockScreenViewModelContract.LockScreenPinState.Success -> {
                            findViewById<PinDotView>(R.id.pinDotStripe).successState()
                        }
                    }
                }
            )

        // Opens the PIN reset screen with the parameters written as extras. The lock screen is not
        // finished, so it stays below in the back stack.
        disposables += viewModel.output.startPinResetProcess()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { it.consume { params -> startActivity(Intent(this, ResetPinActivity::class.java).apply(PinResetParametersExtras(params)), null) } }
            )

        // Same pattern for the installation reset, through openInstallationResetScreen.
        disposables += viewModel.output.startInstallationReset()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { it.consume { params -> openInstallationResetScreen(params) } }
            )

        disposables += viewModel.output.startPhoneNumberScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    val intentIntro = RegistrationActivity.intent(this, RegistrationActivity.StartScreen.Intro)
                    val intentPhoneNumber = RegistrationActivity.intent(
                        this,
                        RegistrationActivity.StartScreen.RegistrationPhoneNumber
                    )
                    // Keep the intro screen below the phone number screen so back leads to it
                    TaskStackBuilder.create(this)
                        .addNextIntent(intentIntro)
                        .addNextIntent(intentPhoneNumber)
                        .startActivities()
                    finish()
                }
            )
        // Receives an Optional wait value. When a value is present, the lock hint shows the time
        // formatted by timeToWait. When it is empty, the hint is hidden with INVISIBLE, which
        // keeps its layout space, so the pin pad does not shift.
        disposables += viewModel.output.backoffLock()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    if (it.isPresent) {
                        val waitTime = timeToWait(it.get(), this)
                        findViewById<TextView>(R.id.textErrorMessage).text =
                            getString(R.string.login_backoff_hint, waitTime)
                        findViewById<TextView>(R.id.textErrorMessage).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.textErrorMessage).visibility = View.INVISIBLE
                    }
                }
            )
        // Only a true value opens the biometric prompt; false is ignored.
        disposables += viewModel.output.showBiometricsDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { if (it) biometricAuthenticator.authenticate(resources) }
            )
        // A failed biometric request reuses the shared error dialog path.
        disposables += viewModel.output.showBiometricRequestFailure()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { dialog -> errorDialogCreator.setErrorDialog(this, dialog) }
            )
        // Shows the notice that the biometric token has expired and a PIN is needed.
        disposables += viewModel.output.showPinLoginInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { showPinLoginInfoDialog() }
            )
    }

    override fun onStart() {
        super.onStart()
        // Hands the pin pad to the bypasser on every start and keeps the returned disposable with
        // the others.
        disposables += pinPadBypasser.bypass(findViewById<PinPadView>(R.id.pinPad))
    }

    /**
     * Maps the view model's registration step to a RegistrationActivity start screen, exactly as
     * listed. For example, Kyc opens CheckpointPersonal and InReview opens CheckpointSoftFlagged.
     * The lock screen then finishes.
     */
    internal fun startRegistration(step: NextScreenType.Registration) {
        val startScreen = when (step) {
            NextScreenType.Registration.Personal -> RegistrationActivity.StartScreen.CheckpointAccount
            NextScreenType.Registration.Kyc -> RegistrationActivity.StartScreen.CheckpointPersonal
            NextScreenType.Registration.KnowledgeApprovals -> RegistrationActivity.StartScreen.CheckpointKyc
            NextScreenType.Registration.InReview ->
                RegistrationActivity.StartScreen.CheckpointSoftFlagged
            NextScreenType.Registration.AddressVerification ->
                RegistrationActivity.StartScreen.AddressVerification
        }

        RegistrationActivity.start(this, startScreen)
        finish()
    }

    /**
     * Asks whether to reset the installation on this device. The positive button passes the stored
     * phone number and PIN back to the view model and closes the dialog; the negative button only
     * closes it. Touches outside the dialog do not dismiss it.
     */
    internal fun showNewDeviceDialog(phoneNumber: String, pin: String) {
        val dialog = Dialog(this, CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(getString(R.string.login_new_device_title))
            description(getString(R.string.login_new_device_info_msg))
            positiveButton(getString(R.string.login_new_device_positive_button)) {
                viewModel.input.startInstallationResetProcess(phoneNumber, pin)
                it.dismiss()
            }
            negativeButton(getString(R.string.login_new_device_negative_button)) { it.dismiss() }
            negativeButtonColor(DialogButtonTextColor.Secondary)
        }
        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On API 30 and above, the width comes from the current window bounds. Older versions fill
        // DisplayMetrics from the default display instead.
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
        // Lets a long description scroll inside the dialog instead of pushing the buttons off
        // screen.
        dialog.findViewById<TextView>(CoreR.id.textDescription).movementMethod = ScrollingMovementMethod()
        // Dialog takes 90% of the screen width
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Handed to the base class through infoDialog rather than shown directly here.
        infoDialog = dialog
    }

    /**
     * Same dialog construction as above, with a single OK button that only dismisses and triggers
     * no view model action.
     */
    internal fun showPinLoginInfoDialog() {
        val dialog = Dialog(this, CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(getString(R.string.error_biometrics_token_expired_title))
            description(getString(R.string.error_biometrics_token_expired_msg))
            positiveButton(getString(R.string.ok_button_title)) { it.dismiss() }
        }
        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
        dialog.findViewById<TextView>(CoreR.id.textDescription).movementMethod = ScrollingMovementMethod()
        // Dialog takes 90% of the screen width
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        infoDialog = dialog
    }

    /**
     * Confirms the PIN reset. Only the positive button calls startPinReset, which later leads to
     * the startPinResetProcess output.
     */
    private fun showPinResetDialog() {
        val dialog = Dialog(this, CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(getString(R.string.login_pin_reset_title))
            description(getString(R.string.login_pin_reset_info_msg))
            positiveButton(getString(R.string.login_pin_reset_positive_button)) {
                viewModel.input.startPinReset()
                it.dismiss()
            }
            negativeButton(getString(R.string.login_pin_reset_negative_button)) { it.dismiss() }
            negativeButtonColor(DialogButtonTextColor.Secondary)
        }
        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
        dialog.findViewById<TextView>(CoreR.id.textDescription).movementMethod = ScrollingMovementMethod()
        // Dialog takes 90% of the screen width
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        infoDialog = dialog
    }

    /**
     * Writes the reset parameters onto the intent as extras and starts the screen without
     * finishing the lock screen.
     */
    internal fun openInstallationResetScreen(params: LockScreenViewModelContract.InstallationResetReturnParameters) {
        val intent = Intent(this, ResetInstallationActivity::class.java).apply(OpenInstallationResetScreenExtras(params))
        startActivity(intent, null)
    }

    /**
     * Opens home and finishes, so back from home does not return to the PIN entry.
     */
    internal fun startHomeScreen() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent, null)
        finish()
    }

    companion object {
        /**
         * Reads the unlock-only flag and returns false when the extra is missing. Nothing in this
         * class calls it.
         */
        fun getIsUnlockOnly(intent: Intent): Boolean {
            return intent.getBooleanExtra("extra.boolean.unlock_only", false)
        }

        /**
         * Returns null when the extra is absent or is not a string.
         */
        private fun Intent.getPhoneNumber(): String? {
            return getStringExtra("extra.string.phone_number")
        }
    }
}
