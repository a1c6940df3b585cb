/*
 * Shows the registration legal terms as a checkable list and sends each tick and untick to the
 * terms view model. The user can submit once the view model enables the submit button.
 * registerSubscriptions observes the view model's outputs on the main thread, and they drive the
 * list contents, the button state, the app bar loading indicator and the error dialogs. After
 * submission the view model emits an account state that picks the next screen: success for an
 * active account, address verification, or otherwise the soft-flag checkpoint. Each of these paths
 * finishes the current activity.
 */
package de.lanrovo.app.ui.registration.terms

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.RegistrationActivity
import de.lanrovo.app.ui.registration.success.RegistrationSuccessActivity
import de.lanrovo.app.ui.registration.terms.controllers.RegistrationTermsController
import de.lanrovo.app.ui.registration.terms.listmodels.TermSimpleEntryModel
import de.lanrovo.app.ui.registration.terms.listmodels.TermWithDocumentsEntryModel
import de.lanrovo.common.feature.domain.auth.AccountState
import de.lanrovo.common.feature.domain.auth.AccountStateModel
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.presentation.viewmodels.terms.TermsViewModel
import de.lanrovo.presentation.viewmodels.terms.TermsViewModelContract
import de.lanrovo.ui.TRAppBarProgress

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

import javax.inject.Inject

class RegistrationTermsFragment : BaseFragment(R.layout.fragment_registration_terms) {
    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var termsController: RegistrationTermsController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily through the injected factory, so viewModelFactory must be injected before
     * viewModel is first read. It is typed as the contract, so only input and output are used.
     */
    private val viewModel: TermsViewModelContract by viewModels<TermsViewModel>(factoryProducer = { viewModelFactory })

    override val trackingScreenName = "registration_legal_docs"

    /**
     * Starts the success activity and finishes the hosting activity, so it is no longer on the
     * back stack.
     */
    private fun showSuccessScreen() {
        val activity = requireActivity()
        activity.startActivity(
            Intent(activity, RegistrationSuccessActivity::class.java),
            null
        )
        activity.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar comes from the custom app bar, which also shows the loading state pushed
        // from progressBarIsVisible.
        setSupportToolbar(requireView().findViewById<TRAppBarProgress>(R.id.app_bar).toolbar)
        requireView().findViewById<TRRecyclerView>(R.id.listRegistrationTerms)
            .setController(termsController)
        registerListeners()
    }

    /**
     * Each stream is observed on the main thread because its handler touches views. An error is
     * only logged and ends that subscription. Every subscription is added to the inherited
     * disposables.
     */
    override fun registerSubscriptions() {
        disposables += viewModel.output.termResults()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { termsController.terms = it }
            )

        // The view model owns the enabled state, and the wrapper's click handler reads it back
        // before submitting.
        disposables += viewModel.output.nextButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { requireView().findViewById<Button>(R.id.buttonSubmit).isEnabled = it }
            )

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { requireView().findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(it) }
            )

        // The created dialog is kept in the inherited infoDialog field, replacing any earlier
        // reference.
        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { errorType: ErrorDialogType ->
                    infoDialog = errorDialogCreator.create(
                            errorType,
                            requireActivity()
                        )
                }
            )

        disposables += viewModel.output.showNextFragment()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = ::openNextScreen
            )
    }

    /**
     * For example, Active opens the success screen, RegistrationAddressVerification restarts
     * registration at address verification, and any other state falls through to the soft-flag
     * checkpoint.
     */
    private fun openNextScreen(accountStateModel: AccountStateModel) {
        when (accountStateModel.accountState) {
            is AccountState.Active -> showSuccessScreen()
            is AccountState.RegistrationAddressVerification -> showAddressVerificationScreen()
            else -> showSoftFlagScreen()
        }
    }

    /**
     * Restarts the registration activity at the soft-flag checkpoint, then finishes the current
     * activity.
     */
    private fun showSoftFlagScreen() {
        RegistrationActivity.start(
            requireActivity(),
            RegistrationActivity.StartScreen.CheckpointSoftFlagged
        )
        requireActivity().finish()
    }

    private fun showAddressVerificationScreen() {
        RegistrationActivity.start(
            requireActivity(),
            RegistrationActivity.StartScreen.AddressVerification
        )
        requireActivity().finish()
    }

    /**
     * Both checked listeners route to toggleTermSelection, so simple terms and terms with
     * documents update the selection the same way. Document clicks pass the document's URL to
     * openWebsite.
     */
    private fun registerListeners() {
        termsController.onTermSimpleCheckedListener = object :
            TermSimpleEntryModel.EntryCheckedListener {
            override fun onEntryChecked(documentId: String, isChecked: Boolean) {
                toggleTermSelection(documentId, isChecked)
            }
        }

        termsController.onTermWithDocumentsCheckedListener = object :
            TermWithDocumentsEntryModel.EntryCheckedListener {
            override fun onEntryChecked(documentId: String, isChecked: Boolean) {
                toggleTermSelection(documentId, isChecked)
            }
        }

        termsController.onDocumentClickListener = object :
            TermWithDocumentsEntryModel.DocumentClickListener {
            override fun onDocumentClick(documentId: String, documentUrl: String) {
                requireActivity().openWebsite(documentUrl)
            }
        }

        // The button itself does not take clicks; its wrapper handles them and submits only while the button is enabled
        requireView().findViewById<Button>(R.id.buttonSubmit).apply {
            isClickable = false
            requireView().findViewById<LinearLayout>(R.id.wrapperButtonSubmit)
                .setOnClickListener {
                    // The button is looked up again on every click, so the check sees the state
                    // last set from nextButtonEnabled.
                    if (requireView().findViewById<Button>(R.id.buttonSubmit).isEnabled) {
                        viewModel.input.submitSelectedTerms()
                    }
                }
        }
    }

    /**
     * Ticking adds the document id through setTerm and unticking removes it through removeTerm;
     * the two branches cover both Boolean values.
     */
    private fun toggleTermSelection(documentId: String, isChecked: Boolean) {
        when {
            isChecked -> viewModel.input.setTerm(documentId)
            !isChecked -> viewModel.input.removeTerm(documentId)
        }
    }

    companion object {
        fun newInstance() = RegistrationTermsFragment()
    }
}
