/*
 * Shows a birthplace search screen that forwards typed queries, list taps and a manual-entry
 * button to a view model's input side. It renders the view model's output streams: results go to
 * an Epoxy-style list controller, a loading flag goes to the app bar, errors open a dialog, and a
 * manual-entry event opens RegistrationManualBirthplaceFragment. The injected fields must be set
 * before the view model is first read, because the view model delegate uses viewModelFactory. All
 * subscriptions go into the base fragment's disposables.
 */
package de.lanrovo.app.ui.registration.birthplace.birthplace

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.jakewharton.rxbinding4.widget.textChanges

import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.birthplace.birthplace.controller.BirthplaceController
import de.lanrovo.app.ui.registration.birthplace.birthplace.listmodels.BirthplaceEntryModel
import de.lanrovo.app.ui.registration.birthplace.manualbirthplace.RegistrationManualBirthplaceFragment
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.extensions.trimmedText
import de.lanrovo.coreandroid.ui.extensions.setupClearButtonWithAction
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.presentation.viewmodels.registration.birthplace.BirthplaceViewModelContract
import de.lanrovo.presentation.viewmodels.registration.birthplace.RegistrationBirthplaceViewModel
import de.lanrovo.ui.TRAppBarProgress

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class RegistrationBirthplaceFragment : BaseFragment(R.layout.fragment_registration_birthplace) {

    override val trackingScreenName: String = "registration_birthplace"

    /**
     * Used only by the lazy viewModels delegate, so it must be injected before viewModel is first
     * accessed.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var birthplaceController: BirthplaceController

    @Inject lateinit var errorDialogCreator: ErrorDialogCreator

    /**
     * Built as RegistrationBirthplaceViewModel but seen only through its contract, so the fragment
     * reaches it solely through input and output.
     */
    private val viewModel: BirthplaceViewModelContract by viewModels<RegistrationBirthplaceViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar sits inside the custom app bar, and the progress subscription later drives
        // that same app bar.
        setSupportToolbar(requireView().findViewById<TRAppBarProgress>(R.id.app_bar).toolbar)
        // The controller renders the list, and replacing its birthplaces later redraws the
        // results.
        requireView().findViewById<TRRecyclerView>(R.id.listSearchResults).setController(birthplaceController)

        requireView().findViewById<EditText>(R.id.inputQuery).setupClearButtonWithAction()

        // Runs once per view creation, after the list has its controller, so the click listener
        // set on the controller is in place.
        registerListeners()
    }

    override fun onResume() {
        super.onResume()
        // Shows the keyboard on every resume so the user can type at once; onPause hides it again.
        requireView().findViewById<EditText>(R.id.inputQuery).showKeyboard()
    }

    override fun onPause() {
        // Closes an error dialog opened by showErrorDialog, so it does not stay up while the
        // screen is paused.
        infoDialog?.dismiss()
        requireView().findViewById<EditText>(R.id.inputQuery).hideKeyboard()
        super.onPause()
    }

    override fun registerSubscriptions() {
        // Searches only once typing pauses for 500 ms, so a burst of keystrokes makes one lookup,
        // and the query is trimmed first. The debounce delivers on a background scheduler; the
        // query is handed back to the main thread, where the view model is created and read.
        disposables += requireView().findViewById<EditText>(R.id.inputQuery).textChanges()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { viewModel.input.searchAddress(it.trimmedText()) }
            )

        // Each emission replaces the controller's whole list rather than appending to it.
        disposables += viewModel.output.resultList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    birthplaceController.birthplaces = it
                }
            )

        // True shows the app bar's loading indicator, and false hides it.
        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { requireView().findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(it) }
            )

        // The dialog is kept in infoDialog so onPause can dismiss it, and a later error overwrites
        // that reference.
        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { errorType ->
                    infoDialog = errorDialogCreator.create(errorType, requireActivity())
                }
            )

        // The event is destructured into place name and region, which prefill the manual-entry
        // fragment shown in the parent's frameFragment container.
        disposables += viewModel.output.showRegistrationManualBirthplaceScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { (placeName, region) ->
                    parentFragmentManager.showFragment(
                        R.id.frameFragment,
                        RegistrationManualBirthplaceFragment.newInstance(placeName, region))
                }
            )
    }

    /**
     * Both listeners only report user actions to the view model, and any navigation follows from
     * its output streams.
     */
    private fun registerListeners() {
        requireView().findViewById<Button>(R.id.textButtonEnterManual).setOnClickListener {
            viewModel.input.manualEntryClicked()
        }

        birthplaceController.onBirthplaceClickListener = object : BirthplaceEntryModel.BirthplaceClickListener {
            override fun onEntryClick(placeId: String) {
                // The place id of the tapped entry is passed unchanged.
                viewModel.input.submitBirthplace(placeId)
            }
        }
    }

    companion object {
        fun newInstance() = RegistrationBirthplaceFragment()
    }
}
