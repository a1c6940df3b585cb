/*
 * Shows the current reference account as a formatted IBAN and lets the user start changing it,
 * then opens the SMS-code screen once the change process has started. The account and phone number
 * come from the fragment arguments and are pushed into the view model in onCreate. Four view model
 * output streams are observed on the main thread: IBAN text, process start, toolbar loading state
 * and error dialogs. The edit button is the only user input; the resulting ProcessStartSuccess
 * hands the process id, phone number and countdown to the next fragment.
 */
package de.lanrovo.app.ui.settings.referenceaccount

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.common.utils.StringValueFormatter
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.settings.currentreferenceaccount.CurrentReferenceAccountViewModel
import de.lanrovo.presentation.viewmodels.settings.currentreferenceaccount.CurrentReferenceAccountViewModelContract
import de.lanrovo.ui.TRAppBarProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class CurrentReferenceAccountFragment : BaseFragment(R.layout.fragment_current_data) {

    companion object {
        /**
         * The bundle keys must match the ones read by the referenceAccount and phoneNumber getters
         * at the end of the class, or those getters silently return an empty string.
         */
        fun newInstance(referenceAccount: String, phoneNumber: String) = CurrentReferenceAccountFragment().apply {
            val bundle = Bundle().apply {
                putString("extra.string.reference_account", referenceAccount)
                putString("extra.string.phone_number", phoneNumber)
            }
            arguments = bundle
        }
    }

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lazy delegate builds the view model with the injected factory, so injection must be
     * complete before onCreate first touches viewModel.
     */
    private val viewModel: CurrentReferenceAccountViewModelContract by viewModels<CurrentReferenceAccountViewModel> { viewModelFactory }

    override val trackingScreenName: String = "change_ref_account_initiation"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the inputs are pushed once per fragment instance (also after
        // recreation) and not again each time the view is rebuilt.
        viewModel.input.setReferenceAccount(referenceAccount)
        viewModel.input.setPhoneNumber(phoneNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(requireView().findViewById<TRAppBarProgress>(R.id.app_bar).toolbar)
        with(requireView()) {
            findViewById<HeaderDescriptionView>(R.id.textHeader).headline = getString(R.string.ref_account_change_header)
            findViewById<HeaderDescriptionView>(R.id.textHeader).description = getString(R.string.ref_account_change_subheader)
        }
        registerListeners()
    }

    override fun registerSubscriptions() {
        // Each subscription goes into disposables and switches to the main thread because its
        // onNext touches views; an error is only logged and ends that stream.
        disposables += viewModel.output.iban()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    requireView().findViewById<TextView>(R.id.textData).text =
                        StringValueFormatter.format(it, StringValueFormatter.FormatType.Iban)
                }
            )

        disposables += viewModel.output.startChangeProcess()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { showSmsCodeFragment(it) }
            )

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { requireView().findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(it) }
            )

        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { infoDialog = errorDialogCreator.create(it, requireActivity()) }
            )
    }

    private fun showSmsCodeFragment(it: CurrentReferenceAccountViewModelContract.ProcessStartSuccess) {
        // Uses the parent manager, so the SMS-code screen goes into the shared R.id.frameFragment
        // container instead of a child container of this fragment.
        parentFragmentManager.showFragment(
            R.id.frameFragment,
            ChangeReferenceAccountSmsCodeFragment.newInstance(
                it.processId,
                it.phoneNumber,
                it.countdownInSeconds
            )
        )
    }

    private fun registerListeners() {
        requireView().findViewById<Button>(R.id.textButtonEdit).setOnClickListener {
            viewModel.input.changeClicked()
        }
    }

    /**
     * Missing arguments or a missing key give an empty string, never null.
     */
    private val referenceAccount: String
        get() = arguments?.getString("extra.string.reference_account") ?: ""

    private val phoneNumber: String
        get() = arguments?.getString("extra.string.phone_number") ?: ""
}
