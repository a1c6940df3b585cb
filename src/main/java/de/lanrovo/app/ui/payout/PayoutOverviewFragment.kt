/*
 * Runs a payout screen. The user enters an amount in euros, sees their available cash and
 * reference account, and sends the payout. User input goes to the view model's input: amount text
 * changes and button or row taps. The view model's output streams drive the UI, and
 * registerSubscriptions collects them into the shared disposables on the main thread. Submitting
 * leads, through startNextScreen, to an SMS code fragment. Tapping the reference account row
 * leads, through startChangeReferenceAccountProcess, to a separate activity with request code 23.
 * A withheld-cash warning shows only while cashDifference carries a value, and tapping it opens an
 * info dialog.
 */
package de.lanrovo.app.ui.payout

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import de.lanrovo.app.R
import de.lanrovo.app.ui.settings.referenceaccount.ChangeReferenceAccountActivity
import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.common.tooling.rx.delayIsValid
import de.lanrovo.common.utils.StringValueFormatter
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.R as CoreR
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.canceledOnTouchOutside
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.showToast
import de.lanrovo.coreandroid.extensions.supportActionBar
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.CurrencyEditText
import de.lanrovo.presentation.viewmodels.payout.PayoutViewModel
import de.lanrovo.presentation.viewmodels.payout.PayoutViewModelContract
import de.lanrovo.ui.TRAppBarProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import java.math.BigDecimal
import javax.inject.Inject

class PayoutOverviewFragment : BaseFragment(R.layout.fragment_payout_overview) {
    companion object {
        fun newInstance(): PayoutOverviewFragment = PayoutOverviewFragment()
    }

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Declared as the contract but built as PayoutViewModel by the injected factory, so it must
     * not be read before injection has set viewModelFactory.
     */
    private val viewModel: PayoutViewModelContract by viewModels<PayoutViewModel> { viewModelFactory }

    /**
     * Uses the runtime class, so a subclass would report its own simple name.
     */
    override val trackingScreenName: String = this::class.java.simpleName

    /**
     * Builds an info dialog from the shared base template and then widens it to 90% of the screen
     * width.
     */
    private fun showWithdrawInfoDialog() {
        val dialog = Dialog(requireContext(), CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_info)
            canceledOnTouchOutside(true)
            headline(getString(R.string.cash_mgr_pending_cash_modal_title))
            description(getString(R.string.cash_mgr_pending_cash_modal_description))
            positiveButton(getString(R.string.trade_success_ok_button)) { dialog ->
                dialog.dismiss()
            }
        }
        dialog.show()
        val windowSize = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From API 30 the width comes from currentWindowMetrics. Older versions fill the
        // DisplayMetrics through defaultDisplay.
        val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(windowSize)
            windowSize.widthPixels
        }

        // This lookup depends on the template set by setContentView providing textDescription.
        val textDescription: TextView = dialog.findViewById(CoreR.id.textDescription)
        // Lets a long description scroll inside the text view instead of stretching the dialog.
        textDescription.movementMethod = ScrollingMovementMethod()

        // Example: a 1080 px wide screen gives 1080 * 0.9 = 972 px; the height still wraps the
        // content.
        dialog.window?.setLayout((screenWidth * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Passes the account and phone number as string extras under these keys.
     */
    private fun openChangeReferenceAccount(referenceAccount: String, phoneNumber: String) {
        val intent = Intent(requireActivity(), ChangeReferenceAccountActivity::class.java).apply {
            putExtra("extra.string.reference_account", referenceAccount)
            putExtra("extra.string.phone_number", phoneNumber)
        }
        // Request code 23 must match the check in onActivityResult, or the success toast is never
        // shown.
        startActivityForResult(intent, 23)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Installs the app bar's toolbar as the support action bar, which updateSubtitle later
        // writes into.
        setSupportToolbar(requireView().findViewById<TRAppBarProgress>(R.id.app_bar).toolbar) {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.title = getString(R.string.cash_mgr_navbar_title)
        }

        requireView().findViewById<CurrencyEditText>(R.id.textPayoutValue).currency = "€"
        registerListeners()
    }

    /**
     * The reference account row does not start the activity itself; it only notifies the view
     * model, which answers through startChangeReferenceAccountProcess.
     */
    private fun registerListeners() {
        requireView().findViewById<ConstraintLayout>(R.id.wrapperReferenceAccount).setOnClickListener {
            viewModel.input.showReferenceAccountClicked()
        }
        requireView().findViewById<Button>(R.id.buttonSendCash).setOnClickListener {
            // Reads the field's raw value at tap time and converts it with toScaledBigDecimal
            // before submitting.
            viewModel.input.submitClicked(requireView().findViewById<CurrencyEditText>(R.id.textPayoutValue).rawValue.toScaledBigDecimal())
        }

        requireView().findViewById<TextView>(R.id.withheld_cash_warning).setOnClickListener {
            showWithdrawInfoDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request code 23 shows the toast; a cancelled change stays silent.
        if (resultCode == Activity.RESULT_OK && requestCode == 23) {
            requireActivity().showToast(getString(R.string.notifications_ref_account_change_success))
        }
    }

    /**
     * Every subscription goes into disposables and switches to the main thread before touching
     * views. requireView means this must run while the fragment's view exists.
     */
    override fun registerSubscriptions() {
        disposables += requireView().findViewById<CurrencyEditText>(R.id.textPayoutValue)
            .observeTextChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { amount ->
                    viewModel.input.setCash(BigDecimal(amount.toString()))
                },
                onError = { e -> Timber.e(e) }
            )

        // A Some value fills and shows the warning; None hides it entirely, so no stale text stays
        // visible.
        disposables += viewModel.output.cashDifference()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { diff ->
                when (diff) {
                    is Some -> {
                        setCashDifferentWarningText(diff)
                        requireView().findViewById<TextView>(R.id.withheld_cash_warning).visibility = View.VISIBLE
                    }
                    None -> {
                        requireView().findViewById<TextView>(R.id.withheld_cash_warning).visibility = View.GONE
                    }
                }
            }

        // The available cash arrives as a ready string and ends up in the toolbar subtitle.
        disposables += viewModel.output
            .availableCash()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { availableCash ->
                updateSubtitle(availableCash)
            }

        disposables += viewModel.output
            .referenceAccount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { referenceAccount ->
                requireView().findViewById<TextView>(R.id.textReferenceAccount).text = StringValueFormatter.format(
                    referenceAccount, StringValueFormatter.FormatType.Iban
                )
            }

        disposables += viewModel.output
            .buttonState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { buttonState ->
                requireView().findViewById<Button>(R.id.buttonSendCash).isEnabled = buttonState
            }

        // In the emitted pair, first is the reference account and second is the phone number,
        // matching the openChangeReferenceAccount parameters.
        disposables += viewModel.output
            .startChangeReferenceAccountProcess()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { parameters -> openChangeReferenceAccount(parameters.first, parameters.second) },
                onError = { e -> Timber.e(e) }
            )

        disposables += viewModel.output
            .progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loading ->
                requireView().findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(loading)
            }

        // The created dialog is stored in infoDialog rather than in a local variable.
        disposables += viewModel.output
            .showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { errorType ->
                    infoDialog = errorDialogCreator.create(errorType, requireActivity())
                },
                onError = { e -> Timber.e(e) }
            )

        disposables += viewModel.output
            .startNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = ::showSmsScreen,
                onError = { e -> Timber.e(e) }
            )

        // delayIsValid(1L) runs before observeOn. A true value hides the error message and a false
        // value shows it.
        disposables += viewModel
            .output
            .isValidInput()
            .delayIsValid(1L)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    requireView().findViewById<TextView>(R.id.textErrorMessage).visibility = if (it) View.GONE else View.VISIBLE
                },
                onError = { e -> Timber.e(e) }
            )
    }

    private fun setCashDifferentWarningText(text: Some<String>) {
        // The argument text is made clickable with withClick and then inserted into the format
        // string together with the cash difference.
        val locale = getString(R.string.cash_mgr_money_available_hint_argument).withClick()
        val textWithClickableSupportTag = requireContext().getSpannable(
            R.string.cash_mgr_money_available_hint_format,
            text.value,
            locale
        )
        requireView().findViewById<TextView>(R.id.withheld_cash_warning).apply {
            setText(textWithClickableSupportTag, TextView.BufferType.SPANNABLE)
            // Without LinkMovementMethod the clickable span in the warning would not react to
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun updateSubtitle(availableCash: String) {
        // If no support action bar is set, the subtitle update is skipped.
        supportActionBar()?.subtitle = getString(R.string.cash_mgr_available_cash, availableCash)
    }

    /**
     * Hands the process id, phone number, countdown and amount from the view model to the SMS code
     * fragment shown in frameFragment.
     */
    private fun showSmsScreen(process: PayoutViewModelContract.ProcessParameters) {
        parentFragmentManager.showFragment(
            R.id.frameFragment,
            PayoutSmsCodeFragment.newInstance(
                process.processId,
                process.phoneNumber,
                process.countdownInSeconds,
                process.amount
            )
        )
    }
}
