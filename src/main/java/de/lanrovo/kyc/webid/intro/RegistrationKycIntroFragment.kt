/*
 * Shows the screen that asks for camera and microphone access before starting the KYC flow, and
 * reacts to the view model's output streams. The submit button runs maybeRequestPermissions. Once
 * both permissions are granted, either at once or through onRequestPermissionsResult, the view
 * model's startKycProcess is called. The action id emitted on kycCallAddress then goes to
 * KycNavigator together with KYC_REQUEST_CODE. When that screen returns RESULT_CANCELED,
 * onActivityResult maps the WebIdError extra to a dialog. Every dialog built here ends up in
 * infoDialog, and the link opened from the info text comes from the argument that newInstance
 * stores.
 */
package de.lanrovo.kyc.webid.intro

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.R as CoreR
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem
import de.lanrovo.coreandroid.extensions.PermissionResultListener
import de.lanrovo.coreandroid.extensions.checkAndRequestPermissions
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.handlePermissionsResult
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.openAppSettings
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.navigation.Navigator
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.kyc.webid.KycNavigator
import de.lanrovo.kyc.webid.R
import de.lanrovo.kyc.webid.WebIdError
import de.lanrovo.ui.TRAppBarProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class RegistrationKycIntroFragment :
    BaseFragment(R.layout.fragment_registration_kyc_intro) {

    /**
     * Read by the lazy viewModels delegate below, so it must be set before viewModel is first
     * accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var kycNavigator: KycNavigator

    /**
     * Created lazily as a KycIntroViewModel but used only through the contract's input and output
     * sides.
     */
    private val viewModel: KycIntroViewModelContract by viewModels<KycIntroViewModel> { viewModelFactory }

    /**
     * Adds its own item to the options menu in onCreateOptionsMenu.
     */
    @Inject
    lateinit var customerSupportMenuItem: CustomerSupportMenuItem

    /**
     * Reports this class's simple name, RegistrationKycIntroFragment, as the screen name.
     */
    override val trackingScreenName: String
        get() = RegistrationKycIntroFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is not called, and the customer support item would
        // not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        customerSupportMenuItem.onCreateOptionsMenu(menu, inflater, requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same app bar view is looked up again later to toggle its loading indicator.
        requireView().findViewById<TRAppBarProgress>(R.id.app_bar).also { setSupportToolbar(it.toolbar) }
        setupDescriptionText()
        setupInfoText()
        // Must run after setupInfoText. The textInfo click listener set here replaces the one set
        // there, so a click on textInfo opens the link directly instead of going through the view
        // model.
        registerListeners()
    }

    /**
     * Every stream is observed on the main thread because its handler touches views or builds
     * dialogs. Errors are only logged, and an error ends that stream's subscription. All
     * subscriptions go into disposables.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // Destructures the first component of the emitted value as the action id and launches the
        // next screen with it.
        disposables += viewModel.output.kycCallAddress()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { (actionId) -> showNextScreen(actionId) }
            )

        // A null openTime means no reopening time is available, so the KycUnavailable error dialog
        // is shown. Otherwise the closed-hours dialog puts the time into its message.
        disposables += viewModel.output.showKycWorkingHoursInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    val openTime = it.openTime
                    if (openTime == null) {
                        showKycUnavailable()
                    } else {
                        showKycWorkingHoursDialog(openTime)
                    }
                }
            )

        // getTncLink throws if the fragment was created without newInstance's argument.
        disposables += viewModel.output.showInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    requireActivity().openWebsite(getTncLink(requireArguments()))
                }
            )

        // While loading is true the submit button is disabled, so taps cannot run
        // maybeRequestPermissions again. Emitting false re-enables it.
        disposables += viewModel.output.showLoading()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    requireView().findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(it)
                    requireView().findViewById<Button>(R.id.submitButton).isEnabled = !it
                }
            )

        // Content and buttons of this dialog come from ErrorDialogCreator for the emitted error
        // type.
        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    infoDialog =
                        errorDialogCreator.create(it, requireActivity())
                }
            )

        // The dialog's OK button sends the information's actionId back into startKycProcess.
        disposables += viewModel.output.showInformation()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { kycInformation ->
                    showKycInformationDialog(kycInformation)
                }
            )
    }

    /**
     * Order matters: CAMERA_PERMISSION_POSITION 0 and AUDIO_PERMISSION_POSITION 1 read
     * grantResults in this list's order, so reordering the list would swap the tracking events.
     */
    private val permissionList = listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Handles only the request code used by maybeRequestPermissions. Empty grantResults, as
     * returned when a permission request is interrupted, falls through to super.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == CAMERA_AUDIO_PERMISSION_REQUEST_CODE &&
            grantResults.isNotEmpty()
        ) {
            // Tracks each grant separately. For example, [GRANTED, DENIED] sends only
            // CameraAccessAllowed, and denials are never tracked.
            grantResults.forEachIndexed { index, value ->
                when {
                    index == CAMERA_PERMISSION_POSITION && value == PackageManager.PERMISSION_GRANTED ->
                        trackEventUseCase.invoke(TrackingEvent.CameraAccessAllowed)
                    index == AUDIO_PERMISSION_POSITION && value == PackageManager.PERMISSION_GRANTED ->
                        trackEventUseCase.invoke(TrackingEvent.MicrophoneAccessAllowed)
                }
            }

            // The helper decides which callback runs. A grant starts the process with no action
            // id; the rationale and never-ask-again cases each show a dialog.
            handlePermissionsResult(
                permissionList,
                grantResults,
                object : PermissionResultListener {
                    override fun onShowRationale() {
                        showRationaleForPermissions()
                    }

                    override fun onNeverAskAgain() {
                        onCameraNeverAskAgain()
                    }

                    override fun onPermissionGranted() {
                        // Called without an action id, unlike the OK button of the information
                        // dialog.
                        viewModel.input.startKycProcess()
                    }
                }
            )
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Dialog for permissions that can no longer be requested in-app: the positive button opens the
     * app's settings screen and the negative button only dismisses. Tapping outside does not close
     * it.
     */
    private fun onCameraNeverAskAgain() {
        val dialog = Dialog(requireContext(), CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_info)
            headline(getString(R.string.onboarding_kyc_preflight_alert_permission_title))
            description(getString(R.string.onboarding_kyc_preflight_alert_permission_msg))
            positiveButton(getString(R.string.onboarding_kyc_preflight_alert_permission_positive_button)) {
                requireActivity().openAppSettings()
                it.dismiss()
            }
            negativeButton(getString(R.string.onboarding_kyc_preflight_alert_permission_negative_button)) {
                it.dismiss()
            }
        }

        val displayWidth: Int

        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // API 30 (R) and above read the width from the current window bounds; older versions fall
        // back to the deprecated Display metrics. Both give the width in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayWidth = windowManager.currentWindowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            displayWidth = metrics.widthPixels
        }

        // Lets the description scroll when its text is longer than the view.
        dialog.findViewById<TextView>(CoreR.id.textDescription).also { textView ->
            textView.movementMethod = ScrollingMovementMethod()
        }

        // Width is 90% of the display, truncated. For example, 1080 px gives 972 and 1081 px gives
        // 972.9, truncated to 972. If window is null, the size stays unchanged.
        dialog.window?.setLayout((0.9 * displayWidth).toInt(), LayoutParams.WRAP_CONTENT)

        // Assigning replaces whatever dialog infoDialog held before.
        infoDialog = dialog
    }

    /**
     * Warning dialog for WebIdError.AgentHangUp. Its single OK button only dismisses, and it uses
     * the same template, width rule and scrolling description as the other dialogs here.
     */
    private fun showKycAgentHangUpErrorDialog() {
        val dialog = Dialog(requireContext(), CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(getString(R.string.kyc_agent_hung_up_error_title))
            description(getString(R.string.kyc_agent_hung_up_error_msg))
            positiveButton(getString(R.string.ok_button_title)) {
                it.dismiss()
            }
        }

        // Same display-width lookup as in onCameraNeverAskAgain, repeated locally because each
        // dialog method sizes its own window.
        val displayWidth: Int

        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayWidth = windowManager.currentWindowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            displayWidth = metrics.widthPixels
        }

        dialog.findViewById<TextView>(CoreR.id.textDescription).also { textView ->
            textView.movementMethod = ScrollingMovementMethod()
        }

        dialog.window?.setLayout((0.9 * displayWidth).toInt(), LayoutParams.WRAP_CONTENT)

        infoDialog = dialog
    }

    /**
     * Shown for WebIdError.Generic. It has the same single-button layout as the hang-up dialog;
     * only the texts differ.
     */
    private fun showKycGenericErrorDialog() {
        val dialog = Dialog(requireContext(), CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(getString(R.string.onboarding_kyc_preflight_general_error_title))
            description(getString(R.string.onboarding_kyc_preflight_general_error_msg))
            positiveButton(getString(R.string.ok_button_title)) {
                it.dismiss()
            }
        }

        val displayWidth: Int

        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayWidth = windowManager.currentWindowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            displayWidth = metrics.widthPixels
        }

        dialog.findViewById<TextView>(CoreR.id.textDescription).also { textView ->
            textView.movementMethod = ScrollingMovementMethod()
        }

        dialog.window?.setLayout((0.9 * displayWidth).toInt(), LayoutParams.WRAP_CONTENT)

        infoDialog = dialog
    }

    /**
     * Shown for WebIdError.HoldTheLineTimeoutReached, with its own timeout title and description
     * strings.
     */
    private fun showKycHoldTheLineTimeoutReachedErrorDialog() {
        val dialog = Dialog(requireContext(), CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(getString(R.string.kyc_timeout_error_title))
            description(getString(R.string.kyc_timeout_error_desc))
            positiveButton(getString(R.string.ok_button_title)) {
                it.dismiss()
            }
        }

        val displayWidth: Int

        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayWidth = windowManager.currentWindowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            displayWidth = metrics.widthPixels
        }

        dialog.findViewById<TextView>(CoreR.id.textDescription).also { textView ->
            textView.movementMethod = ScrollingMovementMethod()
        }

        dialog.window?.setLayout((0.9 * displayWidth).toInt(), LayoutParams.WRAP_CONTENT)

        infoDialog = dialog
    }

    /**
     * Title and description come from the view model instead of string resources. Unlike the error
     * dialogs, OK restarts the process with kycInformation.actionId before dismissing.
     */
    private fun showKycInformationDialog(kycInformation: KycIntroViewModelContract.KycInformation) {
        val dialog = Dialog(requireContext(), CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_info)
            headline(kycInformation.title)
            description(kycInformation.description)
            positiveButton(getString(R.string.ok_button_title)) {
                viewModel.input.startKycProcess(kycInformation.actionId)
                it.dismiss()
            }
        }

        val displayWidth: Int

        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayWidth = windowManager.currentWindowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            displayWidth = metrics.widthPixels
        }

        dialog.findViewById<TextView>(CoreR.id.textDescription).also { textView ->
            textView.movementMethod = ScrollingMovementMethod()
        }

        dialog.window?.setLayout((0.9 * displayWidth).toInt(), LayoutParams.WRAP_CONTENT)

        infoDialog = dialog
    }

    /**
     * Used both when the view model reports a null openTime and when the SDK result is
     * WebIdError.Unavailable.
     */
    private fun showKycUnavailable() {
        infoDialog =
            errorDialogCreator.create(ErrorDialogType.KycUnavailable, requireActivity())
    }

    /**
     * openTime is inserted into kyc_closed_alert_msg_format. Reached from the working-hours stream
     * and from WebIdError.CallCenterIsClosed.
     */
    private fun showKycWorkingHoursDialog(openTime: String) {
        val dialog = Dialog(requireContext(), CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_info)
            headline(getString(R.string.kyc_closed_alert_title))
            description(getString(R.string.kyc_closed_alert_msg_format, openTime))
            positiveButton(getString(R.string.ok_button_title)) {
                it.dismiss()
            }
        }

        val displayWidth: Int

        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayWidth = windowManager.currentWindowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            displayWidth = metrics.widthPixels
        }

        dialog.findViewById<TextView>(CoreR.id.textDescription).also { textView ->
            textView.movementMethod = ScrollingMovementMethod()
        }

        dialog.window?.setLayout((0.9 * displayWidth).toInt(), LayoutParams.WRAP_CONTENT)

        infoDialog = dialog
    }

    /**
     * Uses the same texts as the never-ask-again dialog except the positive button, which runs the
     * permission check again instead of opening settings.
     */
    private fun showRationaleForPermissions() {
        val dialog = Dialog(requireContext(), CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_info)
            headline(getString(R.string.onboarding_kyc_preflight_alert_permission_title))
            description(getString(R.string.onboarding_kyc_preflight_alert_permission_msg))
            positiveButton(getString(R.string.onboarding_kyc_preflight_alert_permission_positive_button_deny)) {
                // Runs maybeRequestPermissions before dismissing, so a new grant or denial flows
                // through the same paths as a tap on submit.
                maybeRequestPermissions()
                it.dismiss()
            }
            negativeButton(getString(R.string.onboarding_kyc_preflight_alert_permission_negative_button)) {
                it.dismiss()
            }
        }

        val displayWidth: Int

        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayWidth = windowManager.currentWindowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            displayWidth = metrics.widthPixels
        }

        dialog.findViewById<TextView>(CoreR.id.textDescription).also { textView ->
            textView.movementMethod = ScrollingMovementMethod()
        }

        dialog.window?.setLayout((0.9 * displayWidth).toInt(), LayoutParams.WRAP_CONTENT)

        infoDialog = dialog
    }

    /**
     * Only a cancelled result from the screen launched with KYC_REQUEST_CODE is handled; other
     * codes and results do nothing beyond super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == KYC_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            // Null data or a missing extra gives null, and then no dialog is shown.
            val webIdError = data?.getParcelableExtra<WebIdError>(KYC_ERROR_EXTRA)

            webIdError?.let { idError ->
                when (idError) {
                    WebIdError.Generic -> showKycGenericErrorDialog()
                    WebIdError.AgentHangUp -> showKycAgentHangUpErrorDialog()
                    WebIdError.HoldTheLineTimeoutReached -> showKycHoldTheLineTimeoutReachedErrorDialog()
                    WebIdError.Unavailable -> showKycUnavailable()
                    is WebIdError.CallCenterIsClosed ->
                        showKycWorkingHoursDialog(idError.openTime)
                }
            }
        }
    }

    /**
     * The submit button goes through the permission check rather than calling startKycProcess
     * directly.
     */
    private fun registerListeners() {
        requireView().findViewById<Button>(R.id.submitButton).setOnClickListener {
            maybeRequestPermissions()
        }
        requireView().findViewById<TextView>(R.id.textInfo).setOnClickListener {
            requireActivity().openWebsite(getTncLink(requireArguments()))
        }
    }

    /**
     * Builds the header description with a link part from withClick. A tap on the view opens the
     * URL from the subheader_url string resource.
     */
    private fun setupDescriptionText() {
        val headerText = requireContext().getSpannable(
            R.string.onboarding_kyc_preflight_check_subheader,
            getString(R.string.onboarding_kyc_preflight_check_subheader_link).withClick()
        )
        // The description TextView is looked up inside HeaderDescriptionView; the safe call skips
        // the setup if it is not found.
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader)
            .findViewById<TextView>(R.id.textDescription)
            ?.apply {
                setText(headerText, TextView.BufferType.SPANNABLE)
                // LinkMovementMethod is needed for clickable spans in the text to receive touches.
                movementMethod = LinkMovementMethod.getInstance()
                setOnClickListener {
                    requireActivity().openWebsite(
                        getString(R.string.onboarding_kyc_preflight_check_subheader_url)
                    )
                }
            }
    }

    /**
     * Same spannable-and-link pattern as the header, for the info line. Here a click on the view
     * calls the view model's infoTextClicked.
     */
    private fun setupInfoText() {
        val infoText = requireContext().getSpannable(
            R.string.onboarding_kyc_preflight_webid_agb_info,
            getString(R.string.onboarding_kyc_preflight_webid_agb_link).withClick()
        )
        requireView().findViewById<TextView>(R.id.textInfo).apply {
            setText(infoText, TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
            setOnClickListener {
                viewModel.input.infoTextClicked()
            }
        }

        requireView().findViewById<TextView>(R.id.textInfo).setOnClickListener {
            viewModel.input.infoTextClicked()
        }
    }

    /**
     * The request code passed here is the one onActivityResult checks before reading the error
     * extra.
     */
    private fun showNextScreen(actionId: String) {
        kycNavigator.toKycSdk(this, KYC_REQUEST_CODE, actionId)
    }

    /**
     * The trailing lambda starts the process with no action id. The request code is the one
     * onRequestPermissionsResult matches.
     */
    private fun maybeRequestPermissions() {
        checkAndRequestPermissions(
            permissionList,
            CAMERA_AUDIO_PERMISSION_REQUEST_CODE
        ) {
            viewModel.input.startKycProcess()
        }
    }

    /**
     * Each constant must stay in step with both its writer and its reader: TNC_LINK_EXTRA between
     * newInstance and getTncLink, and the request codes between the requests and their result
     * callbacks.
     */
    companion object {
        private const val TNC_LINK_EXTRA = "extra.string.webidintro.tnc_link"

        private const val CAMERA_AUDIO_PERMISSION_REQUEST_CODE = 23

        private const val KYC_REQUEST_CODE = 444
        /**
         * Key under which the returned Intent carries the WebIdError read in onActivityResult.
         */
        private const val KYC_ERROR_EXTRA = "de.lanrovo.kyc.webIdError"

        /**
         * Indexes into grantResults that match the order of permissionList.
         */
        private const val CAMERA_PERMISSION_POSITION = 0
        private const val AUDIO_PERMISSION_POSITION = 1

        /**
         * Stores the link in the arguments. A fragment created any other way throws as soon as a
         * link click or showInfo needs the link.
         */
        fun newInstance(tncLink: String): RegistrationKycIntroFragment {
            return RegistrationKycIntroFragment().apply {
                arguments = Bundle().apply {
                    putString(TNC_LINK_EXTRA, tncLink)
                }
            }
        }

        /**
         * Throws IllegalArgumentException when the argument is absent or null. requireArguments
         * already throws when there are no arguments at all.
         */
        private fun getTncLink(args: Bundle) = args.getString(TNC_LINK_EXTRA) ?: throw IllegalArgumentException(
            "Tnc link is missing"
        )
    }
}
