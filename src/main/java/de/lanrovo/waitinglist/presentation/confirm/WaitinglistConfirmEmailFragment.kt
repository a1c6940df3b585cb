/*
 * Screen where the user confirms the email address they gave for the waiting list. Email and
 * country arrive as fragment arguments set by newInstance; onCreate passes them to the view model,
 * and onViewCreated shows the email in the subtitle. The resend and submit buttons only call the
 * view model's input. The view model's output streams, subscribed in registerSubscriptions, then
 * drive a toast, the app bar progress indicator, error and warning dialogs, and the jump to the
 * waiting list activity.
 */
package de.lanrovo.waitinglist.presentation.confirm

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showToast
import de.lanrovo.ui.TRAppBarProgress
import de.lanrovo.waitinglist.R
import de.lanrovo.waitinglist.presentation.intro.WaitinglistActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.plusAssign
import timber.log.Timber
import javax.inject.Inject

class WaitinglistConfirmEmailFragment : BaseFragment(R.layout.fragment_waitinglist_confirm_email) {

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is built through the injected factory but typed as the contract, so the
     * fragment only reaches it through input and output.
     */
    private val viewModel: WaitinglistConfirmEmailViewModelContract by viewModels<WaitinglistConfirmEmailViewModel> {
        viewModelFactory
    }

    override val trackingScreenName: String
        get() = WaitinglistConfirmEmailFragment::class.java.simpleName

    companion object {
        /**
         * These keys are used both by newInstance when writing the arguments and by the getters
         * when reading them back, so they must stay identical.
         */
        private const val EMAIL_EXTRA = "extra.string.email"
        private const val COUNTRY_EXTRA = "extra.string.country"

        fun newInstance(email: String, country: String) = WaitinglistConfirmEmailFragment().apply {
            arguments = Bundle().apply {
                putString(EMAIL_EXTRA, email)
                putString(COUNTRY_EXTRA, country)
            }
        }
    }

    /**
     * Builds a warning dialog saying the email is not yet verified, whose OK button dismisses it,
     * and stores it in infoDialog; it is rebuilt on every not-validated event.
     */
    private fun createEmailVerifyInfoDialog() {
        val infoDialog = Dialog(
            requireContext(),
            de.lanrovo.coreandroid.R.style.ThemeOverlay_TR_Dialog
        )
        infoDialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(de.lanrovo.coreandroid.R.layout.dialog_base_template)
            // The user has to press OK, because touching outside the dialog does not close it.
            setCanceledOnTouchOutside(false)

            icon(R.drawable.ic_dialog_warning)
            headline(getString(R.string.waitinglist_email_verify_info_title))
            description(getString(R.string.waitinglist_email_verify_info_msg))
            positiveButton(getString(R.string.ok_button_title)) { dialog ->
                dialog.dismiss()
            }
        }

        val width: Int

        val displayMetrics = DisplayMetrics()

        val windowManager = infoDialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // On API 30 and above the width comes from the current window bounds; older versions fall
        // back to the default display metrics. Both give pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val display = windowManager.currentWindowMetrics
            width = display.bounds.width()

        } else {

            windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels

        }

        // Makes the description scrollable so a long message stays readable inside the
        // wrap-content height.
        val textView =
            infoDialog.findViewById<TextView>(de.lanrovo.coreandroid.R.id.textDescription)
        textView.apply {
            movementMethod = ScrollingMovementMethod()
        }

        // Dialog takes 90% of the screen width
        infoDialog.window?.apply {
            // With a width of 1080 px, for example, the dialog is set to 972 px wide.
            setLayout((width * 0.9).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        this.infoDialog = infoDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before the view and its buttons exist, so the view model holds
        // email and country before any click can reach it.
        viewModel.input.apply {
            setEmail(getEmailFromBundle())
            setCountry(getCountryFromBundle())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TRAppBarProgress>(R.id.app_bar).apply {
            this@WaitinglistConfirmEmailFragment.setSupportToolbar(toolbar)
        }

        // Missing arguments give an empty string, so the subtitle is still formatted without a
        // crash.
        val email = getEmailFromBundle()

        requireView().findViewById<TextView>(R.id.textSubTitle).apply {
            text = getString(R.string.waitinglist_email_block_subtitle_format, email)
        }

        requireView().findViewById<Button>(R.id.buttonResend).apply {
            setOnClickListener {
                viewModel.input.resendEmailClicked()
            }
        }

        requireView().findViewById<Button>(R.id.buttonSubmit).apply {
            setOnClickListener {
                viewModel.input.validateConfirmationState()
            }
        }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Every stream is observed on the main thread because the handlers touch views and the
        // activity; each subscription is added to disposables.
        disposables += viewModel.output.showEmailResendInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    requireActivity().showToast(getString(R.string.waitinglist_email_block_resend_info_msg))
                },
                onError = { Timber.e(it) }
            )

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { isVisible ->
                    requireView().findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(isVisible)
                },
                onError = { Timber.e(it) }
            )

        // The created error dialog replaces whatever infoDialog currently holds, including an open
        // verify warning.
        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { errorDialogType ->
                    val errorDialog = errorDialogCreator.create(errorDialogType, requireActivity())
                    infoDialog = errorDialog
                },
                onError = { Timber.e(it) }
            )

        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    requireContext().apply {
                        // Opens the waiting list activity on its Position start screen.
                        // finishAffinity then closes this activity and those beneath it in the
                        // task with the same affinity, so back does not return here.
                        startActivity(Intent(this, WaitinglistActivity::class.java).putExtra("extra.string.start_screen", WaitinglistActivity.StartScreen.Position.id), null)
                    }
                    ActivityCompat.finishAffinity(requireActivity())
                },
                onError = { Timber.e(it) }
            )

        disposables += viewModel.output.showNotValidatedInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    createEmailVerifyInfoDialog()
                },
                onError = { Timber.e(it) }
            )
    }

    /**
     * A null arguments bundle or an absent key both give an empty string instead of null;
     * getCountryFromBundle below follows the same rule.
     */
    private fun getEmailFromBundle(): String {
        return arguments?.getString(EMAIL_EXTRA) ?: ""
    }

    private fun getCountryFromBundle(): String {
        return arguments?.getString(COUNTRY_EXTRA) ?: ""
    }
}
