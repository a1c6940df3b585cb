/*
 * Collects an email address for the waiting list, or offers Google Sign-In, and moves on to
 * whichever screen the view model picks. The fragment does little on its own. Text changes and
 * clicks go into viewModel.input. Each viewModel.output stream is observed in
 * registerSubscriptions to update the field error, the FAB, the error text, the loading indicator,
 * the dialogs and the navigation. The country is read from the arguments set by newInstance and is
 * passed to the view model in onCreate. The Google button only reports a click. The sign-in intent
 * is launched from the proceed button of the dialog built for showGoogleTosPopup, and its result
 * comes back through onActivityResult to handleGoogleSignInResult.
 */
package de.lanrovo.waitinglist.presentation.email

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.jakewharton.rxbinding4.widget.textChanges

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.ValidationState
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.R as CoreR
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.DialogButtonTextColor
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.negativeButtonColor
import de.lanrovo.coreandroid.extensions.neutralButton
import de.lanrovo.coreandroid.extensions.neutralButtonColor
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.extensions.trimmedText
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager
import de.lanrovo.coreandroid.navigation.RegistrationNavigator
import de.lanrovo.coreandroid.ui.extensions.setErrorState
import de.lanrovo.coreandroid.ui.extensions.setupClearButtonWithAction
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.waitinglist.R
import de.lanrovo.waitinglist.presentation.intro.WaitinglistActivity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_waitinglist_email.*

import timber.log.Timber

/**
 * The layout resource is passed to BaseFragment, and the synthetic view references such as
 * inputEmail and fabSubmit resolve against it, so they are only usable between onViewCreated and
 * onDestroyView.
 */
class WaitinglistEmailFragment : BaseFragment(R.layout.fragment_waitinglist_email) {

    /**
     * The viewModels delegate reads this factory on first access of viewModel, which happens in
     * onCreate, so injection must be done before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Typed as the contract but created as WaitinglistEmailViewModel and scoped to this fragment,
     * so it survives configuration changes while the fragment is retained.
     */
    private val viewModel: WaitinglistEmailViewModelContract by viewModels<WaitinglistEmailViewModel> { viewModelFactory }

    /**
     * Recomputed on every access from the arguments bundle. It throws IllegalStateException if
     * there are no arguments and IllegalArgumentException if the code string is missing, so the
     * fragment must be built through newInstance.
     */
    private val country: Region
        get() {
            val countryString: String? = requireArguments().getString(EXTRA_COUNTRY_CODE)
            return countryString?.let { Region.fromCountryCode(it) }
                    ?: throw IllegalArgumentException("Must pass through a country code")
        }

    /**
     * Assigned in setupGoogleLogin during onViewCreated. While it is still null, the proceed
     * button of the Google dialog launches nothing.
     */
    var googleSignInClient: GoogleSignInClient? = null

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var customerServiceManager: CustomerServiceManager

    @Inject
    lateinit var registrationNavigator: RegistrationNavigator

    /**
     * Uses the runtime class, so a subclass would report its own simple name.
     */
    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set country on view model
        viewModel.input.setCountry(country.rawValue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(app_bar.toolbar)
        inputEmail.setupClearButtonWithAction()

        // assign a listener to the FAB Button
        fabSubmit.state = TRFabButton.FabButtonState.Disabled
        // Trimmed and lowercased with the root locale, the same way as the text-change stream at
        // the end of registerSubscriptions, so the submitted address matches the one last
        // validated.
        fabSubmit.clickListener = {
            viewModel.input.submitEmail(inputEmail.trimmedText().lowercase(Locale.ROOT))
        }

        // setup UI Elements
        setupAgbText()
        setupGoogleLogin()
        setupHeaderDescription(country)
    }

    /**
     * Only RC_SIGN_IN is handled, and resultCode is not checked here. A cancelled or failed
     * sign-in shows up as an ApiException from the task in handleGoogleSignInResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }
    }

    override fun onResume() {
        super.onResume()
        inputEmail.showKeyboard()
    }

    override fun onPause() {
        // The keyboard is hidden and focus cleared before super.onPause, so the keyboard does not
        // stay open over the next activity or dialog.
        inputEmail.hideKeyboard()
        inputEmail.clearFocus()
        super.onPause()
    }

    /**
     * Every output is moved to the main thread because each one touches views. An error is logged
     * with Timber and, under RxJava rules, ends that stream, so later emissions from it are no
     * longer received.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()

        disposables += viewModel.output.emailIsInvalid()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = { inputEmail.setErrorState(it) }
                )

        disposables += viewModel.output.nextButtonEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .toFabButtonState()
                .subscribeBy(
                        onError = Timber::e,
                        onNext = { state -> fabSubmit.state = state }
                )

        disposables += viewModel.output.errorMessageIsVisible()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = { visible -> textErrorMessage.isVisible = visible }
                )

        // Only GenericHint and the two Invalid payloads change the text. Any other state, or
        // Invalid with another payload, leaves the last text in place. Whether the text is shown
        // at all is decided separately by errorMessageIsVisible.
        disposables += viewModel.output.validationState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = { state ->
                            when {
                                state is ValidationState.GenericHint -> {
                                    setErrorText(R.string.generic_input_hint)
                                }
                                state is ValidationState.Invalid -> {
                                    when {
                                        state.data is WaitinglistEmailViewModelContract.ValidationError.InvalidEmail -> {
                                            setErrorText(R.string.onboarding_email_invalid_hint)
                                        }
                                        state.data is WaitinglistEmailViewModelContract.ValidationError.MistypedHost -> {
                                            setErrorText(R.string.onboarding_email_mistyped_hint)
                                        }
                                    }
                                }
                            }
                        }

                )

        disposables += viewModel.output.progressBarIsVisible()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = { visible -> app_bar.setShowingLoading(visible) }
                )

        // Each emission builds a new dialog and hands it to infoDialog, replacing the previous
        // reference.
        disposables += viewModel.output.showErrorDialog()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = { error ->
                            infoDialog = errorDialogCreator.create(error, requireActivity())
                        }
                )

        disposables += viewModel.output.showNextScreen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = { nextScreenType ->
                            when (nextScreenType) {
                                is WaitinglistEmailViewModelContract.NextScreenType.PhoneNumberScreen -> {
                                    // Captured before navigating so that finish applies to the
                                    // activity hosting this fragment. Only that activity is
                                    // finished, and the rest of the back stack stays.
                                    val activity = requireActivity()
                                    registrationNavigator.openRegistrationPhoneNumberScreen(requireActivity())
                                    activity.finish()
                                }

                                is WaitinglistEmailViewModelContract.NextScreenType.PositionScreen -> {
                                    val activity = requireActivity()
                                    val intent = Intent(activity, WaitinglistActivity::class.java)
                                    // The Position start screen clears every activity of this
                                    // task's affinity with finishAffinity, so back cannot return
                                    // to the email step.
                                    intent.putExtra("extra.string.start_screen", WaitinglistActivity.StartScreen.Position.id)
                                    activity.startActivity(intent)
                                    ActivityCompat.finishAffinity(activity)
                                }

                                is WaitinglistEmailViewModelContract.NextScreenType.ConfirmationScreen -> {
                                    val activity = requireActivity()
                                    val intent = Intent(activity, WaitinglistActivity::class.java)
                                    intent.putExtra("extra.string.start_screen", WaitinglistActivity.StartScreen.ConfirmEmail.id)
                                    // The key matches EXTRA_COUNTRY_CODE. The current activity is
                                    // not finished, so back returns to this screen from the
                                    // confirmation step.
                                    intent.putExtra("extra.string.country", country.rawValue)
                                    intent.putExtra("extra.string.email", nextScreenType.email)
                                    activity.startActivity(intent)
                                }
                            }
                        }
                )

        // Fired both by a click on the terms text and by the terms button in the Google dialog,
        // and in both cases it opens the URL from resources.
        disposables += viewModel.output.showAgbs()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = {
                            val activity = requireActivity()
                            activity.openWebsite(getString(R.string.waitinglist_email_tos_url))
                        }
                )

        disposables += viewModel.output.showSocialLoginErrorDialog()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = { _ ->
                            infoDialog = createSocialLoginErrorDialog(requireContext())
                        }
                )
        disposables += viewModel.output.showGoogleTosPopup()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = { _ ->
                            infoDialog = createGoogleTosDialog(requireContext())
                        }
                )

        disposables += inputEmail
                .textChanges()
                .map { text -> text.trimmedText().lowercase(Locale.ROOT) }
                .subscribeBy(
                        onError = Timber::e,
                        onNext = { input -> viewModel.input.validateEmail(input) }
                )
    }

    // region Helpers

    private fun setErrorText(@StringRes stringRes: Int) {
        // Sets only the text of textErrorMessage, never its visibility.
        textErrorMessage.text = getString(stringRes)
    }

    private fun setupAgbText() {
        // The argument string, wrapped by withClick, is inserted into the format string, so only
        // that part is meant to act as a link.
        val agbText = requireContext().getSpannable(R.string.waitinglist_email_tos_format, getString(R.string.waitinglist_email_tos_argument).withClick())
        textAgb.run {
            setText(agbText, TextView.BufferType.SPANNABLE)
            // LinkMovementMethod is required for click spans inside the text to receive touches.
            // The view-level click listener below also reports agbsClicked.
            movementMethod = LinkMovementMethod.getInstance()
            setOnClickListener {
                viewModel.input.agbsClicked()
            }
        }
    }

    private fun setupHeaderDescription(country: Region) {
        // The formatted subheader includes the country name, so it depends on the country property
        // resolving successfully.
        textHeader.description = getString(R.string.waitinglist_email_subheader_format, country.countryName())
    }

    private fun setupGoogleLogin() {
        val signInBuilder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        // Without requestIdToken the signed-in account carries a null idToken, and every sign-in
        // would end in the social login error path.
        signInBuilder.requestIdToken(getString(R.string.googleServerClientId))
        signInBuilder.requestEmail()
        val gso = signInBuilder.build()

        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        buttonGoogleLogin.setOnClickListener {
            viewModel.input.googleLoginClicked()
        }
    }

    /**
     * getResult throws ApiException on a failed or cancelled sign-in. A null account or a missing
     * ID token is treated the same way, and all three cases go to handleSocialLoginError. Only a
     * present token reaches registerWithGoogleToken.
     */
    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)
            val idToken = account?.idToken
            if (idToken != null) {
                viewModel.input.registerWithGoogleToken(idToken)
            } else {
                viewModel.input.handleSocialLoginError()
            }
        } catch (e: ApiException) {
            viewModel.input.handleSocialLoginError()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun createSocialLoginErrorDialog(context: Context): Dialog {
        // Built on the shared base template with no title bar. A touch outside does not close it,
        // so the OK button is the only way to dismiss it apart from back.
        val dialog = Dialog(context, CoreR.style.ThemeOverlay_TR_Dialog)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(CoreR.layout.dialog_base_template)
        dialog.setCanceledOnTouchOutside(false)

        dialog.icon(R.drawable.ic_dialog_cross)
        dialog.headline(context.getString(R.string.waitinglist_social_login_error_title))
        dialog.description(context.getString(R.string.waitinglist_social_login_error_msg))
        dialog.positiveButton(context.getString(R.string.ok_button_title)) { it.dismiss() }

        val displayMetrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // On API 30 and above the width comes from currentWindowMetrics, and on older versions
        // from the default display metrics.
        val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }

        dialog.findViewById<TextView>(CoreR.id.textDescription).apply {
            // Scrolling lets a long description fit inside the dialog rather than stretching it
            // past the screen.
            movementMethod = ScrollingMovementMethod()
        }

        // The width is 90% of the screen, for example 1080 px gives 972 px, while the height wraps
        // the content. If the dialog has no window, the sizing is skipped.
        dialog.window?.setLayout((screenWidth * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    private fun createGoogleTosDialog(context: Context): Dialog {
        val dialog = Dialog(context, CoreR.style.ThemeOverlay_TR_Dialog)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(CoreR.layout.dialog_base_template)
        dialog.setCanceledOnTouchOutside(false)

        dialog.icon(R.drawable.ic_dialog_info)
        dialog.headline(context.getString(R.string.waitinglist_social_login_google_privacy_alert_title
        ))
        dialog.description(context.getString(R.string.waitinglist_social_login_google_privacy_alert_msg
        ))
        dialog.positiveButton(context.getString(R.string.waitinglist_social_login_google_privacy_alert_proceed)) {
            // Starts Google sign-in with RC_SIGN_IN, and the result returns through
            // onActivityResult. The dialog is dismissed in either case.
            googleSignInClient?.let { itGoogle -> startActivityForResult(itGoogle.signInIntent, RC_SIGN_IN) }
            dialog.dismiss()
        }
        dialog.neutralButton(context.getString(R.string.waitinglist_social_login_google_privacy_alert_tos)
        ) { viewModel.input.agbsClicked() }

        dialog.neutralButtonColor(DialogButtonTextColor.Secondary)
        // Abort only dismisses the dialog and reports nothing to the view model.
        dialog.negativeButton(context.getString(R.string.waitinglist_social_login_google_privacy_alert_abort)) {
            dialog.dismiss()
        }
        dialog.negativeButtonColor(DialogButtonTextColor.Secondary)

        val displayMetrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }

        dialog.findViewById<TextView>(CoreR.id.textDescription).apply {
            movementMethod = ScrollingMovementMethod()
        }

        // The sizing matches the social login error dialog: 90% of the screen width with wrapped
        // height.
        dialog.window?.setLayout((screenWidth * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        return dialog
    }
    // endregion

    companion object {
        private const val EXTRA_COUNTRY_CODE = "extra.string.country"
        /**
         * The request code passed to startActivityForResult and matched in onActivityResult.
         */
        private const val RC_SIGN_IN = 23

        /**
         * The only place the country extra is set. A fragment created without it fails in onCreate
         * when country is read.
         */
        fun newInstance(country: String): WaitinglistEmailFragment {
            return WaitinglistEmailFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_COUNTRY_CODE, country)
                }
            }
        }
    }
}
