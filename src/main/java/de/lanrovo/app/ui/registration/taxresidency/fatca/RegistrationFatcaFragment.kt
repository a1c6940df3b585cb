/*
 * Drives the registration step that asks whether the user is taxable in their jurisdiction,
 * whether they are taxable in the US, and whether they have further tax residencies. Each switch
 * change is passed to the view model's input, and the submit button calls submitTaxInformation.
 * The view model's output streams then set the button state, the loading indicator, the inline
 * error text, the warning dialogs, and navigation to either the bank account screen or the other
 * tax residencies screen. The jurisdiction stream fills in the region-specific header, toggle
 * label and info text. Each dialog built here is kept in infoDialog, which onPause dismisses.
 */
package de.lanrovo.app.ui.registration.taxresidency.fatca

import android.app.Dialog
import android.content.Context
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.checkedChanges
import de.lanrovo.app.ui.registration.bankaccount.RegistrationBankAccountFragment
import de.lanrovo.app.ui.registration.taxresidency.taxresidencies.RegistrationTaxResidenciesFragment
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.R
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.makeBold
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.presentation.viewmodels.registration.fatca.RegistrationFatcaViewModel
import de.lanrovo.presentation.viewmodels.registration.fatca.RegistrationFatcaViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_registration_fatca.*
import timber.log.Timber

class RegistrationFatcaFragment : BaseFragment(de.lanrovo.app.R.layout.fragment_registration_fatca) {
    companion object {
        /**
         * Takes no arguments, so everything the screen shows comes from the view model's streams
         * rather than from fragment arguments.
         */
        fun newInstance() = RegistrationFatcaFragment()
    }

    override val trackingScreenName = "registration_fatca_tax_residencies"

    @Inject
    lateinit var trackClickEventUseCase: TrackClickEventUseCase

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily on first access, so it must not be read before the injected viewModelFactory
     * is set. A concrete RegistrationFatcaViewModel is created, but the fragment talks to it only
     * through the contract's input and output.
     */
    private val viewModel: RegistrationFatcaViewModelContract by viewModels<RegistrationFatcaViewModel> { viewModelFactory }

    /**
     * Builds a warning dialog whose title and message both insert the jurisdiction's country name.
     * Touches outside the dialog do not close it. The dialog is stored in infoDialog so onPause
     * can dismiss it.
     */
    private fun createJurisdictionOnlyDialog(jurisdiction: Jurisdiction) {
        val countryName = jurisdiction.region.countryName()
        val dialog = Dialog(requireContext(), R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(de.lanrovo.app.R.drawable.ic_dialog_warning)
            headline(getString(de.lanrovo.app.R.string.onboarding_tax_res_jurisdiction_toggle_alert_format_title, countryName))
            description(getString(de.lanrovo.app.R.string.onboarding_tax_res_jurisdiction_toggle_alert_format_msg, countryName))
            positiveButton(getString(de.lanrovo.app.R.string.ok_button_title)) { it.dismiss() }
        }
        // metrics is only filled on the pre-Android 11 branch. From API 30 (R) the window bounds
        // are read instead, because Display.getMetrics is deprecated there.
        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Example: on a window 1080 px wide, the dialog is set to (1080 * 0.9).toInt() = 972 px
        // wide, and its height follows the content.
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
        // Makes a long message scroll inside the description view rather than being cut off by the
        // wrap-content height.
        dialog.findViewById<TextView>(R.id.textDescription).movementMethod = ScrollingMovementMethod()
        // The dialog spans 90% of the screen width
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        infoDialog = dialog
    }

    /**
     * Uses the same dialog setup and width rule as createJurisdictionOnlyDialog, but with fixed
     * texts saying registration is impossible. It is reached only when showUsPersonError emits
     * true.
     */
    private fun showUsPersonErrorDialog() {
        val dialog = Dialog(requireContext(), R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(de.lanrovo.app.R.drawable.ic_dialog_warning)
            headline(getString(de.lanrovo.app.R.string.onboarding_tax_res_reg_impossible_alert_title))
            description(getString(de.lanrovo.app.R.string.onboarding_tax_res_reg_impossible_alert_msg))
            positiveButton(getString(de.lanrovo.app.R.string.ok_button_title)) { it.dismiss() }
        }
        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
        dialog.findViewById<TextView>(R.id.textDescription).movementMethod = ScrollingMovementMethod()
        // The dialog spans 90% of the screen width
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        infoDialog = dialog
    }

    /**
     * The toolbar, the FATCA switch label and the submit button are set up here. The view model
     * streams are wired separately in registerSubscriptions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportToolbar(app_bar.toolbar)

        setupFatcaDescription()

        registerListeners()
    }

    /**
     * Dismisses the dialog last stored in infoDialog before the fragment pauses, so it does not
     * stay on screen after leaving or rotating. Only the most recent dialog is tracked, because
     * each new one overwrites infoDialog.
     */
    override fun onPause() {
        infoDialog?.dismiss()
        super.onPause()
    }

    override fun registerSubscriptions() {
        // checkedChanges emits the current state as soon as it is subscribed. skipInitialValue
        // drops that emission, so only real user toggles reach the view model.
        disposables += switchTaxableJurisdiction.checkedChanges()
            .skipInitialValue()
            .subscribeBy(
                onNext = { viewModel.input.isTaxableInJurisdiction(it) },
                onError = { Timber.e(it) }
            )

        // The value is inverted before forwarding. A checked switch reports isTaxableInUs(false),
        // and an unchecked one reports true.
        disposables += switchTaxable.checkedChanges()
            .skipInitialValue()
            .subscribeBy(
                onNext = { viewModel.input.isTaxableInUs(!it) },
                onError = { Timber.e(it) }
            )

        // Forwarded unchanged. Whether the flow goes on to other residencies or to the bank
        // account is decided by the view model's navigation outputs below.
        disposables += switchMoreResidencies.checkedChanges()
            .skipInitialValue()
            .subscribeBy(
                onNext = { viewModel.input.hasMoreResidencies(it) },
                onError = { Timber.e(it) }
            )

        // Every output stream is moved to the main thread before it touches views. An error in any
        // stream is only logged, and that stream then stops updating the screen.
        disposables += viewModel.output.nextButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .toFabButtonState()
            .subscribeBy(
                onNext = {
                    fabSubmit.state = it
                },
                onError = { Timber.e(it) }
            )

        // A false value is ignored, so this stream can only open the dialog, never close it.
        disposables += viewModel.output.showUsPersonError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (it) showUsPersonErrorDialog()
                },
                onError = { Timber.e(it) }
            )

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    app_bar.setShowingLoading(it)
                },
                onError = { Timber.e(it) }
            )

        // The dialog from errorDialogCreator replaces whatever infoDialog held, so onPause
        // dismisses this one rather than an earlier warning.
        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    infoDialog = errorDialogCreator.create(it, requireActivity())
                },
                onError = { Timber.e(it) }
            )

        // Puts a new bank account screen into frameFragment of the parent fragment manager. The
        // emitted value itself is not used.
        disposables += viewModel.output.showBankAccountScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    parentFragmentManager.showFragment(
                        containerId = de.lanrovo.app.R.id.frameFragment,
                        fragment = RegistrationBankAccountFragment.newInstance()
                    )
                },
                onError = { Timber.e(it) }
            )

        // Same navigation pattern as the bank account branch, but it opens the screen for adding
        // further tax residencies.
        disposables += viewModel.output.showOtherTaxResidenciesScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    parentFragmentManager.showFragment(
                        containerId = de.lanrovo.app.R.id.frameFragment,
                        fragment = RegistrationTaxResidenciesFragment.newInstance()
                    )
                },
                onError = { Timber.e(it) }
            )

        // The emitted Jurisdiction supplies the country name shown in the warning dialog.
        disposables += viewModel.output.showJurisdictionOnlyInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { createJurisdictionOnlyDialog(it) },
                onError = { Timber.e(it) }
            )

        disposables += viewModel.output.showErrorMessage()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { renderFatcaError(it) },
                onError = { Timber.e(it) }
            )

        // Each emission re-renders the header, the jurisdiction toggle label and the info text
        // from the same region, so all three always match.
        disposables += viewModel.output.jurisdiction()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    renderHeaderDescription(it.region)
                    renderIAmTaxedInToggle(it.region)
                    renderFatcaInfo(it.region)
                },
                onError = { Timber.e(it) }
            )
    }

    /**
     * The button starts disabled and stays that way until nextButtonEnabled emits a state. A tap
     * only asks the view model to submit; the result arrives through the output streams.
     */
    private fun registerListeners() {
        fabSubmit.apply {
            state = TRFabButton.FabButtonState.Disabled
            clickListener = {
                viewModel.input.submitTaxInformation()
            }
        }
    }

    /**
     * NotTaxableInJurisdiction carries its jurisdiction so the hint can name the country.
     * IsUsPerson uses a fixed hint. None hides the error and shows the info text again.
     */
    private fun renderFatcaError(fatcaError: RegistrationFatcaViewModelContract.FatcaErrorType) {
        when (fatcaError) {
            is RegistrationFatcaViewModelContract.FatcaErrorType.NotTaxableInJurisdiction -> {
                showErrorMessage(
                    getString(
                        de.lanrovo.app.R.string.onboarding_tax_res_jurisdiction_toggle_alert_format_hint,
                        fatcaError.jurisdiction.region.countryName()
                    )
                )
            }
            RegistrationFatcaViewModelContract.FatcaErrorType.IsUsPerson -> showErrorMessage(getString(de.lanrovo.app.R.string.onboarding_tax_res_reg_impossible_fatca_error_hint))
            RegistrationFatcaViewModelContract.FatcaErrorType.None -> hideErrorMessage()
        }
    }

    /**
     * Regions other than DE, AT and FR fall back to the German subheader.
     */
    private fun renderHeaderDescription(region: Region) {
        textHeader.description = when (region) {
            Region.DE -> getString(de.lanrovo.app.R.string.onboarding_tax_res_subheader_de)
            Region.AT -> getString(de.lanrovo.app.R.string.onboarding_tax_res_subheader_at)
            Region.FR -> getString(de.lanrovo.app.R.string.onboarding_tax_res_subheader_fr)
            else -> getString(de.lanrovo.app.R.string.onboarding_tax_res_subheader_de)
        }
    }

    /**
     * Inserts the region's country name into the label of the jurisdiction switch.
     */
    private fun renderIAmTaxedInToggle(region: Region) {
        textSwitchTaxableJurisdiction.text =
            getString(
                de.lanrovo.app.R.string.onboarding_tax_res_jurisdiction_format,
                region.countryName()
            )
    }

    /**
     * Builds the FATCA switch label from a format string with two inserted parts: one made bold
     * and one made clickable. This is set once per view creation and does not depend on the
     * region.
     */
    private fun setupFatcaDescription() {
        val spannable = requireContext().getSpannable(
            de.lanrovo.app.R.string.onboarding_tax_res_fatca_label,
            getString(de.lanrovo.app.R.string.onboarding_tax_res_fatca_not).makeBold(),
            getString(de.lanrovo.app.R.string.onboarding_tax_res_fatca_link).withClick()
        )
        textSwitchTaxable.apply {
            setText(spannable, TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
            // The listener is on the whole TextView. A tap logs FatcaInfoButton and then opens the
            // FATCA page from the string resource.
            setOnClickListener {
                trackClickEventUseCase(TrackingClickEvent.FatcaInfoButton)
                requireActivity().openWebsite(getString(de.lanrovo.app.R.string.onboarding_tax_res_fatca_url))
            }
        }
    }

    /**
     * Only DE gets the linked tax ID retrieval text. AT and FR get plain disclaimers, and any
     * other region leaves textFatcaInfo unchanged.
     */
    private fun renderFatcaInfo(region: Region) {
        if (region == Region.DE) {
            renderDeFatcaInfo()
        } else if (region == Region.AT) {
            textFatcaInfo.setText(de.lanrovo.app.R.string.onboarding_tax_res_disclaimer_at)
        } else if (region == Region.FR) {
            textFatcaInfo.setText(de.lanrovo.app.R.string.onboarding_tax_res_disclaimer_fr)
        }
    }

    /**
     * Follows the same spannable and click pattern as setupFatcaDescription. A tap logs
     * TaxIdRetrievalInfoButton and opens the tax retrieval page.
     */
    private fun renderDeFatcaInfo() {
        val spannable = requireContext().getSpannable(
            de.lanrovo.app.R.string.onboarding_tax_res_tax_retrieval_text,
            getString(de.lanrovo.app.R.string.onboarding_tax_res_tax_retrieval_link).withClick()
        )
        textFatcaInfo.apply {
            setText(spannable, TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
            setOnClickListener {
                trackClickEventUseCase(TrackingClickEvent.TaxIdRetrievalInfoButton)
                requireActivity().openWebsite(getString(de.lanrovo.app.R.string.onboarding_tax_res_tax_retrieval_url))
            }
        }
    }

    /**
     * textFatcaInfo and textErrorMessage share one spot. These two methods always show exactly one
     * of them.
     */
    private fun hideErrorMessage() {
        textErrorMessage.visibility = View.GONE
        textFatcaInfo.visibility = View.VISIBLE
    }

    /**
     * The info text is hidden while an error is shown. It comes back only when renderFatcaError
     * receives None.
     */
    private fun showErrorMessage(errorMessage: String) {
        textFatcaInfo.visibility = View.GONE
        textErrorMessage.visibility = View.VISIBLE
        textErrorMessage.text = errorMessage
    }
}
