/*
 * Drives a shared screen for entering a PUK code by passing the fragment's arguments and the typed
 * code to the view model's input side, then reacting to its output streams. Lifecycle methods
 * split the work: onCreate copies arguments, onViewCreated wires the toolbar and listeners,
 * onStart and onStop start and cancel requests, and onResume and onPause manage the keyboard and
 * field text. registerSubscriptions maps each output to a UI reaction: the loading bar, error or
 * info dialogs, the code field's state, or navigation to another activity or fragment. Subclasses
 * only supply the view model.
 */
package de.lanrovo.app.ui.shared.puk

import android.app.Activity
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
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.textChanges
import de.lanrovo.app.R
import de.lanrovo.app.ui.reset.mobilenumber.ResetMobileNumberPhoneNumberFragment
import de.lanrovo.app.ui.reset.pin.ResetPinActivity
import de.lanrovo.app.ui.settings.mobilenumber.ChangeMobileNumberPhoneNumberFragment
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.R as CoreR
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.DialogButtonTextColor
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.negativeButtonColor
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.extensions.supportActionBar
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator
import de.lanrovo.coreandroid.ui.PinEntryEditText
import de.lanrovo.presentation.viewmodels.puk.PukViewModelContract
import de.lanrovo.ui.TRAppBarProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

abstract class BasePukFragment : BaseFragment(R.layout.fragment_registration_puk) {

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var customerSupportNavigator: CustomerSupportNavigator

    /**
     * Must already return a usable instance when onCreate runs, because the arguments are written
     * into its input there.
     */
    abstract val viewModel: PukViewModelContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key becomes an empty string through orEmpty, so these input fields
        // never receive null.
        viewModel.input.processId = arguments?.getString("extra.string.process_id").orEmpty()
        viewModel.input.installationProcessId = arguments?.getString("extra.string.installation_process_id").orEmpty()
        viewModel.input.phoneNumber = arguments?.getString("extra.string.phone_number").orEmpty()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(requireView().findViewById<TRAppBarProgress>(R.id.app_bar).toolbar)
        // Runs after the toolbar is set so the error listener and resend button are attached to
        // the freshly inflated view.
        registerListeners()
    }

    override fun onStart() {
        super.onStart()
        // Requests start on every onStart and are cancelled in the matching onStop, so they only
        // run while the fragment is visible.
        viewModel.input.makeRequests()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<PinEntryEditText>(R.id.pinCodeView).showKeyboard()
    }

    override fun onPause() {
        // Clearing the field on pause drops a half-typed code when the user leaves; if the
        // textChanges subscription is still active, this also pushes an empty code to the view
        // model.
        requireView().findViewById<PinEntryEditText>(R.id.pinCodeView).run {
            hideKeyboard()
            clearFocus()
            setText("", TextView.BufferType.EDITABLE)
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        viewModel.input.cancelRequests()
    }

    override fun registerSubscriptions() {
        // RxBinding's textChanges emits the current text on subscribe and then every edit,
        // including programmatic ones, so the view model's code always mirrors the field.
        disposables += requireView().findViewById<PinEntryEditText>(R.id.pinCodeView)
            .textChanges()
            .subscribeBy(
                onNext = { viewModel.input.setPinCode(it.toString()) },
                onError = { Timber.e(it) }
            )
        // Only a true value swaps the up indicator to the close icon; false leaves whatever
        // indicator is already set.
        disposables += viewModel.output.showProcessCancelToolbarIcon()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (it) {
                        supportActionBar()?.setHomeAsUpIndicator(R.drawable.ic_actionbar_close)
                    }
                }, onError = { Timber.e(it) }
            )
        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { requireView().findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(it) },
                onError = { Timber.e(it) }
            )
        // Each new error replaces the infoDialog reference with a freshly created dialog.
        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { infoDialog = errorDialogCreator.create(it, requireActivity()) },
                onError = { Timber.e(it) }
            )
        disposables += viewModel.output.showPinScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { showPinScreen(it) },
                onError = { Timber.e(it) }
            )
        disposables += viewModel.output.showResetMobileNumberScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { showResetMobileNumberScreen(it) },
                onError = { Timber.e(it) }
            )
        disposables += viewModel.output.showChangeMobileNumberScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { showChangeMobileNumberScreen(it) },
                onError = { Timber.e(it) }
            )
        disposables += viewModel.output.showChangeReferenceAccountScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { showChangeReferenceAccountScreen() },
                onError = { Timber.e(it) }
            )
        // This output opens the KYC relaunch info dialog rather than navigating to another screen.
        disposables += viewModel.output.showPukResetScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { infoDialog = createKycRelaunchInfoDialog(requireActivity()) },
                onError = { Timber.e(it) }
            )

        // InProgress is matched by equality while Success and Failure are matched by type; any
        // other state leaves the field unchanged.
        disposables += viewModel.output.submitCodeState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { state: LoadingEvent ->
                    if (state == LoadingEvent.InProgress) {
                        requireView().findViewById<PinEntryEditText>(R.id.pinCodeView).setNormalState()
                    } else if (state is LoadingEvent.Success) {
                        requireView().findViewById<PinEntryEditText>(R.id.pinCodeView).setSuccessState()
                    } else if (state is LoadingEvent.Failure) {
                        requireView().findViewById<PinEntryEditText>(R.id.pinCodeView).setErrorState()
                    }
                },
                onError = { Timber.e(it) }
            )
    }

    private fun createKycRelaunchInfoDialog(activity: Activity): Dialog {
        // Builds the dialog by hand from the shared base template, styling it with the core dialog
        // theme.
        return Dialog(activity, CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            // Touching outside does not dismiss it, so one of the two buttons must be used, though
            // the back key can still cancel it.
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(activity.getString(R.string.kyc_relaunch_info_title))
            description(activity.getString(R.string.kyc_relaunch_info_msg))
            positiveButton(activity.getString(R.string.kyc_relaunch_info_positive_button)) {
                // Opens customer support before dismissing, so the dialog closes only after
                // navigation has been requested.
                customerSupportNavigator.open(requireActivity())
                it.dismiss()
            }
            negativeButton(activity.getString(R.string.kyc_relaunch_info_negative_button)) {
                it.dismiss()
            }
            negativeButtonColor(DialogButtonTextColor.Secondary)

            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // API 30 and newer read the width from the current window bounds, older versions from
            // the default display metrics; a width of 1080 px gives (1080 * 0.9).toInt() = 972 px
            // for the dialog.
            val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }

            val tvDescription = findViewById<TextView>(CoreR.id.textDescription)
            // Lets a long description scroll inside its text view instead of pushing the buttons
            // off the dialog.
            tvDescription.movementMethod = ScrollingMovementMethod()
            // Dialog spans 90% of the screen width
            window?.setLayout((screenWidth * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun registerListeners() {
        requireView().findViewById<PinEntryEditText>(R.id.pinCodeView).run {
            // When the code view reports an error, its text is cleared and its state reset so the
            // user can type a new code straight away.
            onErrorListener = {
                setText("", TextView.BufferType.EDITABLE)
                setNormalState()
            }
        }
        requireView().findViewById<Button>(R.id.buttonResendPuk).setOnClickListener {
            // The resend button only notifies the view model; the visible reaction comes back
            // through the showPukResetScreen subscription.
            viewModel.input.showPukResetScreenClicked()
        }
    }

    /**
     * Passes the emitted token together with the view model's phone number and process id, and
     * tells the activity to open on its EnterPin screen.
     */
    private fun showPinScreen(token: String) {
        val activity = requireActivity()
        val i = Intent(activity, ResetPinActivity::class.java).apply {
            putExtra("extra.string.token", token)
            putExtra("extra.string.phone_number", viewModel.output.phoneNumber)
            putExtra("extra.string.process_id", viewModel.output.processId)
            putExtra(
                "extra.int.start_screen",
                ResetPinActivity.StartScreen.EnterPin.id
            )
        }
        // Finishing right after starting the reset activity removes the PUK screen from the back
        // stack.
        activity.startActivity(i, null)
        activity.finish()
    }

    private fun showResetMobileNumberScreen(token: String) {
        // Swaps in the mobile number reset flow inside frameFragment, using the view model's
        // stored process id with the emitted token.
        parentFragmentManager.showFragment(
            R.id.frameFragment,
            ResetMobileNumberPhoneNumberFragment.newInstance(viewModel.output.processId, token)
        )
    }

    /**
     * Here the process id is the emitted value itself, not viewModel.output.processId as in the
     * reset path.
     */
    private fun showChangeMobileNumberScreen(processId: String) {
        parentFragmentManager.showFragment(
            R.id.frameFragment,
            ChangeMobileNumberPhoneNumberFragment.newInstance(processId)
        )
    }

    private fun showChangeReferenceAccountScreen() {
        val activity = requireActivity()
        // Ends this flow by finishing the hosting activity with RESULT_OK and no data intent
        // instead of showing another screen.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
