/*
 * Screen for changing a tax exemption amount: it reads a tax id and the current, minimum and
 * maximum amounts from its arguments, hands the amounts to the view model, and then wires its
 * views in both directions. Views push user actions into `viewModel.input`: the typed amount, the
 * validity choice, the confirmation checkbox, link taps and submit. In `registerSubscriptions`,
 * streams from `viewModel.output` drive the progress bar, the submit button, the error text,
 * dialogs and website links. A success event replaces this screen with the SMS code screen. All
 * subscriptions share the inherited `disposables`, and error dialogs are kept in the inherited
 * `infoDialog`.
 */
package de.lanrovo.app.ui.settings.taxexemption

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.orPlaceholder
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.CurrencyEditText
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.domain.model.user.ExemptionOrderResult
import de.lanrovo.presentation.viewmodels.settings.taxexemption.ChangeTaxExemptionViewModel
import de.lanrovo.presentation.viewmodels.settings.taxexemption.ChangeTaxExemptionViewModelContract
import de.lanrovo.ui.TRAppBarProgress
import de.lanrovo.ui.extensions.textColorSecondary
import de.lanrovo.ui.getColorCompat
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class ChangeTaxExemptionFragment : BaseFragment(R.layout.fragment_change_tax_exemption) {

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Typed as the contract, but created as `ChangeTaxExemptionViewModel` through the injected
     * factory, so injection must happen before the first access.
     */
    private val viewModel: ChangeTaxExemptionViewModelContract by viewModels<ChangeTaxExemptionViewModel> { viewModelFactory }

    override val trackingScreenName: String
        get() = "change_ref_account_fsa"

    companion object {
        /**
         * The key names state the stored type, which must match the `putInt`/`putString` calls in
         * `newInstance` and the reads in `onViewCreated`.
         */
        private const val EXTRA_TAX_EXEMPTION_MINIMUM = "extra.int.tax_exemption_minimum"
        private const val EXTRA_TAX_EXEMPTION_MAXIMUM = "extra.int.tax_exemption_maximum"
        private const val EXTRA_TAX_EXEMPTION_CURRENT = "extra.int.tax_exemption_current"
        private const val EXTRA_TAX_ID = "extra.string.tax_id"

        /**
         * Only supported way to build this fragment, because `onViewCreated` requires all four
         * arguments to be present.
         */
        fun newInstance(taxId: String, current: Int, minimum: Int, maximum: Int): ChangeTaxExemptionFragment {
            val fragment = ChangeTaxExemptionFragment()
            with(Bundle()) {
                putString(EXTRA_TAX_ID, taxId)
                putInt(EXTRA_TAX_EXEMPTION_CURRENT, current)
                putInt(EXTRA_TAX_EXEMPTION_MINIMUM, minimum)
                putInt(EXTRA_TAX_EXEMPTION_MAXIMUM, maximum)
                fragment.arguments = this
            }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportToolbar(requireView().findViewById<TRAppBarProgress>(R.id.app_bar).toolbar)
        // Throws `IllegalArgumentException` if the bundle or the tax id is missing.
        val taxId = requireNotNull(arguments?.getString(EXTRA_TAX_ID)) { "arguments should not be null" }
        // `getInt` returns 0 for an absent key, so a missing amount becomes 0 rather than an
        // error.
        val currentTaxExemption = getIntArgument(EXTRA_TAX_EXEMPTION_CURRENT)
        val taxParams = ChangeTaxExemptionViewModelContract.TaxParameters(
            currentTaxExemption,
            getIntArgument(EXTRA_TAX_EXEMPTION_MINIMUM),
            getIntArgument(EXTRA_TAX_EXEMPTION_MAXIMUM)
        )
        // Runs before `setupViews`, because the initial radio selection made there already calls
        // into the same view-model input.
        viewModel.input.bind(taxParams)
        setupViews(taxId = taxId, currentTaxExemption = currentTaxExemption)
    }

    private fun setupViews(taxId: String, currentTaxExemption: Int) {
        setupClickableSubheader()
        setupConfirmDescriptionText(taxId = taxId)
        setupRadioButtonBehaviour()
        requireView().findViewById<Button>(R.id.buttonSubmit).setOnClickListener { viewModel.input.submitTaxExemption() }
        // Prefills the amount field with the current exemption as plain digits, so a current value
        // of 801 shows "801" with a euro symbol and scale 0.
        with(requireView().findViewById<CurrencyEditText>(R.id.inputTaxExemption)) {
            scale = 0
            currency = "€"
            setText("$currentTaxExemption")
        }
    }

    /**
     * Throws only when the whole arguments bundle is null, not when a single key is missing.
     */
    private fun getIntArgument(key: String) = arguments?.getInt(key) ?: throw IllegalArgumentException("arguments should not be null")

    /**
     * Every stream is moved to the main thread before it touches views, and is added to
     * `disposables` so they are all released together. An error is logged through Timber and ends
     * only that one subscription.
     */
    override fun registerSubscriptions() {
        // Each success event carries an order result and a phone number, which are destructured
        // and passed on to the SMS code screen.
        disposables += viewModel.output.showSuccessScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { (orderResult, phoneNumber) -> showSmsCodeFragment(orderResult, phoneNumber) }
            )

        // The emitted value is ignored; each emission opens the additional-info URL from the
        // string resources.
        disposables += viewModel.output.showInfoDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { openWebsite(getString(R.string.fsa_change_additional_info_url)) }
            )

        disposables += viewModel.output.showConfirmationDescriptionInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { openWebsite(getString(R.string.fsa_change_confirmation_description_url)) }
            )

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { isVisible ->
                    val appbar = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)
                    appbar.setShowingLoading(isVisible)
                }
            )

        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = ::showErrorDialog
            )

        disposables += viewModel.output.submitButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { isEnabled ->
                    requireView().findViewById<Button>(R.id.buttonSubmit).isEnabled = isEnabled
                }
            )

        // Only visibility is set here, while `setValidateState` sets the text, so the two streams
        // together decide what the user sees.
        disposables += viewModel.output.errorMessageIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { isVisible ->
                    requireView().findViewById<TextView>(R.id.textErrorMessage)
                        .visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            )

        disposables += viewModel.output.validationState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = ::setValidateState
            )

        // Feeds every change in the amount field to the view model, which reports the outcome back
        // through `validationState` and `submitButtonEnabled`.
        disposables += requireView().findViewById<CurrencyEditText>(R.id.inputTaxExemption)
            .observeTextChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { viewModel.input.setTaxExemptionValue(it) }
            )

        // The emitted date is used only for its year in the "until end of year" label.
        disposables += viewModel.output.endOfYear()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = ::setsEndOfYearText
            )
    }

    private fun showErrorDialog(dialogType: ErrorDialogType) {
        // Keeps the created dialog in the inherited `infoDialog` field.
        infoDialog = errorDialogCreator.create(dialogType, requireActivity())
    }

    private fun openWebsite(url: String) = requireActivity().openWebsite(url)

    /**
     * Only `Invalid` results change the error text. `Unchecked` clears it, and other results leave
     * the last text unchanged.
     */
    private fun setValidateState(state: ChangeTaxExemptionViewModel.TaxInputResult) {
        when (state) {
            is ChangeTaxExemptionViewModel.TaxInputResult.Invalid -> {
                when (state.type) {
                    ChangeTaxExemptionViewModel.InvalidType.Unchecked -> {
                        requireView().findViewById<TextView>(R.id.textErrorMessage).text = ""
                    }
                    ChangeTaxExemptionViewModel.InvalidType.Invalid -> {
                        // Each piece of data is either `TooMuch` or `NotEnough`, so at most one of
                        // these two blocks writes text. `TooMuch` formats the maximum and
                        // `NotEnough` formats the minimum.
                        when (val error = state.data) {
                            is ChangeTaxExemptionViewModelContract.ValidationError.TooMuch -> {
                                requireView().findViewById<TextView>(R.id.textErrorMessage).text = getString(
                                    R.string.fsa_change_error_too_much,
                                    error.maximum
                                )
                            }
                            else -> {}
                        }
                        when (val error = state.data) {
                            is ChangeTaxExemptionViewModelContract.ValidationError.NotEnough -> {
                                requireView().findViewById<TextView>(R.id.textErrorMessage).text = getString(
                                    R.string.fsa_change_error_not_enough,
                                    error.minimum
                                )
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Replaces the screen in the `frameFragment` container of the parent manager, passing the
     * process id, the phone number and the countdown in seconds from the order result.
     */
    private fun showSmsCodeFragment(orderResult: ExemptionOrderResult, phoneNumber: String) {
        parentFragmentManager.showFragment(R.id.frameFragment,
            ChangeTaxExemptionSmsCodeFragment.newInstance(
                orderResult.processId,
                phoneNumber,
                orderResult.countdownInSeconds
            ))
    }

    /**
     * The two radio buttons are kept mutually exclusive by code: each listener unchecks the other
     * button when it becomes checked. The other button's listener then sees `isChecked = false`
     * and does nothing.
     */
    private fun setupRadioButtonBehaviour() {
        requireView().findViewById<CheckBox>(R.id.checkboxConfirmationDescription).setOnCheckedChangeListener { _, isChecked ->
            viewModel.input.setConfirmationDescription(isChecked)
        }
        requireView().findViewById<RadioButton>(R.id.radioUntilAnotherOrder).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Highlights the chosen label in blue and gives the other label the secondary text
                // color, then reports the choice to the view model.
                requireView().findViewById<RadioButton>(R.id.radioUntilEndOfYear).isChecked = false
                requireView().findViewById<TextView>(R.id.textRadioUntilAnotherOrder).setTextColor(buttonView.context.getColorCompat(R.color.blue))
                requireView().findViewById<TextView>(R.id.textRadioUntilEndOfYear).setTextColor(buttonView.textColorSecondary())
                viewModel.input.setValidUntil(ChangeTaxExemptionViewModelContract.TaxExemptionValidUntil.UntilAnotherOrder)
            }
        }
        requireView().findViewById<RadioButton>(R.id.radioUntilEndOfYear).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().findViewById<RadioButton>(R.id.radioUntilAnotherOrder).isChecked = false
                requireView().findViewById<TextView>(R.id.textRadioUntilAnotherOrder).setTextColor(buttonView.textColorSecondary())
                requireView().findViewById<TextView>(R.id.textRadioUntilEndOfYear).setTextColor(buttonView.context.getColorCompat(R.color.blue))
                viewModel.input.setValidUntil(ChangeTaxExemptionViewModelContract.TaxExemptionValidUntil.UntilEndOfYear)
            }
        }
        // Setting this last fires the listener above, so the view model gets `UntilAnotherOrder`
        // as its starting value and the label colors are set at startup.
        requireView().findViewById<RadioButton>(R.id.radioUntilAnotherOrder).isChecked = true
    }

    private fun setupClickableSubheader() {
        // Embeds the link text as a clickable span inside the subheader string.
        requireContext().getSpannable(
            R.string.fsa_change_subheader,
            getString(R.string.fsa_change_subheader_link_text).withClick()
        ).also { spannable ->
            requireView().findViewById<HeaderDescriptionView>(R.id.textHeader).findViewById<TextView>(R.id.text_heading).apply {
                setText(spannable, TextView.BufferType.SPANNABLE)
                // Needed for the span to react to taps.
                movementMethod = LinkMovementMethod.getInstance()
                // The view's own click listener also reports the tap. The view model's
                // `showInfoDialog` output then opens the info URL.
                setOnClickListener { viewModel.input.infoTextClicked() }
            }
        }
    }

    private fun setupConfirmDescriptionText(taxId: String) {
        // Builds the confirmation text with a clickable link and the tax id, passed through
        // `orPlaceholder`, as format arguments.
        requireContext().getSpannable(
            R.string.fsa_change_confirmation_description,
            getString(R.string.fsa_change_confirmation_description_link).withClick(),
            taxId.orPlaceholder()
        ).also { spannable ->
            requireView().findViewById<TextView>(R.id.textConfirmationDescriptionLabel).apply {
                setText(spannable, TextView.BufferType.SPANNABLE)
                movementMethod = LinkMovementMethod.getInstance()
                // Reports the tap. The `showConfirmationDescriptionInfo` output then opens the
                // confirmation URL.
                setOnClickListener { viewModel.input.confirmationDescriptionClicked() }
            }
        }
    }

    private fun setsEndOfYearText(endOfYearDate: Date) {
        // `Calendar.getInstance` uses the default time zone, so a date very close to a year
        // boundary can yield a different year than in UTC.
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = endOfYearDate
        val untilEndOfYear = getString(R.string.fsa_change_until_end_of_year, calendar.get(Calendar.YEAR).toString())
        requireView().findViewById<TextView>(R.id.textRadioUntilEndOfYear).setText(untilEndOfYear)
    }
}
