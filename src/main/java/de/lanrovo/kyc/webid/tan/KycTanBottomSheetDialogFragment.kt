/*
 * Shows a bottom sheet that collects a TAN for one action ID, sends each edit of the pin code view
 * to the view model, and shows the view model's submit state, progress and navigation events.
 * newInstance stores the action ID and an optional prefilled pin in the arguments. onCreate passes
 * the action ID to the view model, and onStart feeds in the pin. The tanAccepted flag, set only by
 * showNextScreen, decides in onDismiss whether cancelListener runs.
 */
package de.lanrovo.kyc.webid.tan

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.android.support.AndroidSupportInjection
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.ui.ViewModelBottomSheetDialogFragment
import de.lanrovo.kyc.webid.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.android.synthetic.main.bottom_sheet_kyc_tan.*
import timber.log.Timber

class KycTanBottomSheetDialogFragment : ViewModelBottomSheetDialogFragment() {

    /**
     * Both default to no-ops. They are plain fields, not arguments, so callers assign them on the
     * instance they show.
     */
    var successListener: () -> Unit = {}
    var cancelListener: () -> Unit = {}

    /**
     * Starts false and is only ever set to true, so once a TAN is accepted no later dismissal
     * calls cancelListener.
     */
    private var tanAccepted = false

    /**
     * The delegate resolves on first access, which is in onCreate. That happens after injection,
     * so viewModelFactory is already set.
     */
    private val viewModel: KycTanViewModelContract by viewModels<KycTanViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        val actionId = arguments?.getString(ARG_ACTION_ID)
        // Without an action ID the view model never receives parameters, and the sheet dismisses
        // itself straight away.
        if (actionId != null) {
            viewModel.input.setParameters(actionId)
        } else {
            Timber.e("Action ID missing")
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With adjust-resize, the window shrinks when the keyboard opens instead of being covered
        // by it.
        dialog?.let { dialog ->
            dialog.window?.run {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        return inflater.inflate(R.layout.bottom_sheet_kyc_tan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonCancel.setOnClickListener { viewModel.input.cancelClicked() }
        // After an error, the entered digits are wiped and the normal state is restored, so the
        // user can type a fresh TAN.
        pinCodeView?.let { pinCodeView ->
            pinCodeView.setOnErrorListener {
                pinCodeView.setText("", TextView.BufferType.EDITABLE)
                pinCodeView.setNormalState()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, and onPause clears the text, so a prefilled pin is put back
        // each time the sheet returns to the foreground. Feeding it also emits through
        // textChanges, which sends it to setTan.
        arguments?.getString(ARG_PIN_CODE)?.let {
            feedPinCode(it)
        }
    }

    override fun onResume() {
        super.onResume()
        pinCodeView.showKeyboard()
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // textChanges also emits the text that is current at subscription time, so setTan receives
        // the initial value too.
        disposables += pinCodeView
            .textChanges()
            .subscribe(
                { viewModel.input.setTan(it.toString()) },
                { Timber.e(it) }
            )
        disposables += viewModel.output.submitTanState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // LOADING resets the view to its normal state, and any other value leaves the
                    // view unchanged.
                    when (it) {
                        KycTanViewModelContract.TanState.LOADING -> pinCodeView.setNormalState()
                        KycTanViewModelContract.TanState.SUCCESS -> pinCodeView.setSuccessState()
                        KycTanViewModelContract.TanState.FAILURE -> pinCodeView.setErrorState()
                        else -> Unit
                    }
                },
                { Timber.e(it) }
            )
        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    progressbarBar.isVisible = it
                },
                { Timber.e(it) }
            )
        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The success callback runs before dismissal, so onDismiss skips cancelListener.
                    tanAccepted = true
                    successListener()
                    this.dismiss()
                },
                { Timber.e(it) }
            )
        disposables += viewModel.output.closeDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dismiss() },
                { Timber.e(it) }
            )
    }

    override fun onPause() {
        // The text is cleared on pause; the onStart prefill is the only way it comes back.
        pinCodeView.setText("", TextView.BufferType.EDITABLE)
        pinCodeView.hideKeyboard()
        pinCodeView.clearFocus()
        super.onPause()
    }

    fun feedPinCode(pinCode: String) {
        pinCodeView.setText(pinCode)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal; cancelListener is only called when the TAN was not accepted.
        if (!tanAccepted) {
            cancelListener()
        }
    }

    companion object {
        private const val ARG_ACTION_ID = "extra.string.action_id"
        private const val ARG_PIN_CODE = "extra.string.pin_code"

        /**
         * pinCode may be null. getString then returns null in onStart, so nothing is fed in.
         */
        fun newInstance(actionId: String, pinCode: String?): KycTanBottomSheetDialogFragment =
            KycTanBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ACTION_ID, actionId)
                    putString(ARG_PIN_CODE, pinCode)
                }
            }
    }

}
