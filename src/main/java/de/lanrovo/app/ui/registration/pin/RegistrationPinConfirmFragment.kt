/*
 * Runs the registration step where the user repeats their PIN, then optionally turns on biometric
 * unlock before moving on. The registration id and first PIN arrive as fragment arguments, and
 * setParameters hands them to the view model. When the view model signals the next screen, a
 * biometrics offer dialog appears if biometrics are enrolled. Authenticator results come back
 * through handleResult, which was registered in onViewCreated. Every exit path (success toast,
 * cancel, system error, no biometrics) ends in startRegistrationFlow.
 */
package de.lanrovo.app.ui.registration.pin

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.RegistrationActivity
import de.lanrovo.app.ui.shared.UIConfirmationDelay
import de.lanrovo.app.ui.shared.pin.BasePinFragment
import de.lanrovo.coreandroid.R as CoreR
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
import de.lanrovo.coreandroid.extensions.showToast
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract
import de.lanrovo.presentation.viewmodels.pin.pinconfirm.RegistrationPinConfirmViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class RegistrationPinConfirmFragment : BasePinFragment() {

    companion object {
        /**
         * The argument keys written here must match the ones setParameters reads back, or the view
         * model receives empty strings.
         */
        fun newInstance(
            registrationId: String,
            pin: String
        ): RegistrationPinConfirmFragment {
            val bundle = Bundle().apply {
                putString("extra.string.registration_id", registrationId)
                putString("extra.string.pin", pin)
            }

            return RegistrationPinConfirmFragment().apply {
                arguments = bundle
            }
        }
    }

    override val trackingScreenName = "registration_repeat_pin"

    /**
     * The view model is scoped to this fragment and built by viewModelFactory, but is used only
     * through PinViewModelContract's input and output.
     */
    override val viewModel: PinViewModelContract by viewModels<RegistrationPinConfirmViewModel> { viewModelFactory }

    @Inject
    lateinit var biometricAuthenticator: BiometricAuthenticator

    @Inject
    lateinit var biometricsHelper: BiometricsHelper

    /**
     * Builds the biometrics offer dialog and returns it without showing it; the caller stores it
     * in infoDialog.
     */
    private fun showBiometricsDialog(activity: Activity): Dialog {
        val dialog = Dialog(activity, CoreR.style.ThemeOverlay_TR_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(CoreR.layout.dialog_base_template)
        // Touching outside does not dismiss the dialog, so the user must pick one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.icon(R.drawable.ic_dialog_info)

        val headline: String = activity.getString(R.string.biometrics_ask_for_biometrics_alert_title)
        dialog.headline(headline)

        val description: String = activity.getString(R.string.biometrics_ask_for_biometrics_alert_msg)
        dialog.description(description)

        val positiveBtnText: String = activity.getString(R.string.biometrics_ask_for_biometrics_alert_positive_button)
        dialog.positiveButton(positiveBtnText) { customDialog ->
            customDialog.dismiss()
            // The outcome is delivered later to handleResult, through the callback registered with
            // init in onViewCreated.
            biometricAuthenticator.authenticate(activity.resources)
        }

        val negativeBtnText: String = activity.getString(R.string.cancel_button_title)
        dialog.negativeButton(negativeBtnText) { customDialog ->
            startRegistrationFlow()
            customDialog.dismiss()
        }
        dialog.negativeButtonColor(DialogButtonTextColor.Secondary)

        val displayMetrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // On API 30 and above the width comes from the current window bounds; older versions fall
        // back to the deprecated display metrics.
        val width: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            width = windowManager.currentWindowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
        }


        val textView: TextView = dialog.findViewById(CoreR.id.textDescription)
        // Makes a long description scrollable inside the fixed-size dialog.
        textView.movementMethod = ScrollingMovementMethod()

        // The dialog takes 90% of the window width, e.g. 1080 px gives (0.9 * 1080).toInt() = 972
        // px, and its height wraps the content.
        dialog.window?.setLayout((0.9 * width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader).headline = getString(R.string.onboarding_confirm_pin_header)
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader).description = getString(R.string.onboarding_confirm_pin_subheader)

        // Setup the biometric authenticator
        biometricAuthenticator.init(this, ::handleResult)
    }

    private fun handleResult(result: BiometricAuthenticationResult) {
        // Only Success and UnrecoverableError are acted on; any other result is ignored, so the
        // user stays on this screen.
        if (result == BiometricAuthenticationResult.Success) {
            viewModel.input.biometricSuccess()
        } else if (result is BiometricAuthenticationResult.UnrecoverableError){
            handleBiometricError(result)
        }
    }

    private fun handleBiometricError(result: BiometricAuthenticationResult.UnrecoverableError) {
        // UserCancel continues without biometrics. System shows an error dialog whose OK button
        // continues. Any other error type does nothing.
        when (result.errorType) {
            ErrorType.UserCancel ->{
                startRegistrationFlow()
            }

            ErrorType.System ->{
                val dialog = requireContext().createBiometricAuthenticationErrorDialog(result.message)
                dialog.positiveButton(getString(R.string.ok_button_title)) {
                    startRegistrationFlow()
                }
                infoDialog = dialog
            }

            else -> Unit
        }
    }

    override fun setParameters() {
        // Missing arguments become empty strings instead of null.
        val pin = arguments?.getString("extra.string.pin") ?: ""
        val parameters =
            PinViewModelContract.PinViewModelParameters.RegistrationPinConfirmParameters(
                pin,
                arguments?.getString("extra.string.registration_id") ?: ""
            )
        viewModel.input.setParameters(parameters)
    }

    override fun onPause() {
        super.onPause()
        // Cancels any running biometric prompt when the fragment stops being in the foreground.
        biometricAuthenticator.cancel()
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // Results are moved to the main thread because the handler shows dialogs and starts
        // activities; errors are only logged, and the user is left on this screen.
        disposables += viewModel.output.showNextScreen().observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = Timber::e,
            onNext = {
                if (biometricsHelper.isBiometricsEnrolled()) {
                    infoDialog = showBiometricsDialog(requireActivity())
                } else {
                    startRegistrationFlow()
                }
            }
        )
        // Emissions pass through UIConfirmationDelay before the toast is shown and registration
        // continues.
        disposables += viewModel.output.showBiometricSuccessInfo()
            .compose(UIConfirmationDelay())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    val toastText = getString(R.string.settings_security_biometrics_enabled_fmt, getString(R.string.settings_security_biometrics_method_biometrics))
                    requireActivity().showToast(toastText)

                    startRegistrationFlow()
                }
            )
    }

    private fun startRegistrationFlow() {
        // Restarts RegistrationActivity at the CheckpointAccount screen. finishAffinity then
        // closes the current activity together with those below it in the task that share its
        // affinity, so back navigation cannot return to PIN entry.
        RegistrationActivity.start(requireActivity(), RegistrationActivity.StartScreen.CheckpointAccount)
        requireActivity().finishAffinity()
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
