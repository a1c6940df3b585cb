/*
 * Shows the review screen for a savings plan before it is created or edited. View-model output
 * streams fill the screen, and taps, the risk checkbox and biometric results go back to the view
 * model as inputs. onViewCreated sets up the toolbar, listeners and cost link and registers the
 * biometric callback; the overridden registerSubscriptions binds every output on the main thread
 * into disposables. A submit tap reaches the view model, which may emit showBiometrics; a
 * successful prompt goes back through handleResult, and showNextScreen or the close button ends
 * the hosting activity with OK or CANCELED.
 */
package de.lanrovo.savingsplans.ui.fragments.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import de.lanrovo.coreandroid.OrderErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticationResult
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator
import de.lanrovo.coreandroid.biometrics.ErrorType
import de.lanrovo.coreandroid.extensions.createBiometricAuthenticationErrorDialog
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.navigation.Navigator
import de.lanrovo.coreandroid.ui.TRSubmitSubtitleButton
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.savingsplans.R
import de.lanrovo.savingsplans.presentation.review.ReviewViewModel
import de.lanrovo.savingsplans.presentation.review.ReviewViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

/**
 * Never navigates inside itself: it either finishes its hosting activity with a result or opens
 * other screens through navigator.
 */
class ReviewFragment : BaseFragment(R.layout.fragment_savings_plan_review) {
    companion object {
        fun newInstance(): ReviewFragment {
            return ReviewFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var biometricAuthenticator: BiometricAuthenticator

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var orderErrorDialogCreator: OrderErrorDialogCreator

    /**
     * Typed as the contract but built as ReviewViewModel by the injected factory; the delegate is
     * lazy, so viewModelFactory must be injected before the first access to viewModel.
     */
    private val viewModel: ReviewViewModelContract by viewModels<ReviewViewModel> { viewModelFactory }

    /**
     * Uses the runtime class's simple name, so for this class the tracked name is
     * "ReviewFragment".
     */
    override val trackingScreenName = this::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(view.findViewById<MaterialToolbar>(R.id.toolbar)) {
            it.setDisplayShowTitleEnabled(true)
            it.title = getString(R.string.savings_plans_overview_title)
        }
        registerViewListeners()
        setupCostInfo()
        // Registers this fragment and a callback once per view creation; every later authenticate
        // call reports its outcome through handleResult.
        biometricAuthenticator.init(this) {
            handleResult(it)
        }
    }

    private fun handleResult(
        result: BiometricAuthenticationResult
    ) {
        // Only Success moves the flow forward. An unrecoverable error shows a dialog unless the
        // user cancelled, which is ignored. Every other result type is ignored.
        when (result) {
            is BiometricAuthenticationResult.Success -> {
                viewModel.input.biometricSuccess()
            }
            is BiometricAuthenticationResult.UnrecoverableError -> {
                if (result.errorType != ErrorType.UserCancel) {
                    // Stored in infoDialog, the same property that holds creation error dialogs.
                    infoDialog = requireContext().createBiometricAuthenticationErrorDialog(result.message)
                }
            }
            else -> {}
        }
    }

    private fun registerViewListeners() {
        // Tapping anywhere in the risk row toggles the checkbox, which fires the checked-change
        // listener below, so the view model hears about row taps too.
        requireView().findViewById<ConstraintLayout>(R.id.wrapperRisk).setOnClickListener { requireView().findViewById<CheckBox>(R.id.checkboxRisk).toggle() }
        requireView().findViewById<CheckBox>(R.id.checkboxRisk).setOnCheckedChangeListener { _, isChecked ->
            viewModel.input.riskChecked(isChecked)
        }
        // The button does not submit by itself; it only tells the view model, which decides the
        // next step, such as asking for biometrics.
        requireView().findViewById<TRSubmitSubtitleButton>(R.id.buttonSubmit).clickListener = { viewModel.input.buttonSubmitClicked() }
        requireView().findViewById<TextView>(R.id.close_btn).setOnClickListener { closeActivity() }
    }

    private fun closeActivity() {
        val intent = Intent()
        // RESULT_CANCELED plus this boolean extra lets the caller tell an explicit close by the
        // user apart from other cancellations.
        intent.putExtra("EXTRA.BOOLEAN.CREATION_FLOW_CANCEL", true)

        requireActivity().setResult(Activity.RESULT_CANCELED, intent)
        requireActivity().finish()
    }

    override fun onPause() {
        // Cancels any open biometric prompt before pausing, so no result arrives while the
        // fragment is in the background.
        biometricAuthenticator.cancel()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // Every binding observes on the main thread because it writes to views. Errors are only
        // logged, and an error ends that stream's subscription, so its view stops updating.
        viewModel.output.instrumentName.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = { Timber.e(it) }) {
            requireView().findViewById<TextView>(R.id.textNameValue).text = it
        }.addTo(disposables)

        viewModel.output.amount.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = { Timber.e(it) }) {
            requireView().findViewById<TextView>(R.id.textAmountValue).text = it
        }.addTo(disposables)

        viewModel.output.interval.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = { Timber.e(it) }) {
            requireView().findViewById<TextView>(R.id.textIntervalValue).text = it
        }.addTo(disposables)

        viewModel.output.firstExecution.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = { Timber.e(it) }) {
            requireView().findViewById<TextView>(R.id.textFirstExecutionValue).text = it
        }.addTo(disposables)

        viewModel.output.riskWarning.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = { Timber.e(it) }) {
            displayRisk(it)
        }.addTo(disposables)

        viewModel.output.showCostInfoScreen.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = {
                Timber.e(it)
            }
        ) {
            // The emitted value is passed as the web view's address, with a fixed navigation
            // title.
            navigator.navigateToAuthorizedWebView(requireActivity(), getString(R.string.trade_cost_info_nav_title), it)
        }.addTo(disposables)

        viewModel.output.kidUrl
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) }
            ) {
                displayKid(it)
            }.addTo(disposables)

        viewModel.output.showBiometrics
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) }) {
                // The emitted value is ignored; each emission opens a new prompt whose outcome
                // goes to handleResult.
                biometricAuthenticator.authenticate(resources, true)
            }.addTo(disposables)

        viewModel.output.buttonEnabled.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = {
            Timber.e(it)
        }, onNext = {
            requireView().findViewById<TRSubmitSubtitleButton>(R.id.buttonSubmit).state = if (it) {
                    TRSubmitSubtitleButton.SubmitButtonState.Normal
                } else {
                    TRSubmitSubtitleButton.SubmitButtonState.Disabled
                }
        }).addTo(disposables)

        viewModel.output.showNextScreen.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = {
            Timber.e(it)
        }, onNext = {
            val resultIntent = Intent()
            requireActivity().apply {
                // The result intent carries no extras, unlike the cancel path.
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }).addTo(disposables)

        viewModel.output.showCreationError.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = {
            Timber.e(it)
        }, onNext = {
            val dialog = orderErrorDialogCreator.create(it, requireActivity())
            infoDialog = dialog
        }).addTo(disposables)

        // true selects the edit title and hides the subtitle; false selects the create title and
        // shows the subtitle.
        viewModel.output.showEditButton.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = {
            Timber.e(it)
        }, onNext = {
            val text = if (it) resources.getString(R.string.savings_plans_overview_edit_btn) else resources.getString(R.string.savings_plans_overview_create_btn)
            requireView().findViewById<TRSubmitSubtitleButton>(R.id.buttonSubmit).setSubtitleVisible(!it)
            requireView().findViewById<TRSubmitSubtitleButton>(R.id.buttonSubmit).titleText = text
        }).addTo(disposables)

        // Uses the base fragment's observe helper instead of the explicit observeOn and
        // subscribeBy chain above.
        observe(viewModel.output.termsAndConditionsLink) {
            setupTermsAndConditions(it)
        }
    }

    /**
     * The KID label is made visible here, when a URL is emitted.
     */
    private fun displayKid(url: String) {
        requireView().findViewById<TextView>(R.id.textKidLabel).visibility = View.VISIBLE
        val spannable = requireContext().getSpannable(R.string.trade_overview_kid_info_label, getString(R.string.trade_overview_kid_info_link).withClick())
        requireView().findViewById<TextView>(R.id.textKidLabel).apply {
            setText(spannable, TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
            // The listener is on the whole text view, so any tap on the label opens the URL, not
            // only the link part.
            setOnClickListener {
                navigator.openPdfChooser(requireActivity(),url)
            }
        }
    }

    /**
     * Unknown maps to null, which hides the whole risk row. For example, TargetMarket shows the
     * row with the target-market warning text.
     */
    private fun displayRisk(riskWarning: ReviewViewModelContract.RiskWarning) {
        val text = when (riskWarning) {
            ReviewViewModelContract.RiskWarning.UserExperience -> getString(R.string.trade_risk_warn_experience)
            ReviewViewModelContract.RiskWarning.TargetMarket -> getString(R.string.trade_risk_warn_target_market)
            ReviewViewModelContract.RiskWarning.UserExperienceAndTargetMarket -> getString(R.string.trade_risk_warn_experience_target_market)
            ReviewViewModelContract.RiskWarning.Unknown -> null
        }
        // The checkbox sits inside this row, so hiding the row also hides the checkbox.
        if(text == null) {
            requireView().findViewById<ConstraintLayout>(R.id.wrapperRisk).visibility = View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.wrapperRisk).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.textRiskLabel).text = text
        }
    }

    /**
     * The Text is resolved against the current resources only when the label is tapped, not when
     * the link arrives.
     */
    private fun setupTermsAndConditions(tncLink: Text) {
        val spannable =
                requireContext().getSpannable(R.string.savings_plans_overview_tos_label, getString(R.string.savings_plans_overview_tos_link).withClick())
        requireView().findViewById<TextView>(R.id.textTermsAndConditions).apply {
            setText(spannable, TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
            setOnClickListener {
                navigator.openPdfChooser(requireActivity(), tncLink.resolve(resources))
            }
        }
    }

    /**
     * Runs once per view creation, before any subscription. A tap reports to the view model, which
     * answers through showCostInfoScreen.
     */
    private fun setupCostInfo() {
        val spannable = requireContext().getSpannable(
            R.string.trade_overview_costs_info_label,
            getString(R.string.trade_overview_costs_info_link).withClick()
        )
        requireView().findViewById<TextView>(R.id.textCostInfo).apply {
            setText(spannable, TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
            setOnClickListener {
                viewModel.input.costInfoClicked()
            }
        }
    }
}
