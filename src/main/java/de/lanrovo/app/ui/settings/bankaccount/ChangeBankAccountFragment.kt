/*
 * Runs the screen for entering a new reference bank account, reusing the shared bank account form
 * and setting its texts and submit controls. The process id from the arguments goes to the view
 * model as ChangeBankAccount parameters. It is also passed on to the PUK screen that comes next.
 * The base class's registerSubscriptions gets two more view model streams: one opens an info web
 * page, and the other replaces the fragment in frameFragment with the PUK step. A back press
 * creates a cancel dialog.
 */
package de.lanrovo.app.ui.settings.bankaccount

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.createChangeReferenceAccountCancelDialog
import de.lanrovo.app.ui.settings.referenceaccount.ChangeReferenceAccountPukFragment
import de.lanrovo.app.ui.shared.bankaccount.BaseBankAccountFragment
import de.lanrovo.app.ui.views.button.SubmitButton
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.supportActionBar
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.presentation.viewmodels.bankaccount.BankAccountViewModelContract
import de.lanrovo.presentation.viewmodels.bankaccount.ChangeBankAccountViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

/**
 * Fragment to handle change bank/verification account (change reference account) flow
 */
class ChangeBankAccountFragment : BaseBankAccountFragment() {

    companion object {

        fun newInstance(processId: String?): ChangeBankAccountFragment = ChangeBankAccountFragment().apply {
            val args = Bundle()
            // A null id leaves the key out, and getProcessId then returns an empty string instead
            // of null.
            processId?.let { args.putString("extra.string.process_id", processId) }
            arguments = args
        }
    }

    // ViewModel
    override val viewModel: BankAccountViewModelContract by viewModels<ChangeBankAccountViewModel> { viewModelFactory }

    // Analytics/Tracking
    override val trackingScreenName: String = "change_ref_account_new_account"

    /**
     * Wraps the process id, which is empty if none was passed, in the change-account variant of
     * the shared parameters.
     */
    override fun setParameters() {
        viewModel.input.setParameters(
            BankAccountViewModelContract.BankAccountViewModelParameters.ChangeBankAccount(getProcessId())
        )
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each back press builds the cancel confirmation dialog and keeps it in infoDialog.
        registerBackPressBehavior { infoDialog = requireActivity().createChangeReferenceAccountCancelDialog() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HeaderDescriptionView>(R.id.textHeader).headline = getString(R.string.ref_account_change_new_ref_header)
        view.findViewById<HeaderDescriptionView>(R.id.textHeader).description = getString(R.string.ref_account_change_new_ref_subheader)
        view.findViewById<SubmitButton>(R.id.buttonSubmit).buttonText = getString(R.string.ref_account_change_new_ref_button)

        // The layout has both a floating and an inline submit control, and this screen shows only
        // the inline button and the info text.
        view.findViewById<TRFabButton>(R.id.fabSubmit).visibility = View.GONE
        view.findViewById<SubmitButton>(R.id.buttonSubmit).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.textSubmitInfo).visibility = View.VISIBLE

        supportActionBar()?.setHomeAsUpIndicator(R.drawable.ic_actionbar_close)

        setupInfoText()
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Both streams are observed on the main thread because their handlers open a website or
        // run a fragment transaction, and errors are only logged.
        disposables += viewModel.output.showInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    requireActivity().openWebsite(getString(R.string.ref_account_change_info_url))
                }
            )

        // The process id is passed on so the PUK step continues the same process.
        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    parentFragmentManager.showFragment(
                        R.id.frameFragment,
                        ChangeReferenceAccountPukFragment.newInstance(getProcessId())
                    )
                }
            )
    }

    private fun setupInfoText() {
        // Builds the info text with the link string passed through withClick, and
        // LinkMovementMethod lets clickable spans in the TextView receive taps.
        requireContext().getSpannable(
            R.string.ref_account_change_info_text,
            getString(R.string.ref_account_change_info_link).withClick()
        ).let { spannable ->
            requireView().findViewById<TextView>(R.id.textSubmitInfo).apply {
                setText(spannable, TextView.BufferType.SPANNABLE)
                movementMethod = LinkMovementMethod.getInstance()
                setOnClickListener { viewModel.input.infoTextClicked() }
            }
            requireView().findViewById<TextView>(R.id.textSubmitInfo)
                .setOnClickListener { viewModel.input.infoTextClicked() }
        }
    }

    /**
     * If the arguments or the key are missing, the result is an empty string.
     */
    private fun getProcessId(): String = arguments?.getString("extra.string.process_id").orEmpty()

}
