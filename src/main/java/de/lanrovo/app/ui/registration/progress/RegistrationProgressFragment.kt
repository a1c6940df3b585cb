/*
 * Shows one registration checkpoint screen: it reads the ProgressState passed in its arguments,
 * fills in the header and button texts for that state, and ticks off progress rows by comparing
 * state ids. Button clicks only call the view model's input. The view model's output then drives
 * the loading bar, error dialogs, the next screen and reminder scheduling. The continue-later path
 * builds a dialog with two reminder choices, and the scheduleReminder output is handed to the push
 * notification manager. The reminder overlay and error dialogs are both stored in infoDialog, so
 * onPause can dismiss whichever was set last.
 */
package de.lanrovo.app.ui.registration.progress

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
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import de.lanrovo.app.R
import de.lanrovo.app.core.managers.PushNotificationManager
import de.lanrovo.app.ui.registration.experience.RegistrationExperienceFragment
import de.lanrovo.app.ui.registration.realname.RegistrationRealNameFragment
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.DialogButtonTextColor
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.negativeButtonColor
import de.lanrovo.coreandroid.extensions.neutralButton
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.showToast
import de.lanrovo.coreandroid.navigation.KycFourthlineNavigator
import de.lanrovo.coreandroid.navigation.KycWebIdNavigator
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.registration.progress.RegistrationProgressViewModel
import de.lanrovo.presentation.viewmodels.registration.progress.RegistrationProgressViewModelContract
import de.lanrovo.presentation.viewmodels.registration.progress.RegistrationProgressViewModelContract.NextScreen
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import timber.log.Timber
import javax.inject.Inject

class RegistrationProgressFragment : BaseFragment(R.layout.fragment_registration_progress) {

    companion object {
        /**
         * Bundle key that newInstance writes and progressState reads, so the two must keep using
         * this same constant.
         */
        private const val EXTRA_PROGRESS_STATE = "extra.int.progress_state"

        fun newInstance(state: RegistrationProgressViewModelContract.ProgressState) =
            RegistrationProgressFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        EXTRA_PROGRESS_STATE, state
                    )
                }
            }

        /**
         * requireNotNull throws IllegalArgumentException with "no progress state passed" when the
         * key is absent or holds null. That happens, for example, if the fragment is built with
         * its plain constructor instead of newInstance.
         */
        fun progressState(bundle: Bundle): RegistrationProgressViewModelContract.ProgressState =
            requireNotNull(bundle.getParcelable<RegistrationProgressViewModelContract.ProgressState>(EXTRA_PROGRESS_STATE)) { "no progress state passed" }
    }

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var kycFourthlineNavigator: KycFourthlineNavigator

    @Inject
    lateinit var kycWebIdNavigator: KycWebIdNavigator

    /**
     * Read only through the viewModels delegate below, so it must be injected before viewModel is
     * first touched.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Builds the continue-later dialog on the shared base template and stores it in infoDialog.
     */
    private fun showInfoOverlay() {
        val dialog = Dialog(requireContext(), de.lanrovo.coreandroid.R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(de.lanrovo.coreandroid.R.layout.dialog_base_template)
            // Tapping outside does not close it, so the user has to pick one of the three buttons.
            setCanceledOnTouchOutside(false)
        }

        dialog.run {
            icon(R.drawable.ic_dialog_info)
            headline(getString(R.string.onboarding_reminder_alert_title))
            description(getString(R.string.onboarding_reminder_alert_message))

            // The "tonight" choice asks the view model for a reminder today, closes the dialog and
            // confirms with a toast.
            positiveButton(getString(R.string.onboarding_reminder_alert_act_tonight)) {
                viewModel.input.scheduleReminderForToday()
                it.dismiss()
                showOnboardingReminderConfirmationToast()
            }

            // The Sunday choice follows the same steps as the tonight button, but schedules the
            // reminder for Sunday.
            neutralButton(getString(R.string.onboarding_reminder_alert_act_sunday)) {
                viewModel.input.scheduleReminderForSunday()
                it.dismiss()
                showOnboardingReminderConfirmationToast()
            }

            // The "none" choice only closes the dialog; no reminder is requested and no toast is
            // shown.
            negativeButton(getString(R.string.onboarding_reminder_alert_act_none)) {
                it.dismiss()
            }
            negativeButtonColor(DialogButtonTextColor.Secondary)

            val metrics = DisplayMetrics()
            // Screen width in pixels, used below to size the dialog.
            val screenWidth = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .run {
                    // API 30 and later read the bounds of the current window; older versions fill
                    // metrics from the default display. metrics is only used in that older branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        currentWindowMetrics.bounds.width()
                    } else {
                        defaultDisplay.getMetrics(metrics)
                        metrics.widthPixels
                    }
                }

            // make long descriptions scrollable
            val textDescription = findViewById<TextView>(de.lanrovo.coreandroid.R.id.textDescription)
            // Without a movement method, a description longer than the dialog would be cut off
            // instead of scrolling.
            textDescription.movementMethod = ScrollingMovementMethod()

            // dialog takes 90% of the screen width
            window?.setLayout((screenWidth * .9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Kept so that onPause can dismiss it. A later error dialog replaces this reference.
        infoDialog = dialog
    }

    /**
     * Created by the injected factory and exposed only through the contract's input and output.
     */
    private val viewModel: RegistrationProgressViewModelContract by viewModels<RegistrationProgressViewModel> { viewModelFactory }

    /**
     * lazy, so the view model is first read when trackingScreenName is first asked for, not at
     * construction.
     */
    override val trackingScreenName: String by lazy {
        viewModel.output.getTrackingName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar shows no title and no up or home button, so there is no back arrow on this
        // screen.
        setSupportToolbar(view.findViewById<MaterialToolbar>(R.id.registrationProgressToolbar)) {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(false)
            it.setHomeButtonEnabled(false)
        }

        // The state comes only from the arguments. setHeader, setProgressState and
        // registerListeners all call requireView, which is why they run here, after the view
        // exists.
        val currentProgressState = progressState(requireArguments())
        setHeader(currentProgressState)
        setProgressState(currentProgressState)
        registerListeners()
    }

    override fun onPause() {
        // The safe call makes this a no-op when no dialog was ever stored, so a dialog does not
        // outlive the paused fragment.
        infoDialog?.dismiss()
        super.onPause()
    }

    override fun registerSubscriptions() {
        viewModel.output.run {
            // While work is in progress, the bar is shown and Next is disabled, so it cannot be
            // clicked again until inProgress turns false.
            observe(inProgress) { isInProgress ->
                requireView().findViewById<MaterialProgressBar>(R.id.progressbar)
                    .visibility = if (isInProgress) View.VISIBLE else View.GONE

                requireView().findViewById<Button>(R.id.buttonProgressNext)
                    .isEnabled = !isInProgress
            }

            // The error dialog replaces infoDialog, so onPause dismisses this one rather than any
            // earlier overlay.
            consume(showError) { infoDialog = errorDialogCreator.create(it, requireActivity()) }

            consume(showNextScreen) { whichScreen ->
                when (whichScreen) {
                    // Account and Kyc checkpoints are shown in the parent's R.id.frameFragment. Only
                    // CheckpointPersonal leaves for an external identification flow.
                    NextScreen.CheckpointAccount -> {
                        parentFragmentManager.showFragment(R.id.frameFragment, RegistrationRealNameFragment.newInstance())
                    }
                    is NextScreen.CheckpointPersonal -> {
                        // The link is resolved to a plain string against this fragment's resources
                        // before it is checked.
                        val tncLink = whichScreen.tncLink.resolve(resources)
                        // The blank check comes first, so neither identification flow starts
                        // without a T&C link. A blank link is logged with the KYC type and shown
                        // as a ServerError dialog.
                        when {
                            tncLink.isBlank() -> {
                                Timber.e("T&C link is missing for ${whichScreen.kycType}")
                                val errorDialogType = ErrorDialogType.ServerError
                                infoDialog = errorDialogCreator.create(errorDialogType, requireActivity())
                            }
                            whichScreen.kycType == NextScreen.CheckpointPersonal.KycType.WEB_ID -> {
                                // WEB_ID opens its intro screen with the resolved link.
                                kycWebIdNavigator.openIntro(requireActivity(), tncLink)
                            }
                            // FOURTHLINE also receives verificationInProcess along with the link.
                            // Any other KYC type falls through to the empty else branch.
                            whichScreen.kycType == NextScreen.CheckpointPersonal.KycType.FOURTHLINE -> {
                                kycFourthlineNavigator.start(
                                    requireActivity(),
                                    tncLink,
                                    whichScreen.verificationInProcess
                                )
                            }
                            else -> { /* do nothing */ }
                        }
                    }
                    // The KYC checkpoint continues with the experience screen in the parent's
                    // frame, like the account checkpoint does with the real-name screen.
                    NextScreen.CheckpointKyc -> {
                        parentFragmentManager.showFragment(R.id.frameFragment, RegistrationExperienceFragment.newInstance())
                    }
                }
            }

            // Each emission builds a fresh overlay and overwrites infoDialog; the emitted value
            // itself is ignored.
            observe(continueLaterInfo) {
                showInfoOverlay()
            }

            // The emitted value is passed unchanged to the push notification manager.
            observe(scheduleReminder) {
                pushNotificationManager.scheduleOnboardingReminderNotification(it)
            }
        }
    }

    /**
     * Neither click does any work here; results come back through the outputs observed in
     * registerSubscriptions.
     */
    private fun registerListeners() {
        requireView().run {
            findViewById<Button>(R.id.menuRegistrationContinueLater).setOnClickListener {
                viewModel.input.continueLaterClicked()
            }

            findViewById<Button>(R.id.buttonProgressNext).setOnClickListener {
                viewModel.input.showNextScreenClicked()
            }
        }
    }

    /**
     * Shared confirmation toast for both reminder choices in the info overlay.
     */
    private fun showOnboardingReminderConfirmationToast() =
        requireActivity().showToast(getString(R.string.onboarding_reminder_confirmation_notification))

    /**
     * Each of the three states sets the same four texts: headline, description, continue-later
     * label and Next label. Only the string resources differ between them.
     */
    private fun setHeader(state: RegistrationProgressViewModelContract.ProgressState) {
        requireView().run {
            when (state) {
                RegistrationProgressViewModelContract.ProgressState.CheckpointAccount -> {
                    findViewById<HeaderDescriptionView>(R.id.textHeader).run {
                        headline = getString(R.string.onboarding_checkpoint_account_header)
                        description = getString(R.string.onboarding_checkpoint_account_subheader)
                    }
                    findViewById<Button>(R.id.menuRegistrationContinueLater)
                        .text = getString(R.string.onboarding_checkpoint_account_reminder)
                    findViewById<Button>(R.id.buttonProgressNext)
                        .text = getString(R.string.onboarding_checkpoint_account_next_button)
                }
                RegistrationProgressViewModelContract.ProgressState.CheckpointPersonal -> {
                    findViewById<HeaderDescriptionView>(R.id.textHeader).run {
                        headline = getString(R.string.onboarding_checkpoint_personal_header)
                        description = getString(R.string.onboarding_checkpoint_personal_subheader)
                    }
                    findViewById<Button>(R.id.menuRegistrationContinueLater)
                        .text = getString(R.string.onboarding_checkpoint_personal_reminder)
                    findViewById<Button>(R.id.buttonProgressNext)
                        .text = getString(R.string.onboarding_checkpoint_personal_next_button)
                }
                RegistrationProgressViewModelContract.ProgressState.CheckpointKyc -> {
                    findViewById<HeaderDescriptionView>(R.id.textHeader).run {
                        headline = getString(R.string.onboarding_checkpoint_ident_header)
                        description = getString(R.string.onboarding_checkpoint_ident_subheader)
                    }
                    findViewById<Button>(R.id.menuRegistrationContinueLater)
                        .text = getString(R.string.onboarding_checkpoint_ident_reminder)
                    findViewById<Button>(R.id.buttonProgressNext)
                        .text = getString(R.string.onboarding_checkpoint_ident_next_button)
                }
            }
        }
    }

    /**
     * Rows are ticked by comparing ids with >=. For example, with ids ordered Account < Personal <
     * Kyc, state CheckpointPersonal ticks firstStep and secondStep but leaves thirdStep
     * unfinished.
     */
    private fun setProgressState(state: RegistrationProgressViewModelContract.ProgressState) {
        val stateId = state.id

        requireView().run {
            findViewById<RegistrationProgressRow>(R.id.firstStep).successfullyFinished =
                stateId >= RegistrationProgressViewModelContract.ProgressState.CheckpointAccount.id
            findViewById<RegistrationProgressRow>(R.id.secondStep).successfullyFinished =
                stateId >= RegistrationProgressViewModelContract.ProgressState.CheckpointPersonal.id
            findViewById<RegistrationProgressRow>(R.id.thirdStep).successfullyFinished =
                stateId >= RegistrationProgressViewModelContract.ProgressState.CheckpointKyc.id
        }
    }
}
