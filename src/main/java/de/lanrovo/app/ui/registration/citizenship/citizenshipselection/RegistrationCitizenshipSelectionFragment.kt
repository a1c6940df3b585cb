/*
 * Runs the citizenship step of registration on top of the shared country overview screen. In
 * onViewCreated it relabels the inherited layout's header, edit button and hint text, and makes
 * the submit button visible. It then subscribes to two view model outputs. One opens the country
 * search activity to add an entry, and the other replaces this screen with the FATCA fragment.
 * Click handlers send a tracking event and then defer to the base class. Subscriptions go into the
 * inherited disposables.
 */
package de.lanrovo.app.ui.registration.citizenship.citizenshipselection

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.viewModels

import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.citizenship.citizenshipcountrysearch.RegistrationCitizenshipCountrySearchActivity
import de.lanrovo.app.ui.registration.taxresidency.fatca.RegistrationFatcaFragment
import de.lanrovo.app.ui.shared.countryoverview.CountryOverviewFragment
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.presentation.viewmodels.citizenshipselection.RegistrationCitizenshipSelectionViewModel
import de.lanrovo.presentation.viewmodels.countryoverview.CountryOverviewViewModelContract

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class RegistrationCitizenshipSelectionFragment : CountryOverviewFragment() {

    @Inject
    lateinit var trackClickEventUseCase: TrackClickEventUseCase

    /**
     * Created lazily through the inherited viewModelFactory as the concrete selection view model,
     * but typed as the contract the base class talks to, so the factory must be injected before
     * first access.
     */
    override val viewModel: CountryOverviewViewModelContract by viewModels<RegistrationCitizenshipSelectionViewModel> {
        viewModelFactory
    }

    /**
     * The class's simple name serves as the screen name for tracking.
     */
    override val trackingScreenName: String = RegistrationCitizenshipSelectionFragment::class.java.simpleName

    companion object {

        fun newInstance() = RegistrationCitizenshipSelectionFragment()
    }

    /**
     * Calls super first so requireView has a view to search. Every id looked up below must exist
     * in the inherited layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader)
            .headline = getString(R.string.onboarding_citizenship_selection_header)

        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader)
            .description = getString(R.string.onboarding_citizenship_selection_subheader)

        requireView().findViewById<Button>(R.id.textButtonEdit)
            .setText(getString(R.string.onboarding_citizenship_selection_add_citizenship_button))

        requireView().findViewById<TextView>(R.id.textErrorMessage)
            .setText(getString(R.string.onboarding_add_other_citizenship_hint))

        requireView().findViewById<TRFabButton>(R.id.fabSubmit)
            .visibility = View.VISIBLE
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Each emission is the list of already chosen entries, passed to the search activity so
        // they are excluded there, with request code 200. observeOn keeps the launch on the main
        // thread. An error is logged and ends this subscription.
        disposables += viewModel.output.showAddEntryScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    val intent =
                        Intent(requireActivity(), RegistrationCitizenshipCountrySearchActivity::class.java)
                    // Already selected countries are excluded from the search
                    intent.putStringArrayListExtra("extra.arrayList.excluded_entries", it)
                    startActivityForResult(intent, 200)
                },
                onError = Timber::e
            )

        // Puts RegistrationFatcaFragment into the frameFragment container of the parent fragment
        // manager, which changes the step inside the hosting screen.
        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    parentFragmentManager.showFragment(R.id.frameFragment, RegistrationFatcaFragment.newInstance())
                },
                onError = Timber::e
            )
    }

    /**
     * Empty override, so an added region triggers nothing extra in this fragment.
     */
    override fun handleEntryAdded(region: Region) {
    }

    /**
     * Sends the AddResidencyButton event before the base class handles the click.
     */
    override fun addEntryClicked() {
        trackClickEventUseCase(TrackingClickEvent.AddResidencyButton)
        super.addEntryClicked()
    }

    /**
     * Sends the NextButton event before the base class runs its submit logic.
     */
    override fun submitClicked() {
        trackClickEventUseCase(TrackingClickEvent.NextButton)
        super.submitClicked()
    }
}
