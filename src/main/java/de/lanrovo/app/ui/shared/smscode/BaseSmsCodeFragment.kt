/*
 * Connects an SMS code screen to a view model contract. onCreate lets the subclass set its
 * parameters, onViewCreated routes the PIN field and buttons into viewModel.input, and
 * registerSubscriptions binds each viewModel.output stream to views on the main thread, adding
 * each subscription to disposables. registerSubscriptions reads pinCodeView at once through
 * requireView, so the view must already exist when it runs. Dialogs from the error and reset flows
 * are kept in infoDialog.
 */
package de.lanrovo.app.ui.shared.smscode

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.app.core.developer.AutomaticOtpRetriever
import de.lanrovo.app.ui.reset.mobilenumber.ResetMobileNumberActivity
import de.lanrovo.app.ui.views.CircleCountdown
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.ResponseErrorType
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.utils.PhoneNumberFormatter
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator
import de.lanrovo.coreandroid.ui.PinEntryEditText
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeDialogType
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeErrorType
import de.lanrovo.ui.TRAppBarProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

/**
 * Shared screen for entering the code of an SMS: subclasses give the view model, its parameters and where a confirmed
 * code leads. The arguments carry the process id, the phone number, the countdown until a new code may be asked for,
 * and for some flows a token or whether a PUK is required.
 */
abstract class BaseSmsCodeFragment : BaseFragment(R.layout.fragment_sms_code) {

    @Inject
    lateinit var smsCodeViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Turns an ErrorDialogType into the dialog stored in infoDialog, for both the mapped code
     * errors and the ready-made error types.
     */
    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var phoneNumberFormatter: PhoneNumberFormatter

    /**
     * Opened for the KYC reset dialog type, which leaves this screen instead of showing a dialog.
     */
    @Inject
    lateinit var customerSupportNavigator: CustomerSupportNavigator

    /**
     * Receives the phone number and the PIN field in registerSubscriptions, and the disposable it
     * returns is kept with the others.
     */
    @Inject
    lateinit var automaticOtpRetriever: AutomaticOtpRetriever

    /**
     * Supplied by the subclass; input takes user actions and PIN text, and output drives the
     * streams in registerSubscriptions.
     */
    abstract val viewModel: SmsCodeViewModelContract

    /**
     * Each argument getter reads the bundle on every call, and a missing bundle or key yields an
     * empty string.
     */
    protected val processId: String
        get() = arguments?.getString("extra.string.process_id").orEmpty()

    protected val phoneNumber: String
        get() = arguments?.getString("extra.string.phone_number").orEmpty()

    protected val token: String
        get() = arguments?.getString("extra.string.token").orEmpty()

    /**
     * A missing bundle or key gives 0, through both the getInt default and the elvis.
     */
    protected val countdown: Int
        get() = arguments?.getInt("extra.int.countdown", 0) ?: 0

    /**
     * Unlike the other arguments, absence means true: with no bundle or no key, a PUK counts as
     * required.
     */
    protected val pukRequired: Boolean
        get() = arguments?.getBoolean("extra.boolean.puk_required", true) ?: true

    /**
     * Subclasses may throw IllegalArgumentException; onCreate catches only that type, so other
     * exceptions still propagate.
     */
    @Throws(IllegalArgumentException::class)
    protected abstract fun setParameters()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // A throw is only logged, so the fragment goes on with whatever the subclass set
            // before failing.
            setParameters()
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Missing parameters")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Up navigation starts off, and showProcessCancelToolbarIcon can turn it on later.
        setSupportToolbar(view.findViewById<TRAppBarProgress>(R.id.app_bar).toolbar) { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(false)
        }

        // An empty phone number argument is still passed to formatInternational before it goes
        // into the header text.
        view.findViewById<HeaderDescriptionView>(R.id.textHeader).description =
            getString(R.string.sms_code_subheader, phoneNumberFormatter.formatInternational(phoneNumber))

        // When the field signals an error, its text is cleared so the next entry starts empty.
        pinCodeView.setOnErrorListener { pinCodeView.text?.clear() }
        // Sends the full text after every change, clears included, and a null Editable becomes an
        // empty string.
        pinCodeView.doAfterTextChanged { viewModel.input.setPinCode(it?.toString().orEmpty()) }

        view.findViewById<Button>(R.id.buttonResendCode).setOnClickListener {
            // When the field held text, clearing it first sends an empty PIN to the view model,
            // through the listener above, before the resend request.
            pinCodeView.text?.clear()
            viewModel.input.resendCode()
        }
        view.findViewById<Button>(R.id.buttonNumberReset).setOnClickListener { viewModel.input.numberResetClick() }
    }

    override fun registerSubscriptions() {
        disposables += automaticOtpRetriever.register(phoneNumber, pinCodeView)

        disposables += viewModel.output.countdown()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = ::startCountdown)

        // The resend button takes the countdown's place once it has run out.
        disposables += countdownView.observeProgressRelay()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = { millisLeft ->
                countdownView.isVisible = millisLeft > 0
                resendButton.isVisible = millisLeft <= 0
            })

        // Success marks the field; a failure marks it only when the error code is
        // VALIDATION_CODE_INVALID, and any other event leaves the field unchanged.
        disposables += viewModel.output.submitCodeState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = { state ->
                when (state) {
                    is LoadingEvent.Success -> pinCodeView.setSuccessState()
                    is LoadingEvent.Failure -> if (state.isCodeInvalid()) pinCodeView.setErrorState()
                    else -> Unit
                }
            })

        disposables += viewModel.output.codeResendSuccess()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = {
                Toast.makeText(requireContext(), R.string.sms_code_resend_success, Toast.LENGTH_SHORT).show()
            })

        // The field is cleared before the dialog so a rejected code is not left in place; because
        // this when is an expression, a new SmsCodeErrorType subtype won't compile until it is
        // mapped here.
        disposables += viewModel.output.handleError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = { error ->
                pinCodeView.text?.clear()
                showErrorDialog(
                    when (error) {
                        SmsCodeErrorType.SmsCodeInvalidated -> ErrorDialogType.ValidationCodeInvalidated
                        SmsCodeErrorType.SmsCodeGone -> ErrorDialogType.ValidationCodeGone
                        is SmsCodeErrorType.GeneralError -> ErrorDialogType.GeneralError(error.errorMessage)
                    }
                )
            })

        // Errors that already arrive as ErrorDialogType skip that mapping and go straight to
        // showErrorDialog.
        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = ::showErrorDialog)

        disposables += viewModel.output.showDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = { dialogType ->
                when (dialogType) {
                    // The dialog only asks; the reset starts from its positive button.
                    SmsCodeDialogType.MobileNumberResetProcessDialog -> infoDialog = createNumberResetDialog()
                    SmsCodeDialogType.KycResetDialog -> customerSupportNavigator.open(requireActivity())
                }
            })

        // The process id from the event goes under the installation process id key, not this
        // fragment's processId argument.
        disposables += viewModel.output.startMobileNumberResetScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = {
                startActivity(
                    Intent(requireActivity(), ResetMobileNumberActivity::class.java)
                        .putExtra("extra.string.installation_process_id", it.processId)
                )
            })

        disposables += viewModel.output.numberNotAvailableIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = {
                requireView().findViewById<Button>(R.id.buttonNumberReset).isVisible = it
            })

        // Each emission re-applies the toolbar with the up icon on or off, then points its
        // navigation click at the activity's back dispatcher.
        disposables += viewModel.output.showProcessCancelToolbarIcon()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = { isVisible ->
                setSupportToolbar(appBar.toolbar) { it.setDisplayHomeAsUpEnabled(isVisible) }
                appBar.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            })

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = appBar::setShowingLoading)
    }

    override fun onStop() {
        // The view model hears of the stop before the base class's onStop runs.
        viewModel.input.onStop()
        super.onStop()
    }

    /**
     * Looked up through requireView on every access, which throws IllegalStateException while the
     * fragment has no view; the getters below behave the same.
     */
    private val pinCodeView: PinEntryEditText
        get() = requireView().findViewById(R.id.pinCodeView)

    private val countdownView: CircleCountdown
        get() = requireView().findViewById(R.id.countdownResendCode)

    private val resendButton: Button
        get() = requireView().findViewById(R.id.buttonResendCode)

    private val appBar: TRAppBarProgress
        get() = requireView().findViewById(R.id.app_bar)

    /**
     * Example: startCountdown(30) hides the resend button and shows the circle, and when the
     * progress stream reports 0 or fewer millis left, the subscription above swaps them back.
     */
    private fun startCountdown(seconds: Int) {
        resendButton.isVisible = false
        countdownView.isVisible = true
        countdownView.start(seconds)
    }

    private fun showErrorDialog(errorDialogType: ErrorDialogType) {
        infoDialog = errorDialogCreator.create(errorDialogType, requireActivity())
    }

    /**
     * Confirming calls startMobileNumberResetProcess, but the reset activity opens only when
     * startMobileNumberResetScreen emits; cancel just closes the dialog.
     */
    private fun createNumberResetDialog() = AlertDialog.Builder(requireContext())
        .setTitle(R.string.sms_code_number_reset_title)
        .setMessage(R.string.sms_code_number_reset_msg)
        .setPositiveButton(R.string.sms_code_number_reset_positive_button) { _, _ ->
            viewModel.input.startMobileNumberResetProcess()
        }
        .setNegativeButton(android.R.string.cancel, null)
        .create()

    /**
     * True only for VALIDATION_CODE_INVALID, so other codes in a failure leave the field as is.
     */
    private fun LoadingEvent.Failure.isCodeInvalid() = error.errorCode == ResponseErrorType.VALIDATION_CODE_INVALID
}
