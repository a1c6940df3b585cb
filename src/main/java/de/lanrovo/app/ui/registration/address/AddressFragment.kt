/*
 * Drives the registration address search screen. Text typed into the query field is debounced and
 * sent to the view model's input. Each output stream from the view model is observed on the main
 * thread and updates the list, the app bar loading state, an error dialog, a not-in-jurisdiction
 * dialog or navigation. onViewCreated wires the list controller and click listeners,
 * registerSubscriptions connects the streams, and onResume and onPause show and hide the keyboard.
 */
package de.lanrovo.app.ui.registration.address

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.textChanges
import de.lanrovo.app.R
import de.lanrovo.app.core.navigation.AppNavigator
import de.lanrovo.app.ui.shared.addresslist.controllers.AddressController
import de.lanrovo.app.ui.shared.addresslist.listmodels.AddressEntryModel
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.extensions.trimmedText
import de.lanrovo.coreandroid.ui.extensions.setupClearButtonWithAction
import de.lanrovo.presentation.viewmodels.address.AddressViewModel
import de.lanrovo.presentation.viewmodels.address.AddressViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_registration_address.*
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AddressFragment : BaseFragment(R.layout.fragment_registration_address) {

    /**
     * Reads the injected tracker lazily, so it must not be accessed before injection; otherwise
     * the lateinit tracker throws UninitializedPropertyAccessException.
     */
    override val trackingScreenName: String by lazy { tracker.screenName }

    /**
     * One controller per fragment instance; registerListeners gives it a click listener and the
     * resultList subscription replaces its addresses.
     */
    private val controller = AddressController()

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: AddressNavigator

    @Inject
    lateinit var tracker: AddressClickTracker

    @Inject
    lateinit var translations: AddressTranslations

    /**
     * Built on first access through the injected viewModelFactory, so it must not be touched
     * before injection. Only the contract's input and output sides are used here.
     */
    internal val viewModel: AddressViewModelContract by viewModels<AddressViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportToolbar(app_bar.toolbar)

        // translations supplies string resource ids, which getString resolves into the header
        // texts.
        textHeader.headline = getString(translations.headline)
        textHeader.description = getString(translations.description)

        // The list shows whatever the controller holds, so it stays empty until resultList first
        // emits.
        listSearchResults.setController(controller)
        inputQuery.setupClearButtonWithAction()

        registerListeners()
    }

    override fun onResume() {
        super.onResume()
        // The keyboard opens on every resume so typing can start at once; onPause hides it again.
        inputQuery.showKeyboard()
    }

    override fun onPause() {
        // Dismisses the last error dialog stored by the showErrorDialog subscription before
        // pausing; the safe call skips this when no dialog was stored.
        infoDialog?.dismiss()
        inputQuery.hideKeyboard()
        super.onPause()
    }

    override fun registerSubscriptions() {
        // Each keystroke restarts the 500 ms timer, so a search runs only once typing pauses. The
        // current text is also emitted on subscribe, so a first search follows 500 ms later.
        // Debounce delivers on a background scheduler; the query is handed back to the main
        // thread, where the view model is created and read (the lazy property is not thread-safe).
        disposables += inputQuery.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.input.searchAddress(it.trimmedText())
            }

        // Each emitted list replaces the controller's whole address set rather than adding to it.
        disposables += viewModel.output.resultList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { controller.addresses = it }
            )

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { app_bar.setShowingLoading(it) }
            )

        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { infoDialog = errorDialogCreator.create(it, requireActivity()) }
            )

        disposables += viewModel.output.showManualAddressScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { navigator.showManualAddressScreen(this, it) }
            )

        disposables += viewModel.output.showAddressNotInJurisdictionError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    navigator.showAddressNotInJurisdictionDialog(requireContext(), it) {
                        viewModel.input.resetAccount()
                    }
                }
            )
        disposables += viewModel.output.goBackToIntroScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { appNavigator.logoutAndBackToIntro(requireActivity()) }
            )
    }

    private fun registerListeners() {
        textButtonEnterManual.setOnClickListener {
            // The click is tracked first and then forwarded to the view model, which decides what
            // happens next.
            tracker.manualEntryClicked()
            viewModel.input.manualEntryClicked()
        }
        controller.onAddressClickListener = object : AddressEntryModel.AddressClickListener {
            override fun onEntryClick(placeId: String?) {
                // The place id may be null and is passed on unchanged, so the view model handles
                // that case.
                viewModel.input.addressEntryClicked(placeId)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to start.
         */
        fun newInstance(): AddressFragment {
            return AddressFragment()
        }
    }
}
