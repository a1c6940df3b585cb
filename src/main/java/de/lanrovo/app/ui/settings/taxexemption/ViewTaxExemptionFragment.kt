/*
 * Shows the user's tax exemption order (current amount, used range and sync status) and lets them
 * start changing it. onCreate reads the required tax id from the arguments. onViewCreated sets up
 * the toolbar and click handlers, then asks the view model to fetch the order.
 * registerSubscriptions observes each view-model output stream on the main thread and turns it
 * into view updates, keeping each subscription in the base class's disposables. The change flow
 * replaces the parent's frame with a change screen seeded from the emitted order and the stored
 * tax id.
 */
package de.lanrovo.app.ui.settings.taxexemption

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.withBold
import de.lanrovo.common.feature.settings.domain.ErrorCode
import de.lanrovo.common.feature.settings.domain.SettingsTaxExemptionOrder
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.makeBold
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.settings.taxexemption.StatusViewState
import de.lanrovo.presentation.viewmodels.settings.taxexemption.TaxExemptionViewState
import de.lanrovo.presentation.viewmodels.settings.taxexemption.ViewTaxExemptionViewModel
import de.lanrovo.presentation.viewmodels.settings.taxexemption.ViewTaxExemptionViewModelContract
import de.lanrovo.ui.TRAppBar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class ViewTaxExemptionFragment :
    BaseFragment(R.layout.fragment_tax_exemption) {

    companion object {
        /**
         * Stores the tax id under the same key that onCreate reads, so the two strings must stay
         * identical or onCreate throws.
         */
        fun newInstance(taxId: String): ViewTaxExemptionFragment {
            return ViewTaxExemptionFragment().apply {
                arguments = Bundle().apply { putString("extra.string.tax_id", taxId) }
            }
        }
    }

    @Inject
    lateinit var customerSupportNavigator: CustomerSupportNavigator

    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var taxId: String

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through the injected factory, so viewModelFactory must be injected before
     * viewModel is first touched.
     */
    private val viewModel: ViewTaxExemptionViewModelContract by viewModels<ViewTaxExemptionViewModel> {
        viewModelFactory
    }

    override val trackingScreenName: String =
        ViewTaxExemptionFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment created without arguments, or without this key, fails here with
        // IllegalArgumentException instead of running without a tax id.
        taxId =
            arguments?.getString("extra.string.tax_id")
                ?: throw IllegalArgumentException("Must pass a taxId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportToolbar(requireView().findViewById<TRAppBar>(R.id.app_bar).toolbar)

        setupClickableSubheader()

        requireView().findViewById<Button>(R.id.changeButton).setOnClickListener {
            viewModel.input.editOptionClicked()
        }

        // Requested last, after the listeners are attached; the result reaches the screen through
        // taxExemptionViewState.
        viewModel.input.fetchTaxExemption()
    }

    private fun setupClickableSubheader() {
        val defaultText = getString(R.string.fsa_change_subheader_link_text)
        // The link text is wrapped with withClick and substituted into the subheader format
        // string.
        val description = requireContext().getSpannable(
            R.string.fsa_change_subheader,
            defaultText.withClick()
        )
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader)
            .findViewById<TextView>(R.id.textDescription).apply {
                setText(description, TextView.BufferType.SPANNABLE)
                // LinkMovementMethod lets clickable spans inside the text receive touches, while
                // the plain click listener below forwards taps to the view model.
                movementMethod = LinkMovementMethod.getInstance()

                setOnClickListener {
                    viewModel.input.infoTextClicked()
                }
            }
    }

    /**
     * Every stream touches views, so each is moved to the main thread. An error is only logged
     * with Timber, and by Rx rules it ends that one subscription.
     */
    override fun registerSubscriptions() {
        viewModel.output.taxExemptionViewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { setExemptionOrderData(exemptionOrder = it) }
            ).addTo(disposables)

        viewModel.output.startChangeProcess
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { startChangeProcess(it) }
            ).addTo(disposables)

        // Each emission opens the additional-info page; the emitted value itself is ignored.
        viewModel.output.showInfoDialog
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { openAdditionalInfoUrl() }
            ).addTo(disposables)

        // True shows the change button and false uses GONE, so the button takes no layout space.
        viewModel.output.showEditOption
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    requireView().findViewById<Button>(R.id.changeButton)
                        .visibility = if (it) View.VISIBLE else View.GONE
                }
            ).addTo(disposables)
    }

    private fun setExemptionOrderData(exemptionOrder: TaxExemptionViewState) {
        // The current amount is shown as given, with no formatting here.
        requireView().findViewById<TextView>(R.id.fsaAmount).text = exemptionOrder.current

        setFsaUsedText(exemptionOrder)
        setFsaStatusText(exemptionOrder.status)
    }

    private fun setFsaUsedText(exemptionOrder: TaxExemptionViewState) {
        // The maximum is first formatted into its own string. Then both it and the minimum are
        // bolded and placed into the main format.
        val maximumFormat = getString(R.string.fsa_status_used_format_maximum, exemptionOrder.max)
        val fsaUsedDescription = requireContext().getSpannable(
            R.string.fsa_status_used_format_main,
            exemptionOrder.min.withBold(),
            maximumFormat.withBold()
        )
        requireView().findViewById<TextView>(R.id.fsaUsed)
            .setText(fsaUsedDescription, TextView.BufferType.SPANNABLE)
    }

    /**
     * The error view and the pending group are each visible only for their own state, so
     * Synchronised hides both.
     */
    private fun setFsaStatusText(status: StatusViewState) {
        val errorView = requireView().findViewById<TextView>(R.id.textStatusError)
        errorView.visibility = if (status is StatusViewState.Error) View.VISIBLE else View.GONE

        val pendingGroup = requireView().findViewById<Group>(R.id.groupPendingStatus)
        pendingGroup.visibility = if (status is StatusViewState.Pending) View.VISIBLE else View.GONE

        when (status) {
            is StatusViewState.Error -> errorView.text = status.errorCode.toErrorString()
            is StatusViewState.Pending -> {
                val pendingTextView = requireView().findViewById<TextView>(R.id.textStatusPending)
                pendingTextView.text = pendingDescription(status.pendingAmount)
            }
            // Clears leftover text so an earlier error or pending message is not shown again when
            // its view becomes visible.
            StatusViewState.Synchronised -> {
                errorView.text = null
                requireView().findViewById<TextView>(R.id.textStatusPending).text = null
            }
        }
    }

    /**
     * The amount is bolded and inserted into the pending description format.
     */
    private fun pendingDescription(amount: String): CharSequence {
        return requireContext().getSpannable(
            R.string.fsa_change_pending_description_format,
            amount.makeBold()
        )
    }

    /**
     * The when is exhaustive over these three codes. Only UNKNOWN produces a clickable support
     * link.
     */
    private fun ErrorCode.toErrorString(): CharSequence = when (this) {
        ErrorCode.INVALID_AMOUNT -> requireContext().getString(R.string.fsa_error_invalid_amount)
        ErrorCode.RETRY_REQUIRED -> requireContext().getString(R.string.fsa_error_try_again)
        ErrorCode.UNKNOWN -> formatUnknownError()
    }

    private fun formatUnknownError(): CharSequence {
        val errorView = requireView().findViewById<TextView>(R.id.textStatusError)
        // Set on each formatting of an unknown error so the support link span can receive taps.
        errorView.movementMethod = LinkMovementMethod.getInstance()

        val supportText = getString(R.string.fsa_error_unknown_arg)
        // Non-breaking spaces keep the link text from wrapping
        val linkError = supportText.replace(" ", "\u00A0").withClick { showSupportContactForm() }

        return requireContext().getSpannable(
            R.string.fsa_error_unknown_format,
            linkError
        )
    }

    /**
     * Opens the customer support contact form from the hosting activity with fixed arguments.
     */
    private fun showSupportContactForm() {
        customerSupportNavigator.openContactForm(
            requireActivity(),
            -1,
            "receipt_taxes"
        )
    }

    /**
     * A null current amount becomes 0. For example, an order with no current value, minimum 0 and
     * maximum 1000 opens the change screen with 0, 0 and 1000, plus the stored tax id.
     */
    private fun startChangeProcess(order: SettingsTaxExemptionOrder) {
        // Opens ChangeTaxExemptionFragment in R.id.frameFragment of the parent fragment manager.
        parentFragmentManager.showFragment(
            R.id.frameFragment,
            ChangeTaxExemptionFragment.newInstance(
                taxId,
                order.current?.toInt() ?: 0,
                order.minimum.toInt(),
                order.maximum.toInt()
            )
        )
    }

    private fun openAdditionalInfoUrl() {
        // The URL comes from a string resource and is opened through the activity.
        requireActivity().openWebsite(getString(R.string.fsa_change_additional_info_url))
    }
}
